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
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Binds every packet handler of the app, plus the three delivery idle handlers, as a singleton.
 * The object is a function of DI.Builder, so one stateless instance can be applied to any
 * container builder. Binding the same types a second time in that container fails unless
 * overriding is allowed there, so this module should be applied to a container only once.
 */
object BindingsModule : (DI.Builder) -> Unit {

    /**
     * Nothing is constructed here. Kodein's singleton runs its lambda only when the type is first
     * retrieved, then returns that same instance on every later retrieval. So the order of the
     * bind calls below does not matter, and a handler no one asks for is never built. Each
     * instance() call resolves a constructor argument by its declared type from the same
     * container. Every such type must be bound somewhere in that container, or the failure shows
     * up at the first retrieval of the handler rather than when this module runs.
     * ActiveOrderFiltersHandler is the only one built with no argument. AuthConfirmationHandler
     * needs two, each looked up by its own parameter type. Changing a handler's constructor means
     * changing its lambda here to match. Because each handler is a singleton, whatever it is given
     * through instance() is fetched once and held for the life of the container. A handler only
     * sees a newer binding if the container itself is rebuilt.
     */
    override fun invoke(builder: DI.Builder) {
        // with(builder) puts bind, singleton and instance in scope against this builder, so all
        // the bindings go into the container passed in. The instance() calls sit inside the
        // singleton lambdas, so they run later, at construction time, against the finished
        // container.
        with(builder) {
            // DriverReadyForEnqueueHandler

            bind<DriverReadyForEnqueueHandler>() with singleton { DriverReadyForEnqueueHandler(instance()) }

            // DriverUnreadyHandler

            bind<DriverUnreadyHandler>() with singleton { DriverUnreadyHandler(instance()) }

            // DriverEnqueuedHandler

            bind<DriverEnqueuedHandler>() with singleton { DriverEnqueuedHandler(instance()) }

            // DriverEnqueueRejectedHandler

            bind<DriverEnqueueRejectedHandler>() with singleton { DriverEnqueueRejectedHandler(instance()) }

            // DriverMoveAwayFromSectorWarningHandler

            bind<DriverMoveAwayFromSectorWarningHandler>() with singleton { DriverMoveAwayFromSectorWarningHandler(instance()) }

            // DriverDequeuedHandler

            bind<DriverDequeuedHandler>() with singleton { DriverDequeuedHandler(instance()) }

            // PositionInQueueHandler

            bind<PositionInQueueHandler>() with singleton { PositionInQueueHandler(instance()) }

            // SectorQueueDriverStateHandler

            bind<SectorQueueDriverStateHandler>() with singleton { SectorQueueDriverStateHandler(instance()) }

            // DriverBalanceHandler

            bind<DriverBalanceHandler>() with singleton { DriverBalanceHandler(instance()) }

            // DriverStatusHandler

            bind<DriverStatusHandler>() with singleton { DriverStatusHandler(instance()) }

            // DriverRestrictionsHandler

            bind<DriverRestrictionsHandler>() with singleton { DriverRestrictionsHandler(instance()) }

            // ActiveOrderFiltersHandler

            bind<ActiveOrderFiltersHandler>() with singleton { ActiveOrderFiltersHandler() }

            // OrderSearchLocationHandler

            bind<OrderSearchLocationHandler>() with singleton { OrderSearchLocationHandler(instance()) }

            // PaymentFailedHandler

            bind<PaymentFailedHandler>() with singleton { PaymentFailedHandler(instance()) }

            // BroadcastOrderConfirmedHandler

            bind<BroadcastOrderConfirmedHandler>() with singleton { BroadcastOrderConfirmedHandler(instance()) }

            // BroadcastOrderDeclinedHandler

            bind<BroadcastOrderDeclinedHandler>() with singleton { BroadcastOrderDeclinedHandler(instance()) }

            // DeferredOrderApprovedHandler

            bind<DeferredOrderApprovedHandler>() with singleton { DeferredOrderApprovedHandler(instance()) }

            // TakeDeferredOrderDeclinedHandler

            bind<TakeDeferredOrderDeclinedHandler>() with singleton { TakeDeferredOrderDeclinedHandler(instance()) }

            // OrderOfferAcceptApprovedHandler

            bind<OrderOfferAcceptApprovedHandler>() with singleton { OrderOfferAcceptApprovedHandler(instance()) }

            // OrderOfferRejectedHandler

            bind<OrderOfferRejectedHandler>() with singleton { OrderOfferRejectedHandler(instance()) }

            // DriverChangedHandler

            bind<DriverChangedHandler>() with singleton { DriverChangedHandler(instance()) }

            // BroadcastOrderOfferHandler

            bind<BroadcastOrderOfferHandler>() with singleton { BroadcastOrderOfferHandler(instance()) }

            // RemoveBroadcastOrderOfferHandler

            bind<RemoveBroadcastOrderOfferHandler>() with singleton { RemoveBroadcastOrderOfferHandler(instance()) }

            // OfferOrderHandler

            bind<OfferOrderHandler>() with singleton { OfferOrderHandler(instance()) }

            // OrderIdleCompletedHandler

            bind<OrderIdleCompletedHandler>() with singleton { OrderIdleCompletedHandler(instance()) }

            // OrderIdleStartedHandler

            bind<OrderIdleStartedHandler>() with singleton { OrderIdleStartedHandler(instance()) }

            // OrderIdleRejectedHandler

            bind<OrderIdleRejectedHandler>() with singleton { OrderIdleRejectedHandler(instance()) }

            // PaidOrderIdleStartedHandler

            bind<PaidOrderIdleStartedHandler>() with singleton { PaidOrderIdleStartedHandler(instance()) }

            // ChatMessagesChangedHandler

            bind<ChatMessagesChangedHandler>() with singleton { ChatMessagesChangedHandler(instance()) }

            // TextMessageHandler

            bind<TextMessageHandler>() with singleton { TextMessageHandler(instance()) }

            // OrderChangesRequestHandler

            bind<OrderChangesRequestHandler>() with singleton { OrderChangesRequestHandler(instance()) }

            // OrderChangeRejectedHandler

            bind<OrderChangeRejectedHandler>() with singleton { OrderChangeRejectedHandler(instance()) }

            // OrderChangeApprovedHandler

            bind<OrderChangeApprovedHandler>() with singleton { OrderChangeApprovedHandler(instance()) }

            // VehicleReleasedHandler

            bind<VehicleReleasedHandler>() with singleton { VehicleReleasedHandler(instance()) }

            // RegionChangedHandler

            bind<RegionChangedHandler>() with singleton { RegionChangedHandler(instance()) }

            // RiderTypingChatHandler

            bind<RiderTypingChatHandler>() with singleton { RiderTypingChatHandler(instance()) }

            // ValtaVanHandler

            bind<ValtaVanHandler>() with singleton { ValtaVanHandler(instance()) }

            // DriverGuaranteeBonusHandler

            bind<DriverGuaranteeBonusHandler>() with singleton { DriverGuaranteeBonusHandler(instance()) }

            // DriverIndividualBonusChangedHandler

            bind<DriverIndividualBonusChangedHandler>() with singleton { DriverIndividualBonusChangedHandler(instance()) }

            // BonusProgramHandler

            bind<BonusProgramHandler>() with singleton { BonusProgramHandler(instance()) }

            // SosHandler

            bind<SosHandler>() with singleton { SosHandler(instance()) }

            // VehiclePhotoControlTicketHandler

            bind<VehiclePhotoControlTicketHandler>() with singleton { VehiclePhotoControlTicketHandler(instance()) }

            // OrderChangedHandler

            bind<OrderChangedHandler>() with singleton { OrderChangedHandler(instance()) }

            // OrderCanceledHandler

            bind<OrderCanceledHandler>() with singleton { OrderCanceledHandler(instance()) }

            // OrderExecutingStatusHandler

            bind<OrderExecutingStatusHandler>() with singleton { OrderExecutingStatusHandler(instance()) }

            // OrderSuspendedHandler

            bind<OrderSuspendedHandler>() with singleton { OrderSuspendedHandler(instance()) }

            // OrderResumedHandler

            bind<OrderResumedHandler>() with singleton { OrderResumedHandler(instance()) }

            // OrderEtaHandler

            bind<OrderEtaHandler>() with singleton { OrderEtaHandler(instance()) }

            // DriverOptionsHandler

            bind<DriverOptionsHandler>() with singleton { DriverOptionsHandler(instance()) }

            // ErrorMessageHandler

            bind<ErrorMessageHandler>() with singleton { ErrorMessageHandler(instance()) }

            // AuthStartHandler

            bind<AuthStartHandler>() with singleton { AuthStartHandler(instance()) }

            // AuthConfirmationHandler

            bind<AuthConfirmationHandler>() with singleton { AuthConfirmationHandler(instance(), instance()) }

            // DeliveryOrderExecutingStatusHandler

            bind<DeliveryOrderExecutingStatusHandler>() with singleton { DeliveryOrderExecutingStatusHandler(instance()) }

            // DeliveryOrderChangedHandler

            bind<DeliveryOrderChangedHandler>() with singleton { DeliveryOrderChangedHandler(instance()) }

            // DeliveryOrderIdleStartedHandler

            bind<DeliveryOrderIdleStartedHandler>() with singleton { DeliveryOrderIdleStartedHandler(instance()) }

            // DeliveryOrderIdleRejectedHandler

            bind<DeliveryOrderIdleRejectedHandler>() with singleton { DeliveryOrderIdleRejectedHandler(instance()) }

            // DeliveryOrderIdleCompletedHandler

            bind<DeliveryOrderIdleCompletedHandler>() with singleton { DeliveryOrderIdleCompletedHandler(instance()) }

            // DeferredOrderStatusHandler

            bind<DeferredOrderStatusHandler>() with singleton { DeferredOrderStatusHandler(instance()) }

            // DeferredOrderConfirmationReminderHandler

            bind<DeferredOrderConfirmationReminderHandler>() with singleton { DeferredOrderConfirmationReminderHandler(instance()) }

            // OrderStatusReminderHandler

            bind<OrderStatusReminderHandler>() with singleton { OrderStatusReminderHandler(instance()) }

            // RechargeCardPaymentHandler

            bind<RechargeCardPaymentHandler>() with singleton { RechargeCardPaymentHandler(instance()) }
        }
    }
}
