package app.di

import eh.j
import org.kodein.di.instance
import order.changes.ChangeOrderRequestPresenter

/**
 * Builds a new ChangeOrderRequestPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class ChangeOrderRequestProvider : (j) -> ChangeOrderRequestPresenter {
    override fun invoke(provider: j): ChangeOrderRequestPresenter = ChangeOrderRequestPresenter(
        provider.getMainDispatcher(),
        provider.getIoDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
