package app.di

import eh.j
import org.kodein.di.instance
import ether.sortsettings.EtherSortSettingsPresenter

/**
 * Builds a new EtherSortSettingsPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class EtherSortSettingsProvider : (j) -> EtherSortSettingsPresenter {
    override fun invoke(provider: j): EtherSortSettingsPresenter = EtherSortSettingsPresenter(
        provider.getMainDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
