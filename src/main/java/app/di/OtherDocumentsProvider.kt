package app.di

import eh.j
import org.kodein.di.instance
import app.documents2.OtherDocumentsPresenter

/**
 * Builds a new OtherDocumentsPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class OtherDocumentsProvider : (j) -> OtherDocumentsPresenter {
    override fun invoke(provider: j): OtherDocumentsPresenter = OtherDocumentsPresenter(
        provider.getMainDispatcher(),
        provider.getIoDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
