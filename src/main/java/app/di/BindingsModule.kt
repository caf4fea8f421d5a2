/*
 * Registers a singleton binding for each message handler class in the app.tcp5 and elronex
 * packages with a Kodein DI builder, so other code can ask the container for a handler by its
 * class and always get the same shared instance. The single invoke method is the only entry point.
 * It adds bindings to whatever builder it is handed and keeps no state of its own. Each binding is
 * keyed by the exact concrete class given to bind, so a retrieval must name that same class;
 * asking for a supertype or interface finds nothing here. Adding a handler takes an import plus
 * one bind line; removing one means deleting both, since a leftover import of a class that no
 * longer exists stops the file compiling.
 */
package app.di

import app.tcp5.AuthConfirmationHandler
import app.tcp5.AuthStartHandler
import app.tcp5.BonusProgramHandler
import app.tcp5.BroadcastOrderConfirmedHandler
import app.tcp5.BroadcastOrderDeclinedHandler
import app.tcp5.BroadcastOrderOfferHandler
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
import app.tcp5.ActiveOrderFiltersHandler
import elronex.DeliveryOrderIdleCompletedHandler
import elronex.DeliveryOrderIdleRejectedHandler
import elronex.DeliveryOrderIdleStartedHandler
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

/**
 * Being an object that is itself a function from DI.Builder to Unit, it can be called directly
 * with a builder, as in BindingsModule(builder), from inside a DI setup block. It holds no fields,
 * so calling it against two different builders is harmless: each resulting container creates and
 * caches its own handler instances, and they are not shared between containers. Calling it twice
 * on the same builder would bind every type twice, which Kodein rejects by default unless
 * overriding is allowed on that builder.
 */
object BindingsModule : (DI.Builder) -> Unit {

