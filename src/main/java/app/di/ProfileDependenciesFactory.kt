package app.di

import eh.j
import org.kodein.di.instance
import app.map.MapOrderDetailsPresenter

/**
 * Builds a new MapOrderDetailsPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class ProfileDependenciesFactory : (j) -> MapOrderDetailsPresenter {
    override fun invoke(provider: j): MapOrderDetailsPresenter = MapOrderDetailsPresenter(
        provider.getMainDispatcher(),
        provider.instance(),
        provider.instance()
    )
}
