/*
 * Builds CourierDradeLiaViewModel from the scope's IO dispatcher, a DriverApi.CourierOrdersApi and
 * an OrderStatusTicketCreator. The last two are requested through c().d with nested tokens.
 */
package app.courier.di

import app.driver2.DriverApi
import bh.n_2
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia.CourierDradeLiaViewModel
import gh.d_2
import gh.o_2
import gh.r_2
import courier.tickets.OrderStatusTicketCreator

// Provider that resolves each constructor dependency from the container by its type token.
internal object DradeLiaBinding : (n_2) -> CourierDradeLiaViewModel {
    /**
     * Makes a new instance each call. The orders API request runs before the ticket creator
     * request, and both pass null.
     */
    override fun invoke(bindingProviderScope: n_2): CourierDradeLiaViewModel {
        return CourierDradeLiaViewModel(
            ioDispatcher = bindingProviderScope.getIoDispatcher(),
            activeOrderSection = bindingProviderScope.c().d(d_2(r_2.d(DradeLiaPrimaryTypeToken().a()), DriverApi.CourierOrdersApi::class.java), null),
            sendDeliveryWasNotSendTicketUseCase = bindingProviderScope.c().d(d_2(r_2.d(DradeLiaSecondaryTypeToken().a()), OrderStatusTicketCreator::class.java), null),
        )
    }

    /**
     * The type argument is the nested DriverApi.CourierOrdersApi, which matches the class literal
     * used with this token.
     */
    class DradeLiaPrimaryTypeToken : o_2<DriverApi.CourierOrdersApi>()

    class DradeLiaSecondaryTypeToken : o_2<OrderStatusTicketCreator>()
}
