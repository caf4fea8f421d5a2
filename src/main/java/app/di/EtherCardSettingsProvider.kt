package app.di

import eh.j
import org.kodein.di.instance
import ether2.EtherCardSettingsPresenter

/**
 * Builds a new EtherCardSettingsPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class EtherCardSettingsProvider : (j) -> EtherCardSettingsPresenter {
    override fun invoke(provider: j): EtherCardSettingsPresenter = EtherCardSettingsPresenter(
        provider.getMainDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
