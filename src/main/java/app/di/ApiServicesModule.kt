/*
 * Wires the TCP side of the app: ApiServicesModule declares one singleton TcpDataProvider and
 * gives it a socket reader and writer, a DebugLogSender, a TimeProvider and dozens of message
 * handlers from app.tcp5, app.delivery.mapping and elronex. Each of these comes from findNamed,
 * called with a token class from this package and the type that the parameter expects. The
 * dispatcher and the development-build flag come from getDefaultDispatcher() and
 * isDevelopmentBuild() instead. The token classes in the neighbouring files make up the other half
 * of this wiring, and most of them carry one type as their TypeReference argument.
 */
package app.di

import app.delivery.mapping.CourierChangedHandler
import app.delivery.mapping.CourierBalanceChangedHandler
import app.delivery.mapping.CourierOfferCancelledHandler
import app.delivery.mapping.CourierOptionsHandler
import app.delivery.mapping.CourierOrderOfferHandler
import app.delivery.mapping.CourierRestrictionsHandler
import app.platform.TimeProvider
import app.tcp.core.SocketReader
import app.tcp.core.SocketWriter
import app.tcp5.ActiveOrderFiltersHandler
import app.tcp5.BroadcastOrderConfirmedHandler
import app.tcp5.BroadcastOrderDeclinedHandler
import app.tcp5.BroadcastOrderOfferHandler
import app.tcp5.BonusProgramHandler
import app.tcp5.ChatMessagesChangedHandler
import app.tcp5.ValtaVanHandler
import app.tcp5.DeferredOrderApprovedHandler
import app.tcp5.DeferredOrderConfirmationReminderHandler
import app.tcp5.DeferredOrderStatusHandler
import app.tcp5.DeliveryOrderChangedHandler
import app.tcp5.DeliveryOrderExecutingStatusHandler
import app.tcp5.DriverBalanceHandler
import app.tcp5.DriverChangedHandler
import app.tcp5.DriverDequeuedHandler
import app.tcp5.DriverEnqueueRejectedHandler
import app.tcp5.DriverEnqueuedHandler
import app.tcp5.DriverGuaranteeBonusHandler
import app.tcp5.DriverIndividualBonusChangedHandler
import app.tcp5.DriverMoveAwayFromSectorWarningHandler
import app.tcp5.DriverOptionsHandler
import app.tcp5.DriverReadyForEnqueueHandler
import app.tcp5.DriverRestrictionsHandler
import app.tcp5.DriverStatusHandler
import app.tcp5.DriverUnreadyHandler
import app.tcp5.AuthConfirmationHandler
import app.tcp5.AuthStartHandler
import app.tcp5.ErrorMessageHandler
import app.tcp5.OfferOrderHandler
import app.tcp5.OrderCanceledHandler
import app.tcp5.OrderChangeApprovedHandler
import app.tcp5.OrderChangeRejectedHandler
import app.tcp5.OrderChangedHandler
import app.tcp5.OrderChangesRequestHandler
import app.tcp5.OrderEtaHandler
import app.tcp5.OrderExecutingStatusHandler
import app.tcp5.OrderIdleCompletedHandler
import app.tcp5.OrderIdleRejectedHandler
import app.tcp5.OrderIdleStartedHandler
import app.tcp5.OrderOfferAcceptApprovedHandler
import app.tcp5.OrderOfferRejectedHandler
import app.tcp5.OrderResumedHandler
import app.tcp5.OrderSearchLocationHandler
import app.tcp5.OrderStatusReminderHandler
import app.tcp5.OrderSuspendedHandler
import app.tcp5.PaidOrderIdleStartedHandler
import app.tcp5.PaymentFailedHandler
import app.tcp5.PositionInQueueHandler
import app.tcp5.RechargeCardPaymentHandler
import app.tcp5.RegionChangedHandler
import app.tcp5.RemoveBroadcastOrderOfferHandler
import app.tcp5.RiderTypingChatHandler
import app.tcp5.SectorQueueDriverStateHandler
import app.tcp5.SosHandler
import app.tcp5.TakeDeferredOrderDeclinedHandler
import app.tcp5.TextMessageHandler
import app.tcp5.VehiclePhotoControlTicketHandler
import app.tcp5.VehicleReleasedHandler
import driver.data.TcpDataProvider
import elronex.DeliveryOrderIdleCompletedHandler
import elronex.DeliveryOrderIdleRejectedHandler
import elronex.DeliveryOrderIdleStartedHandler
import net.DebugLogSender

/**
 * This is a top-level val, so providerModule runs once, when this file's facade class is first
 * initialized. Every later read of ApiServicesModule returns that same Module instance.
 */
