package app.di

import eh.j
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.features.profile.balance.pendingrepayments.PendingPaymentsViewModel

/**
 * Builds a new PendingPaymentsViewModel on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
internal class PendingRepaymentsProvider : (j) -> PendingPaymentsViewModel {
    override fun invoke(provider: j): PendingPaymentsViewModel = PendingPaymentsViewModel(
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
