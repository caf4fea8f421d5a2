package app.di

import eh.j
import org.kodein.di.instance
import tickets.history.TicketsHistoryViewModel

/**
 * Builds a new TicketsHistoryViewModel on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
internal class ServiceMessagesProvider : (j) -> TicketsHistoryViewModel {
    override fun invoke(provider: j): TicketsHistoryViewModel = TicketsHistoryViewModel(
        provider.getIoDispatcher(),
        provider.instance()
    )
}
