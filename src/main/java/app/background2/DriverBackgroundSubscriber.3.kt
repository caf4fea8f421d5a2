/*
 * Routes driver-side events from flows and UI callbacks to sounds, notifications, message views
 * and use cases. Each inner collector implements FlowCollector by forwarding emit to its own
 * collect method, so a flow delivers values straight into the handler for one event kind. Suspend
 * helpers wrap single calls for sound playback, order rejection, map loading and rating retrieval.
 * Two function-object classes adapt status widget callbacks to handlers of the enclosing class.
 * Every handler reaches shared services through getter calls on the enclosing instance.
 */
package app.background2

import app.changeorder.ChangeOrderRequestsUseCase
import app.chat4.ChatMessage
import app.delivery.idle.DeliveryIdleCompletedObserver
import app.di.Dependencies
import app.domain.DriverResponse
import app.domain.OrderKind
import app.domain.OrderStatusChangeReminderType
import app.driver.options.ReportingOptions
import app.ui3.NotificationHelper
import app.order.usecase.DriverFeatureCheck
import app.order.usecase.OrderAcceptedSuccessfullyUseCase
import app.order.usecase.OrderMapLoader
import app.order5.Order
import app.platform.SoundEffect
import app.text.formatMessage
import app.usecase2.IsManualGeoActiveUseCase
import app.wallet.Balance
import driver.queue.DriverQueueInfo
import driver.queue.QueueInfoType
import kotlinx.coroutines.flow.FlowCollector
import messages.ResourceTextMessage
import messaging.MessageToCarrier
import order.outcome.OrderCompletion
import gh.TypeReference

// region =============== DriverBackgroundSubscriber ===============

/**
 * Background subscriber of driver events: flow collectors, sound and
 * use-case coroutines, and the status widget function references.
 */
private class DriverBackgroundSubscriber {

    // region Inner subscriber classes (FlowCollector + callbacks)

    class OrderInfoTypeToken : TypeReference<OrderMapLoader>()
    /**
     * Each token is an empty subclass that only fixes a type argument of TypeReference.
     */
    class OrderStatusTypeToken : TypeReference<DeliveryIdleCompletedObserver>()

    class ShiftTypeToken : TypeReference<IsManualGeoActiveUseCase>()
    class DriverTypeToken : TypeReference<DriverFeatureCheck>()
    class DependencyTypeToken : TypeReference<Dependencies.BackgroundDependency>()

    /**
     * The caller chooses the sound, unlike statusReminderCoroutine, which always plays one fixed
     * effect.
     */
    private suspend fun deferredOrderStatusCoroutine(sound: SoundEffect) {
        getBackgroundServiceForward().play(sound)
    }

    /**
     * Every decline that goes through here is reported with the fixed DRIVER_REJECT response and
     * the order's id.
     */
    private suspend fun orderDeclinedCoroutine(order: Order) {
        getRejectOfferOrderUseCase().execute(order.orderId, DriverResponse.DRIVER_REJECT)
    }

    private suspend fun statusReminderCoroutine() {
        getBackgroundServiceForward().play(SoundEffect.SOUND_STATUS_CHANGE_REMINDER)
    }

    /**
     * The coordinates and radius are passed on unchanged, nulls included, and the loader's result
     * is returned as is.
     */
    private suspend fun orderMapInfoCoroutine(
        orderId: String,
        kind: OrderKind,
        latitude: Double?,
        longitude: Double?,
        radius: Int?,
    ) = getOrderMapLoader().load(orderId, kind, latitude, longitude, radius)

    /**
     * Passes both the order id and its isOffer flag, and returns the provider's result.
     */
    private suspend fun riderRatingCoroutine(order: Order) =
        getRiderRatingProvider().retrieve(order.orderId, order.isOffer)

    /**
     * Shows the same resource-based message on each Balance emission, whatever its value.
     */
    private inner class OrderMessageCollector : FlowCollector<Balance> {
        override suspend fun emit(value: Balance) = collect(value)

        suspend fun collect(messageWithImage: Balance) {
            // The emitted value is not used; the message is built from fixed resources.
            getMessageView().show(
                message = ResourceTextMessage(
                    getContext(), 2131953166, 2131953163, 2131231196,
                )
            )
        }
    }

