/*
 * Assembles CourierOrderActionViewModel from the scope's IO dispatcher and three requested
 * services: a TicketRequestSender, a TrackingService and a CancelCourierOrderUseCase. Each service
 * is requested by pairing a nested o_2 token with the class literal of the same type.
 */
package app.courier.di

import app.platform.TrackingService
import bh.n_2
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.actions.CourierOrderActionViewModel
import gh.d_2
import gh.o_2
import gh.r_2
import app.courier.order2.CancelCourierOrderUseCase
import app.ticket.TicketRequestSender

// Provider that resolves each constructor dependency from the container by its type token.
internal object CurrentOrderActionsBinding : (n_2) -> CourierOrderActionViewModel {
    /**
     * Builds a new instance per call. Requests run in argument order, ticket sender first and
     * cancel use case last, and each passes null as the second d argument.
     */
    override fun invoke(bindingProviderScope: n_2): CourierOrderActionViewModel {
        return CourierOrderActionViewModel(
            ioDispatcher = bindingProviderScope.getIoDispatcher(),
            sendTicketCourierOrderActionUseCase = bindingProviderScope.c().d(d_2(r_2.d(CurrentOrderActionsPrimaryTypeToken().a()), TicketRequestSender::class.java), null),
            evrivelAnalyticsSection = bindingProviderScope.c().d(d_2(r_2.d(CurrentOrderActionsSecondaryTypeToken().a()), TrackingService::class.java), null),
            cancelCourierOrderUseCase = bindingProviderScope.c().d(d_2(r_2.d(CurrentOrderActionsTertiaryTypeToken().a()), CancelCourierOrderUseCase::class.java), null),
        )
    }

    class CurrentOrderActionsPrimaryTypeToken : o_2<TicketRequestSender>()

    class CurrentOrderActionsSecondaryTypeToken : o_2<TrackingService>()

    class CurrentOrderActionsTertiaryTypeToken : o_2<CancelCourierOrderUseCase>()
}
