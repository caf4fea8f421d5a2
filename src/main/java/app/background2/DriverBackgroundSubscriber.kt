/*
 * Turns driver-side event streams into sounds, system notifications, in-app banners, dialogs,
 * floating widgets or screen launches, picking the channel from isInBackground, overlay permission
 * and quick access. onAttach starts one collecting coroutine per stream, and each subscribe method
 * routes emissions to a handler. The offer path holds the most state: a widget offer starts a
 * rejection watcher, a countdown and a map load, tracked in three Job fields, and attaches the
 * widget's accept, decline, tap and dismiss callbacks 500 ms after showing it. The idle-completion
 * path writes billing data back into the stored active order, and the reminder path fills a second
 * floating widget for status changes.
 */
package app.background2

import app.analytics.buildLocationParams
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import app.background.EvrivelBaseBackgroundSubscriber
import app.background.ScreenWaker
import app.common.DateFormatter
import app.common.IdleCompletedMessageFormatter
import app.common.OrderFormatter
import app.common.formatDistance
import app.dialog.ColoredDialogFragment
import app.chat4.ChatMessage
import order.mapper.DeferredOrderConfirmationReminder
import order.mapper.DeferredOrderExecutingStatus
import order.mapper.OrderStatusReminder
import app.order2.OrderResult
import my.NotificationChannel2
import app.courier.orders.NotificationType
import errors.getErrorType
import order.outcome.OrderCompletion
import inapp.InAppNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.getLocalizedFormattedString
import localization.getLocalizedString
import logging.Logger
import navigation.AppNavigator
import org.kodein.di.instance
import app.domain.StatusTransition
import app.domain.OrderKind
import app.payment4.PaymentFailed
import app.payment4.PaymentFailedReason
import driver.queue.QueueEventReason
import app.theme2.htmlToPlainText
import app.numeric.isAtLeastMinute
import app.numeric.millisToSecondsLong
import ua.com.evrivel.core.notification.notifications.Notificator
import ua.com.evrivel.uklondriver.R
import app.platform.TimeProvider
import app.platform.SoundEffect
import app.order5.ChangeOrderRequest
import app.order5.DeliveryOrder
import app.order5.DeliveryOrderChanged
import app.order5.DeliveryIdle
import app.order5.Order2
import app.order5.ReasonPolicy
import app.order5.OrderCancelState
import app.domain.DriverResponse
import app.order5.OrderCanceled
import app.order5.OrderMap
import app.order5.containsReturnRequested
import app.order5.containsRouteOrReturnRequested
import ua.com.evrivel.uklondriver.base.model.order.findParcel
import ua.com.evrivel.uklondriver.base.model.vehicle.ReleasedVehicle
import app.driver2.DriverApi
import app.driver2.NotificationsView
import app.usecase2.GetActiveOrderUseCase
import app.usecase2.GetActiveRideHailingOrderUseCase
import app.usecase2.IsManualGeoActiveUseCase
import app.usecase2.ObserveDriverNegativeBalanceUseCase
import app.usecase2.SubscribeOnOrderSuspendedUseCase
import app.usecase.UpdateDriverConfigurationUseCase
import acceptorder.AcceptOfferOrderUseCase
import acceptorder.ObserveOfferOrderRejectionsUseCase
import acceptorder.RejectOfferOrderUseCase
import app.changeorder.ObserveChangeOrderRequestsUseCase
import driver.idle.ObserveIdleCompletedUseCase
import app.sections.MessageStatusSource
import app.order.usecase.OrderMapLoader
import app.order.usecase.GetDriverConfigurationUseCase
import app.order.usecase.OrderAcceptedSuccessfullyUseCase
import queue.ReadyDriverSectorObserver
import app.rider2.OrderInfoProvider
import ua.com.evrivel.uklondriver.features.chats.riderchat.ChatActivity
import ua.com.evrivel.uklondriver.features.currentorder.CurrentOrderAction
import ua.com.evrivel.uklondriver.features.currentorder.delivery.DeliveryIssueTicketReceivedActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactForReturnActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaActivity
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberActivity
import ua.com.evrivel.uklondriver.features.servicemessages.ServiceMessagesActivity

/**
 * Every collaborator below is a Kodein instance() delegate, so it is looked up on first read,
 * which happens in the handlers and coroutines started from onAttach, not at construction.
 */