    private inner class OrderUpdateCollector : FlowCollector<ReportingOptions> {
        override suspend fun emit(value: ReportingOptions) = collect(value)

        /**
         * Each emission is pushed into the section in arrival order, so the last settings emitted
         * are the last ones applied.
         */
        suspend fun collect(settings: ReportingOptions) {
            getPaymentTimeSection().update(settings)
        }
    }

    private inner class DriverEventCollector : FlowCollector<DriverQueueInfo> {
        override suspend fun emit(value: DriverQueueInfo) = collect(value)

        suspend fun collect(event: DriverQueueInfo) {
            // Only MOVE_AWAY_WARNING and DEQUEUE have an effect, and every other info type is
            // ignored. A DEQUEUE event passes on its own dequeueReason.
            when (event.infoType) {
                QueueInfoType.MOVE_AWAY_WARNING -> NotificationHelper.showMainNotificationWithText(getContext())
                QueueInfoType.DEQUEUE -> handleCancelReasonForward(event.dequeueReason)
                else -> Unit
            }
        }
    }

    private inner class MessageTextCollector : FlowCollector<String> {
        override suspend fun emit(value: String) = collect(value)

        /**
         * Each emitted string becomes its own sector notification.
         */
        suspend fun collect(message: String) {
            NotificationHelper.showSectorNotification(getContext(), message)
        }
    }

    private inner class OrderStateCollector : FlowCollector<OrderCompletion.Billed> {
        override suspend fun emit(value: OrderCompletion.Billed) = collect(value)

        suspend fun collect(completed: OrderCompletion.Billed) {
            // The same Billed value is first handled and only then used to show its message.
            handleIdleCompletedForward(completed)
            showIdleCompletedMessageForward(completed)
        }
    }

    private inner class PushMessageCollector : FlowCollector<MessageToCarrier> {
        override suspend fun emit(value: MessageToCarrier) = collect(value)

        suspend fun collect(item: MessageToCarrier) {
            // The sound plays for every item before the settings check, so it also plays when the
            // item is only queued.
            getBackgroundServiceForward().play(SoundEffect.SOUND_NEW_MESSAGE)
            // With messaging enabled, the item is shown by category. Otherwise it is enqueued and
            // nothing is displayed. For example, a SYSTEM item with messaging on goes to
            // showSosMessageForward with closeable = true.
            if (getMessagingSettings().isEnabled()) {
                // Categories other than the three listed are dropped without any display.
                when (item.category) {
                    MessageToCarrier.Category.UNSPECIFIED -> {
                        showPaymentFailedNotificationForward(
                            title = item.title,
                            textBody = item.message.formatMessage(),
                        )
                    }

                    MessageToCarrier.Category.SYSTEM -> {
                        showSosMessageForward(item.message.formatMessage(), closeable = true)
                    }

                    MessageToCarrier.Category.MARKETING -> {
                        NotificationHelper.showNewsNotification(getContext(), item)
                    }

                    else -> Unit
                }
            } else {
                getMessageQueue().enqueue(item)
            }
        }
    }

    /**
     * Lets onChangeStatusSwiped be passed where an (Order, OrderStatusChangeReminderType) -> Unit
     * value is expected.
     */
    private inner class ChangeStatusSwipedRef : Function2<Order, OrderStatusChangeReminderType, Unit> {
        override fun invoke(p1: Order, p2: OrderStatusChangeReminderType) = onChangeStatusSwiped(p1, p2)
    }

    /**
     * A zero-argument adapter that calls onCloseStatusWidgetClicked.
     */
    private inner class CloseStatusWidgetRef : Function0<Unit> {
        override fun invoke() = onCloseStatusWidgetClicked()
    }

    private inner class MessageCollector : FlowCollector<ChatMessage> {
        override suspend fun emit(value: ChatMessage) = collect(value)

        suspend fun collect(msg: ChatMessage) {
            // Each chat message is forwarded unchanged.
            handleNewMessageForward(msg)
        }
    }

    // endregion
}

// endregion

// region =============== Type tokens for TypeReference<T> ===============

class OrderTypeToken : TypeReference<OrderAcceptedSuccessfullyUseCase>()

/**
 * Like the nested tokens, this only pins a type argument, but it is declared at top level rather
 * than inside the private class.
 */
class RatingTypeToken : TypeReference<ChangeOrderRequestsUseCase>()

// endregion
