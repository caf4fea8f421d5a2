package app.di

import eh.j
import org.kodein.di.instance
import ether2.FontSettingsPresenter

/**
 * Builds a new FontSettingsPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class FontSettingsProvider : (j) -> FontSettingsPresenter {
    override fun invoke(provider: j): FontSettingsPresenter = FontSettingsPresenter(
        provider.getMainDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