class DriverBackgroundSubscriber(
    context: Context
) : EvrivelBaseBackgroundSubscriber(context) {
    companion object

    private val observeIdleCompletedUseCase: ObserveIdleCompletedUseCase by instance()
    private val activeOrderSection: DriverApi.OrderApi by instance()
    private val subscribeOrderSuspendedUseCase: SubscribeOnOrderSuspendedUseCase by instance()
    private val chatSection: DriverApi.ChatApi2 by instance()
    private val notificator: Notificator by instance()
    private val vehicleSection: DriverApi.VehicleApi2 by instance()
    private val sosSection: DriverApi.OrderTypeApi by instance()
    private val paymentSection: DriverApi.PaymentsApi2 by instance()
    private val observeDriverNegativeBalanceUseCase: ObserveDriverNegativeBalanceUseCase by instance()
    private val observeDriverReadyForEnqueueInSectorUseCase: ReadyDriverSectorObserver by instance()
    private val queueSection: DriverApi.SupportApi by instance()
    private val observeMessageToDriverUseCase: MessageStatusSource by instance()
    private val preOrderProvider: NotificationsView by instance()
    private val driverConfigurationSection: DriverApi.DriverProfileState by instance()
    private val updateLocationIntervalsUseCase: UpdateDriverConfigurationUseCase by instance()
    private val getActiveOrderUseCase: GetActiveOrderUseCase by instance()
    private val rejectOfferOrderUseCase: RejectOfferOrderUseCase by instance()
    private val getRiderInfoUseCase: OrderInfoProvider by instance()
    private val timeProvider: TimeProvider by instance()
    private val acceptOfferOrderUseCase: AcceptOfferOrderUseCase by instance()
    private val observeOfferOrderRejectionsUseCase: ObserveOfferOrderRejectionsUseCase by instance()
    private val orderAcceptedSuccessfullyUseCase: OrderAcceptedSuccessfullyUseCase by instance()
    private val getOrderMapUseCase: OrderMapLoader by instance()
    private val observeDeliveryIdleCompletedUseCase: DriverApi.DeliveryApi by instance()
    private val tempOrderSection: DriverApi.OrderStoreApi by instance()
    private val observeChangeOrderRequests: ObserveChangeOrderRequestsUseCase by instance()
    private val isManualGeoActiveUseCase: IsManualGeoActiveUseCase by instance()
    private val isOrderChangeStatusReminderEnabledUseCase: GetDriverConfigurationUseCase by instance()
    private val getActiveRideHailingOrderUseCase: GetActiveRideHailingOrderUseCase by instance()
    /**
     * Created eagerly from the context. wake() is called only on the quick-access offer path.
     * release() is called when the countdown ends, on decline or dismiss, and when acceptance
     * finds more than one active order.
     */
    private val screenWaker = ScreenWaker(context)

    /**
     * Holds the only in-flight order map load; requestOrderMapInfo cancels and replaces it, and
     * cancelOfferJobs cancels it when the driver answers.
     */
    private var mapRequestJob: Job? = null
    /**
     * Offer timeout timer. startOfferCountdown replaces it, and cancelOfferJobs and a matching
     * rejection cancel it, so onCountdownFinished does not also reject an offer that was already
     * answered.
     */
    private var countdownJob: Job? = null
    /**
     * Rejection watcher for the offer now in the widget. Only subscribeOfferRejection cancels and
     * replaces it; cancelOfferJobs leaves it running.
     */
    private var offerRejectionJob: Job? = null

    /**
     * Added to the accepted and declined analytics events to mark that the offer was answered from
     * the floating widget.
     */
    private val offerDisplayedAnalyticsParams = "offer_displayed" to "modal_window"

    /**
     * super.onAttach runs before the launches below. Each subscribe call starts its own coroutine,
     * so this list sets only the launch order; the streams are then collected concurrently and
     * independently.
     */
    override fun onAttach(scope: CoroutineScope) {
        super.onAttach(scope)
        subscribeOfferOrders()
        subscribeNewEtherOrder()
        subscribeChangeOrderRequest()
        subscribeIdleCompleted()
        subscribeDeliveryIdleCompleted()
        subscribeActiveOrderChanged()
        subscribeOrderWasCanceled()
        subscribeOrderSuspended()
        subscribeMessageToDriver()
        subscribeNewChatMessages()
        subscribeVehicleReleasedByManager()
        subscribeDriverNegativeBalance()
        subscribeSosEvents()
        subscribePaymentFailed()
        subscribeDriverReadyForEnqueueInSector()
        subscribeDriverQueueInfo()
        subscribeDriverOptions()
        subscribeDeliveryOrderChanged()
        subscribeDeferredOrderExecutingStatus()
        subscribeDeferredOrderReminder()
        subscribeStatusChangeReminder()
    }

    /**
     * Foreground dialog path shared by handleMessage, the vehicle-released handler and the
     * cancellation handler.
     */
    override fun showMessage(
        message: String,
        title: String?,
        colorSchema: ColoredDialogFragment.ColorSchema,
        isCancellable: Boolean,
    ) {
        AppNavigator.showMessage(context, message, title, colorSchema, isCancellable)
    }

    /**
     * The sound plays for every offer. In background there are three cases: quick access shows the
     * floating widget, overlay permission alone opens the offer screen, and otherwise a push
     * notification is shown. In foreground the offer screen opens directly. For example,
     * background with quick access off and overlay granted takes the openOffer branch.
     */
    private fun handleNewOfferOrder(order: Order2) {
        requireScope().launch {
            playSoundUseCase.play(SoundEffect.SOUND_MANDATORY_ORDER)
        }
        if (isInBackground) {
            requireScope().launch {
                if (isQuickAccessEnabled()) {
                    logOfferDisplayed(order)
                    screenWaker.wake()
                    // The status-change widget is hidden before the offer widget is filled, so the
                    // two floating widgets are not shown together.
                    if (floatingWidgetStatusChange.isShown()) {
                        floatingWidgetStatusChange.hide()
                    }
                    showWidgetOrder(order)
                } else if (isOverlayPermissionGranted()) {
                    AppNavigator.openOffer(context, order.orderId, order.timeStamp)
                } else {
                    logOfferPush(order.offerType)
                    // The notification title depends on the offer type. AdditionalReasons is
                    // matched by type; the other two are compared by equality.
                    val titleRes = when (order.offerType) {
                        is ReasonPolicy.AdditionalReasons -> 2131951720
                        ReasonPolicy.OptionalPolicy -> 2131953261
                        ReasonPolicy.RegularPolicy -> 2131953028
                    }
                    // With an empty route no push is shown. The sound and the offer_push event
                    // have already fired by then.
                    if (order.route.points.firstOrNull() != null) {
                        showOfferNotification(order.orderId, titleRes, order.route.points[0].address, order.timeStamp)
                    }
                }
            }
        } else {
            AppNavigator.openOffer(context, order.orderId, order.timeStamp)
        }
    }

    /**
     * On acceptance, the manual-geo flag is read first and the post-acceptance use case runs
     * before the order screen is started. Any other status is treated as a failure: its
     * driverException goes to handleOrderAcceptanceError, which logs it and shows it in the
     * widget.
     */
    private fun handleOrderAcceptanceStatus(
        status: OrderCancelState,
        order: Order2,
    ) {
        if (status is OrderCancelState.OrderCancelAccepted) {
            requireScope().launch {
                val isManualGeoActive = isManualGeoActiveUseCase.execute()
                orderAcceptedSuccessfullyUseCase.execute(order)
                startCurrentOrderActivity(order, isManualGeoActive)
            }
        } else {
            handleOrderAcceptanceError((status as OrderCancelState.OrderCancelFailed).driverException, order)
        }
    }

    /**
     * A known reason in foreground opens the payment-failed screen. Background, or UNSPECIFIED in
     * any state, shows a notification instead, and only TIN_ABSENT targets the tax-number screen.
     * For example, foreground with UNSPECIFIED gives a notification that opens service messages.
     * The analytics below fire for two reasons whichever path ran.
     */
    private fun handlePaymentFailed(event: PaymentFailed) {
        if (!isInBackground && event.reason != PaymentFailedReason.UNSPECIFIED) {
            AppNavigator.openPaymentFailed(context, event)
        } else {
            // The when has no else branch, so every PaymentFailedReason value must map to a title
            // and a target activity here.
            val (titleRes, activityClass) = when (event.reason) {
                PaymentFailedReason.UNSPECIFIED -> 2131953415 to ServiceMessagesActivity::class.java
                PaymentFailedReason.PAYMENT_FAILED_REASON_TIN_ABSENT -> 2131953418 to ChangeTaxIdentificationNumberActivity::class.java
                PaymentFailedReason.PAYMENT_FAILED_REASON_LIMIT_REACHED -> 2131953425 to ServiceMessagesActivity::class.java
                PaymentFailedReason.PAYMENT_FAILED_REASON_CARD_LINKED_TO_ANOTHER_TIN -> 2131953415 to ServiceMessagesActivity::class.java
                PaymentFailedReason.PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED -> 2131953417 to ServiceMessagesActivity::class.java
            }
            AppNavigator.Notifications.showPaymentFailed(context, titleRes, activityClass)
        }
        when (event.reason) {
            PaymentFailedReason.PAYMENT_FAILED_REASON_CARD_LINKED_TO_ANOTHER_TIN ->
                evrivelAnalyticsSection.logEvent("payment_failed_card_already_linked_to_another_tax_id")
            PaymentFailedReason.PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED ->
                evrivelAnalyticsSection.logEvent("payment_failed_current_balance_limit_exceed_for_tin")
            else -> Unit
        }
    }

    /**
     * The SOS screen opens even from background when overlay permission is granted; a notification
     * is used only in background without it.
     */
    private fun handleSosEvent() {
        requireScope().launch { playSoundUseCase.play(SoundEffect.SOUND_NEW_MESSAGE) }
        if (isInBackground && !isOverlayPermissionGranted()) {
            AppNavigator.Notifications.showSos(context)
        } else {
            AppNavigator.openSos(context)
        }
    }

    /**
     * Sounds play only while the driver has no active order. With the per-order setting on, every
     * count emission sounds; with it off, only an emission of exactly 1 does. For example, counts
     * 1, 2, 3 give three sounds with the setting on and one sound with it off.
     */
    private suspend fun handleSoundOnNewEtherOrder(etherOrdersCount: Int) {
        if (localDataProvider.isSoundForEachEtherOrderEnabled()) {
            if (activeOrderSection.getOrderCount() == 0) {
                soundManager.playSound(SoundEffect.SOUND_NEW_ORDER)
            }
        } else if (etherOrdersCount == 1 && activeOrderSection.getOrderCount() == 0) {
            soundManager.playSound(SoundEffect.SOUND_NEW_ORDER)
        }
    }

    /**
     * Subtracts the seconds elapsed since the offer timestamp from the configured timeout. For
     * example, timeout 15 and 4,000 ms elapsed gives 15 − 4 = 11. An offer older than the timeout
     * gives a negative value.
     */
    private fun getOfferSecondsLeft(offerTimestamp: Long): Int {
        return driverConfigurationSection.offerTimeout -
            (timeProvider.timeMillis - offerTimestamp).millisToSecondsLong().toInt()
    }

    /**
     * The text is built from three localized parts around the license plate. In background that
     * text becomes the notification title, with the close-button label as its body. In foreground
     * it is wrapped, together with the shift-to-start text, into a red dialog.
     */
    private fun handleVehicleReleasedByManagerNotification(vehicle: ReleasedVehicle) {
        requireScope().launch { playSoundUseCase.play(SoundEffect.SOUND_NEW_MESSAGE) }
        val messageText = context.getLocalizedFormattedString(
            2131953782,
            context.getLocalizedString(R.string.common_notification_manager_message_header),
            vehicle.licensePlate,
            context.getLocalizedString(R.string.common_notification_manager_message_text)
        )
        if (isInBackground) {
            showVehicleReleasedNotification(messageText, context.getLocalizedString(R.string.common_button_close))
        } else {
            val dialogTitle = context.getLocalizedString(R.string.common_dialog_title_attention)
            showMessage(
                context.getLocalizedFormattedString(
                    R.string.common_notification_manager_message_dialog,
                    messageText,
                    context.getLocalizedString(R.string.common_dialog_message_shift_to_start)
                ),
                dialogTitle,
                ColoredDialogFragment.ColorSchema.RED
            )
        }
    }

    /**
     * The rejection watcher is not cancelled here.
     */
    private fun cancelOfferJobs() {
        mapRequestJob?.cancel()
        countdownJob?.cancel()
    }

    /**
     * Does nothing while the offer widget is expanded. Listeners are attached 500 ms after
     * binding, the same delay the offer widget uses.
     */
    private fun changeStatusOrderLoaded(order: Order2, type: StatusTransition) {
        if (!floatingWidgetOfferOrder.isExpanded()) {
            floatingWidgetStatusChange.reset()
            floatingWidgetStatusChange.bindOrder(order, type)
            requireScope().launch {
                delay(500L)
                setStatusChangeWidgetListeners()
            }
        }
    }

    /**
     * Only these four reasons remove the queue notification; any other dequeue reason leaves it
     * shown.
     */
    private fun isDequeueReason(reason: QueueEventReason): Boolean {
        return reason == QueueEventReason.ORDER_OFFER_REJECTED || reason == QueueEventReason.DRIVER_OUT_OF_SECTOR ||
            reason == QueueEventReason.OFFER_DISABLED || reason == QueueEventReason.SECTOR_QUEUE_DISABLED
    }

    /**
     * A failed lookup yields null, and null differs from NONE, so the result then depends only on
     * whether totalIdleCompletedSeconds.isAtLeastMinute() holds. A found parcel whose idle status
     * is NONE always gives false.
     */
    private suspend fun isNeedToShowPaidIdleMessage(change: OrderResult.Completed): Boolean {
        val order = runCatching { activeOrderSection.getDeliveryOrder(change.orderId, false) }.getOrNull()
        val idleStatus = order?.findParcel(change.parcelId, change.routePointType)?.idle?.status
        return idleStatus != DeliveryIdle.IdleStatus.NONE && change.totalIdleCompletedSeconds.isAtLeastMinute()
    }

    /**
     * Offers that arrive while one of these three delivery screens is on top are dropped by
     * processOfferOrder.
     */
    private fun isDeliveryIssueScreenOnTop(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val topActivity = getTopActivityClassName(activityManager)
        return topActivity == DeliveryIssueTicketReceivedActivity::class.java.name ||
            topActivity == DradeLiaActivity::class.java.name ||
            topActivity == ContactForReturnActivity::class.java.name
    }

    /**
     * Keeps one watcher at a time. A rejection for this orderId cancels the countdown and
     * dismisses the widget; rejections for other ids are ignored. The collect keeps running after
     * a match until the next widget offer replaces the job.
     */
    private fun subscribeOfferRejection(orderId: String) {
        offerRejectionJob?.cancel()
        offerRejectionJob = requireScope().launch {
            observeOfferOrderRejectionsUseCase.observe().collect { rejection ->
                if (rejection.orderId == orderId) {
                    countdownJob?.cancel()
                    onOfferDismissed()
                }
            }
        }
    }

    /**
     * Only delivery orders get a dialog title; every other kind returns null, so its cancellation
     * dialog has no title.
     */
    private fun getOrderTypeTitle(orderType: OrderKind): String? {
        return when (orderType) {
            OrderKind.DELIVERY -> context.getLocalizedString(2131952547)
            else -> null
        }
    }

    /**
     * From API 23 it reads the top activity of this app's first task, giving null when there is no
     * task or no top activity. Older versions use getRunningTasks(1).
     */
    @Suppress("DEPRECATION")
    private fun getTopActivityClassName(activityManager: ActivityManager): String? {
        return if (Build.VERSION.SDK_INT >= 23) {
            activityManager.appTasks.firstOrNull()?.taskInfo?.topActivity?.className
        } else {
            activityManager.getRunningTasks(1).first().topActivity?.className
        }
    }

    /**
     * Without a pickup address, both delivery and ride cancellations fall back to the same
     * localized string.
     */
    private fun getDeliveryPickupMessage(pickupPointAddress: String?): String {
        return pickupPointAddress?.let { context.getLocalizedFormattedString(2131952153, it) }
            ?: context.getLocalizedString(2131953266)
    }

    private fun getOverlayPermissionAnalyticsParam(): Pair<String, Boolean> {
        return "is_overlay_permission_granted" to isOverlayPermissionGranted()
    }

    /**
     * The localized pattern takes three arguments, with the address placed between the two
     * localized fragments.
     */
    private fun getRidePickupMessage(pickupPointAddress: String?): String {
        return pickupPointAddress?.let {
            String.format(
                context.getLocalizedString(2131953782),
                context.getLocalizedString(2131951878),
                it,
                context.getLocalizedString(2131951877)
            )
        } ?: context.getLocalizedString(2131953266)
    }

    /**
     * Copies the pickup time options into a new list and sorts it ascending, so the
     * configuration's own list is not reordered. For example, [10, 5, 7] becomes [5, 7, 10].
     */
    private fun getSortedSelectedVehicleIds(): List<Int> {
        val list = ArrayList(driverConfigurationSection.getPickupTimeOptions())
        list.sort()
        return list
    }

    /**
     * Does nothing unless the widget supplies both the order and the transition.
     */
    private fun onStatusChangeWidgetClick(order: Order2?, type: StatusTransition?) {
        if (order != null && type != null) {
            AppNavigator.startCurrentOrderActivity(
                context,
                order.orderId,
                action = toCurrentOrderAction(type),
                source = NotificationType.ORDER_CHANGE_STATUS_REMINDER_WIDGET
            )
        }
    }

    private fun onStatusChangeWidgetClose() {
        evrivelAnalyticsSection.logEvent("status_change_widget_close")
        floatingWidgetStatusChange.hide()
    }

    private fun logNewOfferFlowIssue(e: Throwable, order: Order2) {
        evrivelAnalyticsSection.trackEventWithParams(
            "new_offer_flow_issues_with_order",
            mapOf(getOfferTypeAnalyticsParam(order.offerType), "error_type" to e.getErrorType(), "order_id" to order.orderId)
        )
    }

    /**
     * Rejects as DRIVER_REJECT on the I/O dispatcher without waiting; the log, screen release and
     * widget hide run immediately. The widget is hidden but not reset here, unlike in
     * onOfferDismissed.
     */
    private fun onCountdownFinished(order: Order2) {
        requireScope().launch {
            withContext(ioDispatcher) { rejectOfferOrderUseCase.execute(order.orderId, DriverResponse.DRIVER_REJECT) }
        }
        logOfferTimeout(order)
        screenWaker.release()
        floatingWidgetOfferOrder.hide()
    }

    private fun logOfferTimeout(order: Order2) {
        val params = mapOf("order_id" to order.orderId, getOfferTypeAnalyticsParam(order.offerType))
        evrivelAnalyticsSection.trackEventWithParams("offer_timeout", params)
    }

    /**
     * The order list is refreshed first. A refresh failure is only logged, so the alert below
     * still runs. Only the two confirmation statuses alert the driver; any other status just
     * refreshes.
     */
    private suspend fun onDeferredOrderExecutingStatus(status: DeferredOrderExecutingStatus) {
        runCatching {
            withContext(ioDispatcher) { activeOrderSection.getOrders(true) }
        }.exceptionOrNull()?.let {
            Logger.logErrorWithTag("DriverBackgroundSubscriber", "Update orders error", it)
        }
        val isConfirmation = status.status == DeferredOrderExecutingStatus.DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION
        if (isConfirmation || status.status == DeferredOrderExecutingStatus.DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION_TIMEOUT) {
            val sound = if (status.status == DeferredOrderExecutingStatus.DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION) {
                SoundEffect.SOUND_DEFERRED_ORDER_AWAITING_CONFIRMATION
            } else {
                SoundEffect.SOUND_DEFERRED_ORDER_TIME_IS_UP
            }
            requireScope().launch { playSoundUseCase.play(sound) }
            // In background without overlay permission a notification is shown; otherwise the
            // deferred order screen opens with the OVERLAY channel, even from background.
            if (isInBackground && !isOverlayPermissionGranted()) {
                // Joins the reminder text, the formatted pickup time and the address with single
                // spaces.
                val title = context.getLocalizedString(R.string.deferred_order_confirmation_current_reminder_text) + " " +
                    DateFormatter.formatTime(status.pickupTime) + " " + status.pickupAddress
                val text = if (status.status == DeferredOrderExecutingStatus.DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION) {
                    context.getLocalizedString(2131952283)
                } else {
                    context.getLocalizedString(2131952290)
                }
                AppNavigator.Notifications.showDeferredOrderStatus(context, status.orderId, title, text)
            } else {
                AppNavigator.openDeferredOrder(context, status.orderId, NotificationChannel2.OVERLAY)
            }
            // On timeout this extra call runs whichever path was taken above.
            if (status.status == DeferredOrderExecutingStatus.DeferredOrderStatus.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION_TIMEOUT) {
                preOrderProvider.showMessage(status.orderId)
            }
        }
    }

    private fun logOfferPush(offerType: ReasonPolicy) {
        evrivelAnalyticsSection.trackEventWithParams("offer_push", mapOf(getOfferTypeAnalyticsParam(offerType)))
    }

    /**
     * Always shown as a notification, whether or not the app is in foreground.
     */
    private fun handleDeferredOrderReminder(reminder: DeferredOrderConfirmationReminder) {
        val text = context.getLocalizedString(R.string.deferred_order_confirmation_current_reminder_text) + " " +
            DateFormatter.formatTime(reminder.pickupTime) + " " + reminder.pickupAddress
        AppNavigator.Notifications.showDeferredOrderReminder(context, reminder.orderId, text)
    }

    /**
     * The two checks are independent, so a return request in background both notifies and opens
     * the screen. A route change alone only opens the screen.
     */
    private fun handleDeliveryOrderChanged(change: DeliveryOrderChanged) {
        if (isInBackground && change.eventTypes.containsReturnRequested()) {
            showDeliveryOrderChangedNotification()
        }
        if (change.eventTypes.containsRouteOrReturnRequested()) {
            AppNavigator.openDeliveryOrderChanged(context)
        }
    }

    /**
     * Resets the widget before hiding it, so its next offer starts from a clean state.
     */
    private fun onOfferDismissed() {
        floatingWidgetOfferOrder.reset()
        floatingWidgetOfferOrder.hide()
        screenWaker.release()
    }

    /**
     * A null order still clears the stored offer, cancels the jobs and stops sounds, but nothing
     * is sent. The screen is not released and the widget is not hidden here; acceptance handling
     * takes care of that later.
     */
    private fun onOrderAccepted(order: Order2?, timeoutSeconds: Int) {
        tempOrderSection.clearCurrentOrder()
        cancelOfferJobs()
        logOfferAccepted(order)
        stopSoundsUseCase.stop()
        if (order != null) {
            // The widget's fallback value is used only when the order has no pickup time. For
            // example, toPickup.timeInMinutes 7.0 gives 7 arrival minutes.
            val acceptanceTime = order.toPickup?.timeInMinutes?.toInt() ?: timeoutSeconds
            acceptOfferOrder(order, acceptanceTime)
        }
    }

    private fun logVehicleExitByManager(vehicle: String) {
        evrivelAnalyticsSection.trackEventWithParams("main_screen_vehicle_exit_by_manager", mapOf("chosen_vehicle" to vehicle))
    }

    /**
     * The stored offer is cleared and the rejection sent in a coroutine, while the screen release
     * and widget hide happen at once.
     */
    private fun onOrderDeclined(order: Order2?) {
        cancelOfferJobs()
        logOfferDeclined(order)
        stopSoundsUseCase.stop()
        if (order != null) {
            requireScope().launch {
                tempOrderSection.clearCurrentOrder()
                withContext(ioDispatcher) { rejectOfferOrderUseCase.execute(order.orderId, DriverResponse.DRIVER_REJECT) }
            }
        }
        screenWaker.release()
        floatingWidgetOfferOrder.hide()
    }

    /**
     * Cancelling the countdown means this path never auto-rejects; the full offer screen takes
     * over the offer.
     */
    private fun onOfferModalWindowTap(order: Order2?) {
        cancelOfferJobs()
        evrivelAnalyticsSection.trackEventWithParams("offer_modal_window_tap", mapOf(getOfferTypeAnalyticsParam(order?.offerType)))
        stopSoundsUseCase.stop()
        if (order != null) {
            AppNavigator.openOffer(context, order.orderId, order.timeStamp)
        }
    }

    /**
     * Passing no location loads the map without coordinates. A cancellation while loading is also
     * caught by runCatching and reaches the log line, so the widget title keeps its previous
     * value.
     */
    private fun requestOrderMapInfo(
        orderId: String,
        orderType: OrderKind,
        latitude: Double? = null,
        longitude: Double? = null,
        accuracy: Int? = null,
    ) {
        mapRequestJob?.cancel()
        mapRequestJob = requireScope().launch {
            runCatching {
                withContext(ioDispatcher) {
                    getOrderMapUseCase.loadOrderMap(orderId, orderType, latitude, longitude, accuracy)
                }
            }.onSuccess {
                handleOrderMapInfo(latitude, longitude, it)
            }.onFailure {
                Logger.log(this@launch.javaClass.name + " - requestOrderMapInfo - onFailure")
            }
        }
    }

    /**
     * A null type counts as mandatory, the same as RegularPolicy. For example, a tap with a null
     * order logs offer_type = mandatory.
     */
    private fun getOfferTypeAnalyticsParam(offerType: ReasonPolicy?): Pair<String, String> {
        val value = when (offerType) {
            is ReasonPolicy.AdditionalReasons -> "additional"
            ReasonPolicy.OptionalPolicy -> "optional"
            ReasonPolicy.RegularPolicy, null -> "mandatory"
        }
        return "offer_type" to value
    }

    private fun setStatusChangeWidgetListeners() {
        floatingWidgetStatusChange.setActions(::onStatusChangeWidgetClick, ::onStatusChangeWidgetClose)
    }

    private fun setOfferWidgetListeners() {
        floatingWidgetOfferOrder.setupActions(::onOrderDeclined, ::onOrderAccepted, ::onOfferModalWindowTap, ::onOfferDismissed)
    }

    /**
     * The when has no else branch, so a new StatusTransition value must be given an order status
     * here.
     */
    private fun toCurrentOrderAction(type: StatusTransition): CurrentOrderAction.ChangeStatus {
        val status = when (type) {
            StatusTransition.TO_ARRIVED -> CurrentOrderAction.ChangeStatus.OrderStatus.ARRIVED
            StatusTransition.TO_COMPLETED -> CurrentOrderAction.ChangeStatus.OrderStatus.COMPLETED
        }
        return CurrentOrderAction.ChangeStatus(status)
    }

    /**
     * Paid idle counts as enabled only when paidIdleTimeSeconds is greater than 0. The formatted
     * text is turned into HTML; handleMessage strips it back to plain text for notifications.
     */
    private fun showIdleCompletedMessage(event: OrderCompletion.Billed) {
        val isPaidIdleEnabled = event.paidIdleTimeSeconds > 0
        handleMessage(
            HtmlCompat.toHtml(
                IdleCompletedMessageFormatter.format(context, event, isPaidIdleEnabled),
                HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
            )
        )
    }

    /**
     * Delivery cancellations get a title and the delivery wording; all other kinds use the ride
     * wording with no title. Both show a red dialog.
     */
    private fun handleOrderWasCanceled(event: OrderCanceled) {
        val title = getOrderTypeTitle(event.orderType)
        val message = when (event.orderType) {
            OrderKind.DELIVERY -> getDeliveryPickupMessage(event.pickupPointAddress)
            else -> getRidePickupMessage(event.pickupPointAddress)
        }
        showMessage(message, title, ColoredDialogFragment.ColorSchema.RED)
    }

    private fun showNewMessageNotification(message: ChatMessage) {
        val (titleRes, text) = message.getTitleAndText()
        AppNavigator.Notifications.showChatMessage(
            context,
            message.orderId,
            message.senderId,
            context.getLocalizedString(titleRes),
            text
        )
    }

    /**
     * The order and sender ids travel in the bundle under these two keys.
     */
    private fun showNewMessageInApp(message: ChatMessage) {
        val (titleRes, text) = message.getTitleAndText()
        val bundle = Bundle()
        bundle.putString("EXTRA_ORDER_ID", message.orderId)
        bundle.putString("EXTRA_RIDER_ID", message.senderId)
        notificator.show(InAppNotification(context.getLocalizedString(titleRes), text, bundle))
    }

    private fun showOfferNotification(
        orderId: String,
        @StringRes titleRes: Int,
        address: String,
        offerTimestamp: Long,
    ) {
        AppNavigator.Notifications.showOffer(context, orderId, titleRes, address, offerTimestamp)
    }

    /**
     * Only plain-text messages show their own text; any other content shows a generic localized
     * text under a different title.
     */
    private fun ChatMessage.getTitleAndText(): Pair<Int, String> {
        val messageContent = content
        return when (messageContent) {
            is ChatMessage.MessageContent.PlainText -> 2131952517 to messageContent.message
            else -> 2131952244 to context.getLocalizedString(2131951941)
        }
    }

    private fun showNegativeBalanceNotification(title: String, text: String) {
        AppNavigator.Notifications.showNotification(context, title, text, 1890)
    }

    private fun showVehicleReleasedNotification(title: String, text: String) {
        AppNavigator.Notifications.showNotification(context, title, text, 1886)
    }

    /**
     * The widget stays open with an error title and a message chosen from the exception, so the
     * driver can see why the acceptance failed.
     */
    private fun handleOrderAcceptanceError(e: Throwable, order: Order2) {
        logNewOfferFlowIssue(e, order)
        val messageRes = OrderFormatter.mapErrorToMessageRes(e)
        floatingWidgetOfferOrder.setStatusText(
            context.getLocalizedString(R.string.order_error_dialog_title),
            context.getLocalizedString(messageRes)
        )
    }

    /**
     * In background the notification is shown and the screen is also opened; in foreground only
     * the screen opens.
     */
    private fun handleChangeOrderRequest(request: ChangeOrderRequest) {
        if (isInBackground) {
            AppNavigator.Notifications.showChangeOrderRequest(
                context,
                request.requestId,
                request.newOrder.orderId,
                request.currentOrder.orderId,
                request.requestTimestamp
            )
        }
        AppNavigator.openChangeOrderRequest(
            context,
            request.requestId,
            request.newOrder.orderId,
            request.currentOrder.orderId,
            request.requestTimestamp
        )
    }

    /**
     * secondsLeft is computed once when the countdown starts. For example, 11 gives delay(11,000).
     * A negative value makes delay return immediately, so a stale offer is rejected at once.
     */
    private fun startOfferCountdown(order: Order2) {
        val secondsLeft = getOfferSecondsLeft(order.timeStamp)
        countdownJob?.cancel()
        countdownJob = requireScope().launch {
            delay(secondsLeft * 1000L)
            onCountdownFinished(order)
        }
    }

    private fun handleQueueLeaveReason(reason: QueueEventReason) {
        if (isDequeueReason(reason)) {
            AppNavigator.Notifications.cancelQueueNotification(context)
        }
    }

    /**
     * A distance title needs both a location and a first leg. For example, a null location clears
     * the title even if the map has legs.
     */
    private fun handleOrderMapInfo(latitude: Double?, longitude: Double?, mapInfo: OrderMap) {
        if (latitude != null && longitude != null) {
            val leg = mapInfo.mapData?.legs?.getOrNull(0)
            if (leg != null) {
                floatingWidgetOfferOrder.setTitle(formatDistance(leg.distance.toFloat()))
            } else {
                floatingWidgetOfferOrder.setTitle("")
            }
        } else {
            floatingWidgetOfferOrder.setTitle("")
        }
    }

    /**
     * Accuracy is truncated to an Int. For example, 12.8 becomes 12.
     */
    private fun requestOrderMapInfoWithLocation(orderId: String, orderType: OrderKind) {
        val location = locationProvider.lastLocation
        if (location != null) {
            requestOrderMapInfo(orderId, orderType, location.latitude, location.longitude, location.accuracy.toInt())
        } else {
            requestOrderMapInfo(orderId, orderType)
        }
    }

    /**
     * The sound plays on both paths. Notifications get plain text with HTML stripped, while
     * dialogs receive the message as given.
     */
    internal fun handleMessage(
        message: String,
        title: String? = null,
        colorSchema: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.GREEN,
        isCancellable: Boolean = true,
    ) {
        requireScope().launch { playSoundUseCase.play(SoundEffect.SOUND_NEW_MESSAGE) }
        if (isInBackground) {
            showMessageNotification(message.htmlToPlainText())
        } else {
            showMessage(message, title, colorSchema, isCancellable)
        }
    }

    /**
     * In foreground nothing happens, not even the sound, while the chat screen is on top.
     */
    private fun handleNewMessageNotification(message: ChatMessage) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val topActivity = getTopActivityClassName(activityManager)
        if (isInBackground) {
            requireScope().launch { playSoundUseCase.play(SoundEffect.SOUND_NEW_MESSAGE) }
            showNewMessageNotification(message)
        } else if (topActivity != ChatActivity::class.java.name) {
            requireScope().launch { playSoundUseCase.play(SoundEffect.SOUND_NEW_MESSAGE) }
            showNewMessageInApp(message)
        }
    }

    private fun subscribeDeliveryOrderChanged() {
        requireScope().launch {
            activeOrderSection.getDeliveryOrderChangedFlow().collect(::handleDeliveryOrderChanged)
        }
    }

    /**
     * The notification body reads the balance label, a colon, the formatted amount and the
     * currency symbol.
     */
    private fun subscribeDriverNegativeBalance() {
        requireScope().launch {
            observeDriverNegativeBalanceUseCase.execute().collect { balance ->
                showNegativeBalanceNotification(
                    context.getLocalizedString(R.string.common_dialog_title_attention),
                    context.getLocalizedString(R.string.balance_label) + ": " + balance.amount.format() + " " + balance.currencySymbol
                )
            }
        }
    }

    /**
     * The emitted options are ignored; each emission simply triggers a configuration update.
     */
    private fun subscribeDriverOptions() {
        requireScope().launch {
            driverConfigurationSection.observeDriverOptions().collect {
                updateLocationIntervalsUseCase.execute()
            }
        }
    }

    /**
     * Queue infos with no dequeue reason are dropped before handling.
     */
    private fun subscribeDriverQueueInfo() {
        requireScope().launch {
            queueSection.getDriverQueueInfoFlow().mapNotNull { it.dequeueReason }.collect { reason -> handleQueueLeaveReason(reason) }
        }
    }

    private fun subscribeDriverReadyForEnqueueInSector() {
        requireScope().launch {
            observeDriverReadyForEnqueueInSectorUseCase.observeSectorNames().collect { message -> handleMessage(message) }
        }
    }

    /**
     * handleIdleCompleted launches its own coroutine, so the message can appear before the stored
     * order is updated.
     */
    private fun subscribeIdleCompleted() {
        requireScope().launch {
            observeIdleCompletedUseCase.execute().collect { event ->
                handleIdleCompleted(event)
                showIdleCompletedMessage(event)
            }
        }
    }

    private fun getAnalyticsLocationParams(): Map<String, Any?> {
        return buildLocationParams(isManualGeoActiveUseCase.execute(), locationProvider.lastLocation)
    }

    private fun subscribeMessageToDriver() {
        requireScope().launch {
            observeMessageToDriverUseCase.messageStatuses.collect { message -> handleMessage(message.message, message.title) }
        }
    }

    private fun subscribeNewChatMessages() {
        requireScope().launch {
            chatSection.getNewMessages().collect { message -> handleNewMessageNotification(message) }
        }
    }

    private fun subscribeNewEtherOrder() {
        requireScope().launch {
            tempOrderSection.getOrdersCountFlow().collect { count -> handleSoundOnNewEtherOrder(count) }
        }
    }

    private fun subscribeOfferOrders() {
        requireScope().launch {
            tempOrderSection.getOfferFlow().collect { order -> processOfferOrder(order) }
        }
    }

    /**
     * Launching per offer keeps the offer flow collecting while the top-activity check runs.
     */
    private fun processOfferOrder(order: Order2) {
        requireScope().launch {
            if (!isDeliveryIssueScreenOnTop()) {
                handleNewOfferOrder(order)
            }
        }
    }

    private fun subscribeOrderSuspended() {
        requireScope().launch {
            // The emitted value is ignored; every suspension shows the same localized message.
            subscribeOrderSuspendedUseCase.observeOrderSuspended().collect { handleMessage(context.getLocalizedString(R.string.common_suspended)) }
        }
    }

    private fun subscribeOrderWasCanceled() {
        requireScope().launch {
            activeOrderSection.getOrderCancelledFlow().collect { event -> handleOrderWasCanceled(event) }
        }
    }

    private fun subscribePaymentFailed() {
        requireScope().launch {
            paymentSection.observePaymentFailures().collect(::handlePaymentFailed)
        }
    }

    private fun subscribeSosEvents() {
        requireScope().launch {
            sosSection.getSosFlow().collect { handleSosEvent() }
        }
    }

    private fun subscribeStatusChangeReminder() {
        requireScope().launch {
            activeOrderSection.getDeliveryStatusFlow().collect(::onOrderStatusChangeReminderReceived)
        }
    }

    /**
     * onRetry puts the widget into its retry state before the request. On success the widget is
     * reset before the status is handled; on failure it is left showing the error.
     */
    private fun acceptOfferOrder(order: Order2, arrivalMinutes: Int) {
        requireScope().launch {
            floatingWidgetOfferOrder.onRetry()
            runCatching {
                withContext(ioDispatcher) { acceptOfferOrderUseCase.execute(order.orderId, arrivalMinutes, order.preOrderState, order.orderType) }
            }.onSuccess { status ->
                floatingWidgetOfferOrder.reset()
                handleOrderAcceptanceStatus(status, order)
            }.onFailure {
                handleOrderAcceptanceError(it, order)
            }
        }
    }

    private fun subscribeVehicleReleasedByManager() {
        requireScope().launch {
            vehicleSection.observeReleasedVehicles().collect { vehicle ->
                logVehicleExitByManager(vehicle.licensePlate)
                handleVehicleReleasedByManagerNotification(vehicle)
            }
        }
    }

    /**
     * Location parameters are merged last, so any key they share with the map literal overrides
     * it.
     */
    private fun logOfferDisplayed(order: Order2) {
        requireScope().launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "offer_shown",
                mapOf(
                    "order_id" to order.orderId,
                    getOfferTypeAnalyticsParam(order.offerType),
                    getOverlayPermissionAnalyticsParam()
                ) + getAnalyticsLocationParams()
            )
        }
    }

    private fun logOfferAccepted(order: Order2?) {
        requireScope().launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "offer_accepted",
                mapOf(
                    "order_id" to order?.orderId,
                    getOfferTypeAnalyticsParam(order?.offerType),
                    offerDisplayedAnalyticsParams
                ) + getAnalyticsLocationParams()
            )
        }
    }

    private fun logOfferDeclined(order: Order2?) {
        requireScope().launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "offer_declined",
                mapOf(
                    "order_id" to order?.orderId,
                    getOfferTypeAnalyticsParam(order?.offerType),
                    offerDisplayedAnalyticsParams
                ) + getAnalyticsLocationParams()
            )
        }
    }

    /**
     * Both the driver configuration and the local setting must allow reminders. The widget is used
     * only in background with overlay permission; foreground or missing permission falls back to a
     * notification. The sound plays in either case.
     */
    private fun onOrderStatusChangeReminderReceived(reminder: OrderStatusReminder) {
        requireScope().launch {
            val shouldShow = isOrderChangeStatusReminderEnabledUseCase.execute().isAnyEnabled() &&
                localDataProvider.isStatusChangeReminderEnabled()
            if (shouldShow) {
                requireScope().launch { playSoundUseCase.play(SoundEffect.SOUND_NEW_MESSAGE) }
                if (isInBackground && isOverlayPermissionGranted()) {
                    startStatusChangeWidget(reminder.orderId, reminder.transition)
                } else {
                    val textRes = when (reminder.transition) {
                        StatusTransition.TO_ARRIVED -> 2131951928
                        StatusTransition.TO_COMPLETED -> 2131951929
                    }
                    val text = context.getLocalizedString(textRes)
                    AppNavigator.Notifications.showStatusChangeReminder(context, reminder.orderId, text)
                }
            }
        }
    }

    /**
     * If the lookup fails, the widget shows a rating of 5.0 with no completed-order count.
     */
    private fun retrieveRiderRating(order: Order2) {
        requireScope().launch {
            runCatching {
                withContext(ioDispatcher) { getRiderInfoUseCase.getOrderInfo(order.orderId, order.orderType == OrderKind.DELIVERY) }
            }.onSuccess { riderInfo ->
                floatingWidgetOfferOrder.showRating(riderInfo.rating, riderInfo.orderStatistics.completed)
            }.onFailure {
                Logger.logErrorWithTag(this@launch.javaClass.name + ".subscribeRiderRating", it.localizedMessage.orEmpty(), it)
                floatingWidgetOfferOrder.showRating(5.0F, null)
            }
        }
    }

    private fun showDeliveryOrderChangedNotification() {
        AppNavigator.Notifications.showDeliveryOrderChanged(context)
    }

    private fun showMessageNotification(message: String, isImportant: Boolean = false) {
        AppNavigator.Notifications.showDriverMessage(context, message, isImportant)
    }

    /**
     * The rejection watcher and countdown start before the widget is filled, so the timeout runs
     * from the offer timestamp. The map and rating loads run in their own coroutines and fill the
     * widget as they finish.
     */
    private fun showWidgetOrder(order: Order2) {
        requireScope().launch {
            subscribeOfferRejection(order.orderId)
            startOfferCountdown(order)
            val isSoundEnabled = localDataProvider.isSoundEnabled()
            val vehicleIds = getSortedSelectedVehicleIds()
            floatingWidgetOfferOrder.collapse()
            floatingWidgetOfferOrder.showOrderDetails(order, isSoundEnabled, vehicleIds)
            requireScope().launch {
                delay(500L)
                setOfferWidgetListeners()
            }
            requestOrderMapInfoWithLocation(order.orderId, order.orderType)
            retrieveRiderRating(order)
        }
    }

    /**
     * The order screen opens only when the driver has at most one order, chosen by order kind;
     * other kinds open nothing. With more orders only the screen wake is released.
     */
    private fun startCurrentOrderActivity(order: Order2, isManualGeoActive: Boolean) {
        requireScope().launch {
            if (activeOrderSection.getOrderCount() <= 1) {
                when (order.orderType) {
                    OrderKind.RIDE_HAILING -> AppNavigator.startCurrentOrderActivity(
                        context,
                        order.orderId,
                        isManualGeoActive = isManualGeoActive,
                        source = NotificationType.OFFER_WIDGET
                    )
                    OrderKind.DELIVERY -> AppNavigator.startDeliveryOrderActivity(context, order.orderId)
                    else -> Unit
                }
            } else {
                screenWaker.release()
            }
        }
    }

    /**
     * Fetch, copy and update all run inside runCatching, so a failure anywhere is logged and
     * leaves the stored order unchanged.
     */
    private fun handleIdleCompleted(event: OrderCompletion.Billed) {
        requireScope().launch {
            runCatching {
                getActiveOrderUseCase.execute(event.orderId)
            }.onSuccess { order ->
                if (order is Order2) {
                    // Copies the billed idle time, paid seconds and cost into the order, and sets
                    // isActive to false so the idle period reads as ended.
                    order.idle = order.idle.copy(
                        time = event.idleTimeMillis,
                        paidIdleTimeSeconds = event.paidIdleTimeSeconds,
                        cost = event.idleCost,
                        isActive = false,
                    )
                    order.payments = event.payments
                }
                // Runs for every order type, including types matched by the branch above;
                // updateOrder then stores the changed order.
                order.orderCost.amount = event.orderCost
                activeOrderSection.updateOrder(order)
            }.onFailure {
                Logger.logErrorWithTag("DriverBackgroundSubscriber.handleIdleCompleted", it.localizedMessage.orEmpty(), it)
            }
        }
    }

    /**
     * On failure only a log entry is written; the reminder sound has already played, but no widget
     * appears.
     */
    private fun startStatusChangeWidget(orderId: String, type: StatusTransition) {
        requireScope().launch {
            runCatching {
                withContext(ioDispatcher) { getActiveRideHailingOrderUseCase.execute(orderId) }
            }.onSuccess {
                changeStatusOrderLoaded(it, type)
            }.onFailure {
                Logger.logErrorWithTag(
                    "DriverBackgroundSubscriber.startStatusChangeWidget",
                    "ERROR: " + it.localizedMessage,
                    it
                )
            }
        }
    }

    private fun subscribeActiveOrderChanged() {
        requireScope().launch {
            // Any order state emission hides the status-change widget, whatever the new state is.
            activeOrderSection.getOrderStateFlow().collect {
                if (floatingWidgetStatusChange.isShown()) {
                    floatingWidgetStatusChange.hide()
                }
            }
        }
    }

    private fun subscribeChangeOrderRequest() {
        requireScope().launch {
            observeChangeOrderRequests.execute().collect(::handleChangeOrderRequest)
        }
    }

    private fun subscribeDeferredOrderExecutingStatus() {
        requireScope().launch {
            activeOrderSection.getDeliveryExecutingStatusFlow().collect { status ->
                onDeferredOrderExecutingStatus(status)
            }
        }
    }

    private fun subscribeDeferredOrderReminder() {
        requireScope().launch {
            activeOrderSection.getReminderFlow().collect(::handleDeferredOrderReminder)
        }
    }

    /**
     * Only Completed results pass, and the suspending filter performs a delivery order lookup for
     * each one. This path only shows a message and does not update the stored order.
     */
    private fun subscribeDeliveryIdleCompleted() {
        requireScope().launch {
            observeDeliveryIdleCompletedUseCase.idleChanges()
                .filterIsInstance<OrderResult.Completed>()
                .filter { isNeedToShowPaidIdleMessage(it) }
                .collect { event -> handleMessage(IdleCompletedMessageFormatter.format(context, event)) }
        }
    }
}

// Pieces of DriverBackgroundSubscriber from another version, kept here because the program has no
// counterpart for them: the in-app message queue field, the idle-settings use case (the paid-idle flag
// now comes from the completed-idle event) and the delivery-order branch of handleIdleCompleted
// (the completed-idle event carries no idle points or settings).

/*
    private val messageTimeoutQueue: MessageTimeoutQueue by instance(tag = "driver")
    private val getIdleSettingsUseCase: GetIdleSettingsUseCase by instance()

        val isPaidIdleEnabled = getIdleSettingsUseCase().isPaidIdleEnabled

                if (order is OfferOrder) {
                    order.updateIdle(event.idle)
                } else if (order is DeliveryOrder) {
                    order.idleInfo = order.idleInfo.copy(
                        pointId = event.idle.points.first().id,
                        settings = event.idle.settings
                    )
                }
                order.payment.idleCost = event.idleCost
*/
