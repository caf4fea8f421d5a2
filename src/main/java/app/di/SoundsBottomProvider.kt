package app.di

import eh.j
import org.kodein.di.instance
import sounds.bottomsheet.SoundsBottomPresenter

/**
 * Builds a new SoundsBottomPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class SoundsBottomProvider : (j) -> SoundsBottomPresenter {
    override fun invoke(provider: j): SoundsBottomPresenter = SoundsBottomPresenter(
        provider.getMainDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
