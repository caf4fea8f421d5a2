package app.di

import eh.j
import org.kodein.di.instance
import sounds.SoundsSettingsPresenter

/**
 * Builds a new SoundsSettingsPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class SoundsSettingsProvider : (j) -> SoundsSettingsPresenter {
    override fun invoke(provider: j): SoundsSettingsPresenter = SoundsSettingsPresenter(
        provider.getMainDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
