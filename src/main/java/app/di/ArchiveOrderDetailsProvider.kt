package app.di

import eh.j
import org.kodein.di.instance
import app.route.ArchiveOrderDetailsPresenter

/**
 * Builds a new ArchiveOrderDetailsPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class ArchiveOrderDetailsProvider : (j) -> ArchiveOrderDetailsPresenter {
    override fun invoke(provider: j): ArchiveOrderDetailsPresenter = ArchiveOrderDetailsPresenter(
        provider.getMainDispatcher(),
        provider.getIoDispatcher(),
        provider.instance(),
        provider.instance(),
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