val ApiServicesModule: Module = providerModule {
    // This is the only binding in this module. Every findNamed call sits inside the lambda below,
    // so no dependency is looked up until that lambda actually runs.
    singleton {
        // All arguments are named, so the lines can be reordered freely. Each name must still
        // match a TcpDataProvider constructor parameter, so renaming a parameter there stops this
        // call from compiling. When reading or editing a line, go by the type a token carries, not
        // by its name. For example, deliveryOrderIdleCompletedHandler is keyed by
        // OrderSourceToken, whose TypeReference argument is DeliveryOrderIdleCompletedHandler, and
        // courierOrderOfferHandler is keyed by CourierDispatchingSourceToken, typed to
        // CourierOrderOfferHandler. A new constructor parameter without a default means one more
        // named argument here, resolved the same way.
        TcpDataProvider(
            defaultDispatcher = getDefaultDispatcher(),
            socketReader = findNamed<AuthApiToken, SocketReader>(),
            socketWriter = findNamed<SocketWriterToken, SocketWriter>(),
            isDevelopmentBuild = isDevelopmentBuild(),
            debugLogSender = findNamed<CourierProfileInfoRepositoryToken, DebugLogSender>(),
            timeProvider = findNamed<TimeProviderToken, TimeProvider>(),
            driverReadyForEnqueueHandler = findNamed<DriverReadyForEnqueueHandlerToken, DriverReadyForEnqueueHandler>(),
            driverUnreadyHandler = findNamed<DriverUnreadyHandlerToken, DriverUnreadyHandler>(),
            driverEnqueuedHandler = findNamed<DriverEnqueuedHandlerToken, DriverEnqueuedHandler>(),
            driverEnqueueFailedHandler = findNamed<DriverEnqueueRejectedHandlerToken, DriverEnqueueRejectedHandler>(),
            driverJustBeforeEnqueueHandler = findNamed<DriverMoveAwayFromSectorWarningHandlerToken, DriverMoveAwayFromSectorWarningHandler>(),
            driverDequeuedHandler = findNamed<DriverDequeuedHandlerToken, DriverDequeuedHandler>(),
            queuePositionHandler = findNamed<PositionInQueueHandlerToken, PositionInQueueHandler>(),
            sectorQueueStatsHandler = findNamed<SectorQueueDriverStateHandlerToken, SectorQueueDriverStateHandler>(),
            balanceHandler = findNamed<DriverBalanceHandlerToken, DriverBalanceHandler>(),
            driverStatusHandler = findNamed<DriverStatusHandlerToken, DriverStatusHandler>(),
            restrictionsHandler = findNamed<DriverRestrictionsHandlerToken, DriverRestrictionsHandler>(),
            orderFiltresHandler = findNamed<ActiveOrderFiltersHandlerToken, ActiveOrderFiltersHandler>(),
            orderSearchLocationHandler = findNamed<OrderSearchLocationHandlerToken, OrderSearchLocationHandler>(),
            broadcastOrderConfirmedHandler = findNamed<BroadcastOrderConfirmedHandlerToken, BroadcastOrderConfirmedHandler>(),
            broadcastOrderDeclinedHandler = findNamed<BroadcastOrderDeclinedHandlerToken, BroadcastOrderDeclinedHandler>(),
            orderOfferAcceptApprovedHandler = findNamed<OrderOfferAcceptApprovedHandlerToken, OrderOfferAcceptApprovedHandler>(),
            orderOfferRejectedHandler = findNamed<OrderOfferRejectedHandlerToken, OrderOfferRejectedHandler>(),
            takeDeferredOrderApprovedHandler = findNamed<DeferredOrderApprovedHandlerToken, DeferredOrderApprovedHandler>(),
            takeDeferredOrderDeclinedHandler = findNamed<TakeDeferredOrderDeclinedHandlerToken, TakeDeferredOrderDeclinedHandler>(),
            driverChangedHandler = findNamed<DriverChangedHandlerToken, DriverChangedHandler>(),
            broadcastOrderOfferHandler = findNamed<BroadcastOrderOfferHandlerToken, BroadcastOrderOfferHandler>(),
            removeBroadcastOrderOfferHandler = findNamed<RemoveBroadcastOrderOfferHandlerToken, RemoveBroadcastOrderOfferHandler>(),
            offerOrderHandler = findNamed<OfferOrderHandlerToken, OfferOrderHandler>(),
            orderIdleCompletedHandler = findNamed<OrderIdleCompletedHandlerToken, OrderIdleCompletedHandler>(),
            orderIdleStartedHandler = findNamed<OrderIdleStartedHandlerToken, OrderIdleStartedHandler>(),
            orderIdleRejectedHandler = findNamed<OrderIdleRejectedHandlerToken, OrderIdleRejectedHandler>(),
            paidOrderIdleStartedHandler = findNamed<PaidOrderIdleStartedHandlerToken, PaidOrderIdleStartedHandler>(),
            chatHandler = findNamed<ChatMessagesChangedHandlerToken, ChatMessagesChangedHandler>(),
            messageHandler = findNamed<TextMessageHandlerToken, TextMessageHandler>(),
            orderChangesRequestHandler = findNamed<OrderChangesRequestHandlerToken, OrderChangesRequestHandler>(),
            orderChangeRejectedHandler = findNamed<OrderChangeRejectedHandlerToken, OrderChangeRejectedHandler>(),
            orderChangeApprovedHandler = findNamed<OrderChangeApprovedHandlerToken, OrderChangeApprovedHandler>(),
            deliveryOrderExecutingStatusHandler = findNamed<DeliveryOrderExecutingStatusHandlerToken, DeliveryOrderExecutingStatusHandler>(),
            deliveryOrderChangedHandler = findNamed<DeliveryOrderChangedHandlerToken, DeliveryOrderChangedHandler>(),
            deliveryOrderIdleStartedHandler = findNamed<DeliveryOrderIdleStartedHandlerToken, DeliveryOrderIdleStartedHandler>(),
            deliveryOrderIdleCompletedHandler = findNamed<OrderSourceToken, DeliveryOrderIdleCompletedHandler>(),
            deliveryOrderIdleRejectedHandler = findNamed<OrderRepositoryToken, DeliveryOrderIdleRejectedHandler>(),
            vehicleReleasedHandler = findNamed<VehicleReleasedHandlerToken, VehicleReleasedHandler>(),
            regionChangedHandler = findNamed<RegionChangedHandlerToken, RegionChangedHandler>(),
            riderTypingChatHandler = findNamed<RiderTypingChatHandlerToken, RiderTypingChatHandler>(),
            valtaVanHandler = findNamed<ValtaVanHandlerToken, ValtaVanHandler>(),
            driverGuaranteeBonusHandler = findNamed<DriverGuaranteeBonusHandlerToken, DriverGuaranteeBonusHandler>(),
            driverIndividualBonusChangedHandler = findNamed<DriverIndividualBonusChangedHandlerToken, DriverIndividualBonusChangedHandler>(),
            bonusProgramHandler = findNamed<BonusProgramHandlerToken, BonusProgramHandler>(),
            sosHandler = findNamed<SosHandlerToken, SosHandler>(),
            vehiclePhotoControlTicketHandler = findNamed<VehiclePhotoControlTicketHandlerToken, VehiclePhotoControlTicketHandler>(),
            orderChangedHandler = findNamed<OrderChangedHandlerToken, OrderChangedHandler>(),
            orderCanceledHandler = findNamed<OrderCanceledHandlerToken, OrderCanceledHandler>(),
            orderExecutingStatusHandler = findNamed<OrderExecutingStatusHandlerToken, OrderExecutingStatusHandler>(),
            orderSuspendedHandler = findNamed<OrderSuspendedHandlerToken, OrderSuspendedHandler>(),
            orderResumedHandler = findNamed<OrderResumedHandlerToken, OrderResumedHandler>(),
            orderEtaHandler = findNamed<OrderEtaHandlerToken, OrderEtaHandler>(),
            driverOptionsHandler = findNamed<DriverOptionsHandlerToken, DriverOptionsHandler>(),
            errorMessageHandler = findNamed<ErrorMessageHandlerToken, ErrorMessageHandler>(),
            authStartHandler = findNamed<AuthStartHandlerToken, AuthStartHandler>(),
            authConfirmationHandler = findNamed<AuthConfirmationHandlerToken, AuthConfirmationHandler>(),
            courierChangedHandler = findNamed<CourierChangedHandlerToken, CourierChangedHandler>(),
            courierBalanceChangedHandler = findNamed<CourierBalanceChangedHandlerToken, CourierBalanceChangedHandler>(),
            courierOrderOfferHandler = findNamed<CourierDispatchingSourceToken, CourierOrderOfferHandler>(),
            courierRestrictionsHandler = findNamed<CourierRestrictionsHandlerToken, CourierRestrictionsHandler>(),
            courierOptionsHandler = findNamed<CourierOrderSourceToken, CourierOptionsHandler>(),
            courierOfferCancelledHandler = findNamed<CourierSourceToken, CourierOfferCancelledHandler>(),
            paymentFailedHandler = findNamed<PaymentFailedHandlerToken, PaymentFailedHandler>(),
            deferredOrderStatusHandler = findNamed<DeferredOrderStatusHandlerToken, DeferredOrderStatusHandler>(),
            deferredOrderConfirmationReminderHandler = findNamed<CourierApiSourceToken, DeferredOrderConfirmationReminderHandler>(),
            orderStatusReminderHandler = findNamed<OrderStatusReminderHandlerToken, OrderStatusReminderHandler>(),
            rechargeCardPaymentHandler = findNamed<RechargeCardPaymentHandlerToken, RechargeCardPaymentHandler>(),
        )
    }
}
