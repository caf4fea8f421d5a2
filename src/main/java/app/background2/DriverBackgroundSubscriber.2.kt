/*
 * Subscribes to the courier route, idle-completion, highlight-state and offer-rejection streams
 * and turns their events into system notifications, analytics events and automatic timeout
 * responses for order offers. The collectors started by start() are children of the caller's job
 * and stop when it is cancelled. The private supervisor scope runs one-off work such as analytics
 * logging and accept calls. A new offer can start a per-order countdown whose job is kept in
 * countdownJobs; a rejection for that order cancels the job, and a countdown that runs to its end
 * sends a DRIVER_TIMEOUT response.
 */
package app.background2

import acceptorder.AcceptOfferOrderUseCase
import acceptorder.ObserveOfferOrderRejectionsUseCase
import android.content.Context
import androidx.core.text.HtmlCompat
import app.common.TextSpanFormatter
import app.courier.orders.NotificationType
import app.domain.DriverResponse
import app.order2.OrderResult
import app.order5.Order2
import app.platform.TimeProvider
import app.rider2.OrderInfoProvider
import app.ui3.Launcher
import app.usecase2.GetActiveOrderUseCase
import app.usecase2.GetActiveRideHailingOrderUseCase
import app.usecase2.LocationReportingUseCase
import driver.idle.ObserveIdleCompletedUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class DriverBackgroundSubscriber(
    private val rideHailingOrderUseCase: GetActiveOrderUseCase,
    private val orderUseCase: GetActiveRideHailingOrderUseCase,
    private val acceptOfferOrderUseCase: AcceptOfferOrderUseCase,
    private val countdownNotifier: CountdownNotifier,
    private val launcher: TimeProvider,
    private val courierRoute: CourierRoute,
    private val reportingUseCase: LocationReportingUseCase,
    private val analytics: AnalyticsRepository,
    private val appContext: Context,
    private val locationProviders: CourierLocationRepository,
    private val createOrderNotificationScreen: CreateOrderNotificationScreenUseCase,
    private val notifier: DriverPendingOrderNotificationHighlightNotifier,
    private val observeOfferOrderRejectionsUseCase: ObserveOfferOrderRejectionsUseCase,
    private val observeIdleCompletedUseCase: ObserveIdleCompletedUseCase,
    private val markOrderToBeShown: MarkOrderToBeShown,
    ) {
    // Scope for work started from non-suspending callbacks
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Running countdown jobs, keyed by order id
    private val countdownJobs = java.util.Collections.synchronizedMap(HashMap<Any?, Job>())

    /**
     * Returns as soon as every collector is launched, because launchIn does not suspend; each call
     * adds another full set of collectors, so every event would then be handled once per call.
     */
    suspend fun start() {
        courierRoute
            .activeOrderChanged
            .onEach { activeOrder ->
                Launcher.showNotification(
                    appContext,
                    activeOrder,
                    notificationType = NotificationType.ACTIVE_ORDER_CHANGED_EVENT
                )
            }
            .launchIn(CoroutineScope(currentCoroutineContext()))
        courierRoute
            .deferredOrderReminder
            .onEach {
                onDeferredOrderReminderReceived(it)
            }
            .launchIn(CoroutineScope(currentCoroutineContext()))
        courierRoute
            .deferredOrderExecutingStatus
            .onEach {
                onDeferredOrderExecutingStatus(it)
            }
            .launchIn(CoroutineScope(currentCoroutineContext()))
        courierRoute
            .deliveryOrderChanged
            .onEach {
                onDeliveryOrderStatusChanged(it)
            }
            .launchIn(CoroutineScope(currentCoroutineContext()))
        courierRoute
            .changeOrder
            .onEach {
                handleChangeOrderRequest(it)
            }
            .launchIn(CoroutineScope(currentCoroutineContext()))

        // The cached order is looked up before anything else, because whether it exists decides
        // both when reporting options are saved and whether a countdown starts.
        courierRoute
            .newOrderOfferArrived
            .onEach { orderOffer ->
                val existingOrder = orderUseCase.execute(
                    orderId = orderOffer.orderId, useCache = true
                )
                Launcher.showNotification(
                    appContext,
                    orderOffer.orderId,
                    false,
                    orderOffer.type
                )
                if (existingOrder == null) {
                    reportingUseCase.saveDeliveringReportingOptions(orderOffer)
                }
                notifier.notifyConsumed()
                newOfferReceivedTrackEvent(orderOffer)
                // Seconds left before the offer times out, in whole seconds since the millisecond
                // clock is divided by 1000; for example, a refresh period of 1000, a clock of
                // 900000 ms (900 s) and a timeout of 40 leave 60 seconds.
                val timeoutRemainder = if (orderOffer != null) {
                    locationProviders.refreshPeriodDuringOrder -
                            (launcher.currentTimeMillis() / 1000).toInt() -
                            orderOffer.timeout
                } else {
                    60
                }
                // An offer with no time left is answered with a timeout response at once and gets
                // no countdown or further handling.
                if (timeoutRemainder <= 0) {
                    onCountdownFinished(orderOffer)
                    return@onEach
                }
                val timeoutTime = timeoutRemainder
                // A countdown is started only for offers whose order was found in the cache; an
                // offer without a cached order and with time left gets a notification and
                // analytics but no timer.
                if (existingOrder != null) {
                    markOrderToBeShown(orderOffer.orderId)
                    reportingUseCase.saveDeliveringReportingOptions(orderOffer)
                    startCountDownOrderTimer(timeoutTime, orderOffer!!)
                }
            }
            .launchIn(CoroutineScope(currentCoroutineContext()))
        courierRoute
            .activeOrderId
            .onEach { orderId ->
                if (!locationProviders.hasNotOnline() && orderId != null) {
                    val order = fetchActiveOrder(orderId)
                    if (order != null && order.isRidehailing()) {
                        createOrderNotificationScreen.execute(
                            appContext,
                            notification = order.openOrderUsecase(order, false),
                            estimateFinishTimeSeconds =  locationProviders.refreshPeriodAfterOrder
                        )
                    }
                }
            }
            .launchIn(CoroutineScope(currentCoroutineContext()))
        observeIdleCompletedUseCase.execute()
            .filter {
                // Only results that pass this check reach the status notification; toText() is
                // defined on OrderResult.Completed, so the stream emits completed results.
                isNeedToShowPaidIdleMessage(it)
            }
            .onEach { orderResult ->
                showStatusNotification(
                    orderResult.toText(),
                    isPaid = false
                )
            }
            .launchIn(CoroutineScope(currentCoroutineContext()))
        // Only the highlight-enabled state raises a notification; every other state is ignored.
        notifier
            .state
            .onEach { state ->
                if (state is DriverPendingOrderNotificationHighlightNotifier.State.HighlightModeEnabled) {
                    Launcher.showNotification(
                        appContext,
                        state.orderId,
                        false,
                        null,
                        NotificationType.DRIVER_PENDING_ORDER_NOTIFICATION_HIGHLIGHT_EVENT
                    )
                }
            }
            .launchIn(CoroutineScope(currentCoroutineContext()))
        observeOfferOrderRejectionsUseCase.execute()
            .onEach { orderId ->
                Launcher.NotificationHelper.cancelOrderNotification(appContext, orderId)
                // Removing and cancelling the job stops its ticks, so a rejected offer never
                // reaches the automatic DRIVER_TIMEOUT response.
                countdownJobs.remove(orderId)?.cancel()
            }
            .launchIn(CoroutineScope(currentCoroutineContext()))
    }

    /**
     * A null order is ignored; otherwise the timeout response is sent in the supervisor scope, so
     * a failing call does not cancel other work there.
     */
    private fun onCountdownFinished(order: Order2?) {
        order?.let { offer ->
            scope.launch {
                acceptOfferOrderUseCase.execute(offer.orderId, DriverResponse.DRIVER_TIMEOUT)
            }
        }
    }

    private fun newOfferReceivedTrackEvent(order: Order2) {
        scope.launch {
            // Built from pairs returned by the helpers; when merged with getCommonParams(), any
            // duplicate key takes the value from the common parameters.
            val screenParams = mapOf(
                "order_id" to order.orderId,
                getOfferTypeParams(order.offerType),
                getCourierParams()
            )
            analytics.logEvent("order_offer_received_event", screenParams + getCommonParams())
        }
    }

    private fun startCountDownOrderTimer(seconds: Int, order: Order2) {
        val job = scope.launch {
            // Ticks count down from the full value, so 3 seconds gives ticks 3, 2 and 1, one
            // second apart, before the finish callbacks and the timeout response.
            for (i in 0 until seconds) {
                countdownNotifier.onCountdownTick(seconds - i)
                delay(1000)
            }
            countdownNotifier.onCountdownFinished()
            onCountdownFinished(order)
        }
        countdownJobs[order.orderId] = job
        // The entry is removed only if it still maps to this job, so a newer countdown stored
        // under the same order id is not dropped; locking on the synchronized map makes the check
        // and the removal one atomic step.
        job.invokeOnCompletion {
            synchronized(countdownJobs) {
                if (countdownJobs[order.orderId] === job) countdownJobs.remove(order.orderId)
            }
        }
    }

    /**
     * Track events when the [order] is accepted.
     */
    private fun trackOrderAccepted(order: Order2?) {
        // A null order still logs the event, with a null order_id and whatever getOfferTypeParams
        // returns for a null offer type.
        scope.launch {
            analytics.logEvent(
                "offer_screen_acception",
                screenParams = mapOf(
                    "order_id" to order?.orderId,
                    getPaymentTimeSection(),
                    getOfferTypeParams(order?.offerType),
                    getCourierParams(),
                ) + getCommonParams()
            )
        }
    }

    /**
     * Track events when the [order] is declined.
     */
    private fun trackOrderDeclined(order: Order2?) {
        // Same parameters as the acceptance event, logged under the rejection event name, with the
        // same handling of a null order.
        scope.launch {
            analytics.logEvent(
                "offer_screen_rejection",
                screenParams = mapOf(
                    "order_id" to order?.orderId,
                    getPaymentTimeSection(),
                    getOfferTypeParams(order?.offerType),
                    getCourierParams(),
                ) + getCommonParams()
            )
        }
    }

    private suspend fun fetchActiveOrder(orderId: String): Order2? {
        return rideHailingOrderUseCase.execute(orderId, true)
    }

    /**
     * Builds the styled change summary for this completed result and converts the spanned text to
     * an HTML string for the status notification.
     */
    private fun OrderResult.Completed.toText(): String {
        return HtmlCompat.toHtml(
            TextSpanFormatter.buildChangeSummary(appContext, this),
            HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
        )
    }

}
