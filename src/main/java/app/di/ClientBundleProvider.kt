package app.di

import eh.j
import org.kodein.di.instance
import valtavan.ActiveValtaVanDetailsPresenter

/**
 * Builds a new ActiveValtaVanDetailsPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class ClientBundleProvider : (j) -> ActiveValtaVanDetailsPresenter {
    override fun invoke(provider: j): ActiveValtaVanDetailsPresenter = ActiveValtaVanDetailsPresenter(
        provider.getMainDispatcher(),
        provider.getIoDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
