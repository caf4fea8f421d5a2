package app.di

import eh.j
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.features.servicemessages.ServiceMessagesViewModel

/**
 * Builds a new ServiceMessagesViewModel on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
internal class ServiceMessagesListProvider : (j) -> ServiceMessagesViewModel {
    override fun invoke(provider: j): ServiceMessagesViewModel = ServiceMessagesViewModel(
        provider.instance(),
        provider.instance()
    )
}
