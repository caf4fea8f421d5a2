package app.di

import eh.j
import org.kodein.di.instance
import app.settings.navigation.NavigatorPresenter

/**
 * Builds a new NavigatorPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class NavigatorProvider : (j) -> NavigatorPresenter {
    override fun invoke(provider: j): NavigatorPresenter = NavigatorPresenter(
        provider.getMainDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