    /**
     * Nothing is constructed here. Kodein's singleton runs its lambda only when the type is first
     * retrieved, then returns that same instance on every later retrieval. So the order of the
     * bind calls below does not matter, and a handler no one asks for is never built. Every
     * handler is built with no argument; changing a handler's constructor means changing its
     * lambda here to match.
     */
    override fun invoke(builder: DI.Builder) {
        // with(builder) puts bind and singleton in scope against this builder, so all the
        // bindings go into the container passed in.
        with(builder) {
            // DriverReadyForEnqueueHandler

            bind<DriverReadyForEnqueueHandler>() with singleton { DriverReadyForEnqueueHandler() }

            // DriverUnreadyHandler

            bind<DriverUnreadyHandler>() with singleton { DriverUnreadyHandler() }

            // DriverEnqueuedHandler

            bind<DriverEnqueuedHandler>() with singleton { DriverEnqueuedHandler() }

            // DriverEnqueueRejectedHandler

            bind<DriverEnqueueRejectedHandler>() with singleton { DriverEnqueueRejectedHandler() }

            // DriverMoveAwayFromSectorWarningHandler

            bind<DriverMoveAwayFromSectorWarningHandler>() with singleton { DriverMoveAwayFromSectorWarningHandler() }

            // DriverDequeuedHandler

            bind<DriverDequeuedHandler>() with singleton { DriverDequeuedHandler() }

            // PositionInQueueHandler

            bind<PositionInQueueHandler>() with singleton { PositionInQueueHandler() }

            // SectorQueueDriverStateHandler

            bind<SectorQueueDriverStateHandler>() with singleton { SectorQueueDriverStateHandler() }

            // DriverBalanceHandler

            bind<DriverBalanceHandler>() with singleton { DriverBalanceHandler() }

            // DriverStatusHandler

            bind<DriverStatusHandler>() with singleton { DriverStatusHandler() }

            // DriverRestrictionsHandler

            bind<DriverRestrictionsHandler>() with singleton { DriverRestrictionsHandler() }

            // ActiveOrderFiltersHandler

            bind<ActiveOrderFiltersHandler>() with singleton { ActiveOrderFiltersHandler() }

            // OrderSearchLocationHandler

            bind<OrderSearchLocationHandler>() with singleton { OrderSearchLocationHandler() }

            // PaymentFailedHandler

            bind<PaymentFailedHandler>() with singleton { PaymentFailedHandler() }

            // BroadcastOrderConfirmedHandler

            bind<BroadcastOrderConfirmedHandler>() with singleton { BroadcastOrderConfirmedHandler() }

            // BroadcastOrderDeclinedHandler

            bind<BroadcastOrderDeclinedHandler>() with singleton { BroadcastOrderDeclinedHandler() }

            // DeferredOrderApprovedHandler

            bind<DeferredOrderApprovedHandler>() with singleton { DeferredOrderApprovedHandler() }

            // TakeDeferredOrderDeclinedHandler

            bind<TakeDeferredOrderDeclinedHandler>() with singleton { TakeDeferredOrderDeclinedHandler() }

            // OrderOfferAcceptApprovedHandler

            bind<OrderOfferAcceptApprovedHandler>() with singleton { OrderOfferAcceptApprovedHandler() }

            // OrderOfferRejectedHandler

            bind<OrderOfferRejectedHandler>() with singleton { OrderOfferRejectedHandler() }

            // DriverChangedHandler

            bind<DriverChangedHandler>() with singleton { DriverChangedHandler() }

            // BroadcastOrderOfferHandler

            bind<BroadcastOrderOfferHandler>() with singleton { BroadcastOrderOfferHandler() }

            // RemoveBroadcastOrderOfferHandler

            bind<RemoveBroadcastOrderOfferHandler>() with singleton { RemoveBroadcastOrderOfferHandler() }

            // OfferOrderHandler

            bind<OfferOrderHandler>() with singleton { OfferOrderHandler() }

            // OrderIdleCompletedHandler

            bind<OrderIdleCompletedHandler>() with singleton { OrderIdleCompletedHandler() }

            // OrderIdleStartedHandler

            bind<OrderIdleStartedHandler>() with singleton { OrderIdleStartedHandler() }

            // OrderIdleRejectedHandler

            bind<OrderIdleRejectedHandler>() with singleton { OrderIdleRejectedHandler() }

            // PaidOrderIdleStartedHandler

            bind<PaidOrderIdleStartedHandler>() with singleton { PaidOrderIdleStartedHandler() }

            // ChatMessagesChangedHandler

            bind<ChatMessagesChangedHandler>() with singleton { ChatMessagesChangedHandler() }

            // TextMessageHandler

            bind<TextMessageHandler>() with singleton { TextMessageHandler() }

            // OrderChangesRequestHandler

            bind<OrderChangesRequestHandler>() with singleton { OrderChangesRequestHandler() }

            // OrderChangeRejectedHandler

            bind<OrderChangeRejectedHandler>() with singleton { OrderChangeRejectedHandler() }

            // OrderChangeApprovedHandler

            bind<OrderChangeApprovedHandler>() with singleton { OrderChangeApprovedHandler() }

            // VehicleReleasedHandler

            bind<VehicleReleasedHandler>() with singleton { VehicleReleasedHandler() }

            // RegionChangedHandler

            bind<RegionChangedHandler>() with singleton { RegionChangedHandler() }

            // RiderTypingChatHandler

            bind<RiderTypingChatHandler>() with singleton { RiderTypingChatHandler() }

            // ValtaVanHandler

            bind<ValtaVanHandler>() with singleton { ValtaVanHandler() }

            // DriverGuaranteeBonusHandler

            bind<DriverGuaranteeBonusHandler>() with singleton { DriverGuaranteeBonusHandler() }

            // DriverIndividualBonusChangedHandler

            bind<DriverIndividualBonusChangedHandler>() with singleton { DriverIndividualBonusChangedHandler() }

            // BonusProgramHandler

            bind<BonusProgramHandler>() with singleton { BonusProgramHandler() }

            // SosHandler

            bind<SosHandler>() with singleton { SosHandler() }

            // VehiclePhotoControlTicketHandler

            bind<VehiclePhotoControlTicketHandler>() with singleton { VehiclePhotoControlTicketHandler() }

            // OrderChangedHandler

            bind<OrderChangedHandler>() with singleton { OrderChangedHandler() }

            // OrderCanceledHandler

            bind<OrderCanceledHandler>() with singleton { OrderCanceledHandler() }

            // OrderExecutingStatusHandler

            bind<OrderExecutingStatusHandler>() with singleton { OrderExecutingStatusHandler() }

            // OrderSuspendedHandler

            bind<OrderSuspendedHandler>() with singleton { OrderSuspendedHandler() }

            // OrderResumedHandler

            bind<OrderResumedHandler>() with singleton { OrderResumedHandler() }

            // OrderEtaHandler

            bind<OrderEtaHandler>() with singleton { OrderEtaHandler() }

            // DriverOptionsHandler

            bind<DriverOptionsHandler>() with singleton { DriverOptionsHandler() }

            // ErrorMessageHandler

            bind<ErrorMessageHandler>() with singleton { ErrorMessageHandler() }

            // AuthStartHandler

            bind<AuthStartHandler>() with singleton { AuthStartHandler() }

            // AuthConfirmationHandler

            bind<AuthConfirmationHandler>() with singleton { AuthConfirmationHandler() }

            // DeliveryOrderExecutingStatusHandler

            bind<DeliveryOrderExecutingStatusHandler>() with singleton { DeliveryOrderExecutingStatusHandler() }

            // DeliveryOrderChangedHandler

            bind<DeliveryOrderChangedHandler>() with singleton { DeliveryOrderChangedHandler() }

            // DeliveryOrderIdleStartedHandler

            bind<DeliveryOrderIdleStartedHandler>() with singleton { DeliveryOrderIdleStartedHandler() }

            // DeliveryOrderIdleRejectedHandler

            bind<DeliveryOrderIdleRejectedHandler>() with singleton { DeliveryOrderIdleRejectedHandler() }

            // DeliveryOrderIdleCompletedHandler

            bind<DeliveryOrderIdleCompletedHandler>() with singleton { DeliveryOrderIdleCompletedHandler() }

            // DeferredOrderStatusHandler

            bind<DeferredOrderStatusHandler>() with singleton { DeferredOrderStatusHandler() }

            // DeferredOrderConfirmationReminderHandler

            bind<DeferredOrderConfirmationReminderHandler>() with singleton { DeferredOrderConfirmationReminderHandler() }

            // OrderStatusReminderHandler

            bind<OrderStatusReminderHandler>() with singleton { OrderStatusReminderHandler() }

            // RechargeCardPaymentHandler

            bind<RechargeCardPaymentHandler>() with singleton { RechargeCardPaymentHandler() }
        }
    }
}
