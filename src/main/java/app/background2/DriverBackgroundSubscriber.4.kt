package app.background2

import analytics.buildLocationAnalyticsParams
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import app.background.EvrivelBaseBackgroundSubscriber
import app.common.DateFormatter
import app.common.IdleCompletedMessageFormatter
import app.common.OrderFormatter
import app.common.formatDistance
import app.dialog.ColoredDialogFragment
import app.chat4.ChatMessage
import deferred.DeferredOrderReminder
import order.mapper.DeferredOrderStatus
import deferred.StatusChangeReminder
import deliveryidle.DeliveryIdleEvent
import display.DisplayMode
import entry.EntrySource
import errors.getErrorType
import idle.IdleEvent
import inapp.InAppNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.getLocalizedFormattedString
import localization.getLocalizedString
import logging.Logger
import navigation.AppNavigator
import org.kodein.di.instance
import ordertype.OrderStatusChangeType
import ordertype.OrderType
import app.payment4.PaymentFailed
import app.payment4.PaymentFailedReason
import driver.queue.QueueEventReason
import text.toPlainText
import app.numeric.isAtLeastMinute
import time.toSeconds
import ua.com.evrivel.core.notification.notifications.Notificator
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.data.domain.contract.ITimeProvider
import app.notification2.NotificationDefaults
import app.order5.ChangeOrderRequest
import app.order5.DeliveryOrder
import app.order5.DeliveryOrderChanged
import ua.com.evrivel.uklondriver.base.model.order.Idle
import ua.com.evrivel.uklondriver.base.model.order.OfferOrder
import ua.com.evrivel.uklondriver.base.model.order.OfferType
import ua.com.evrivel.uklondriver.base.model.order.OrderAcceptanceStatus
import app.order5.OrderCanceled
import ua.com.evrivel.uklondriver.base.model.order.OrderMapInfo
import app.order5.containsReturnRequested
import app.order5.containsRouteOrReturnRequested
import ua.com.evrivel.uklondriver.base.model.order.findParcel
import ua.com.evrivel.uklondriver.base.model.vehicle.ReleasedVehicle
import ua.com.evrivel.uklondriver.base.presentation.views.message.MessageTimeoutQueue
import ua.com.evrivel.uklondriver.data.domain.contract.DataSource
import ua.com.evrivel.uklondriver.data.domain.contract.IPreOrderProvider
import app.usecase2.GetActiveOrderUseCase
import app.usecase2.GetActiveRideHailingOrderUseCase
import app.usecase2.IsManualGeoActiveUseCase
import app.usecase2.ObserveDriverNegativeBalanceUseCase
import app.usecase2.SubscribeOnOrderSuspendedUseCase
import ua.com.evrivel.uklondriver.data.domain.usecase.UpdateLocationIntervalsUseCase
import acceptorder.AcceptOfferOrderUseCase
import acceptorder.ObserveOfferOrderRejectionsUseCase
import acceptorder.RejectOfferOrderUseCase
import app.changeorder.ObserveChangeOrderRequestsUseCase
import ua.com.evrivel.uklondriver.data.domain.usecase.idle.GetIdleSettingsUseCase
import driver.idle.ObserveIdleCompletedUseCase
import ua.com.evrivel.uklondriver.data.domain.usecase.idle.delivery.ObserveDeliveryIdleCompletedUseCase
import ua.com.evrivel.uklondriver.data.domain.usecase.messages.ObserveMessageToDriverUseCase
import ua.com.evrivel.uklondriver.data.domain.usecase.order.GetOrderMapUseCase
import ua.com.evrivel.uklondriver.data.domain.usecase.order.IsOrderChangeStatusReminderEnabledUseCase
import ua.com.evrivel.uklondriver.data.domain.usecase.order.OrderAcceptedSuccessfullyUseCase
import ua.com.evrivel.uklondriver.data.domain.usecase.queue.ObserveDriverReadyForEnqueueInSectorUseCase
import ua.com.evrivel.uklondriver.data.domain.usecase.rider.GetRiderInfoUseCase
import ua.com.evrivel.uklondriver.features.chats.riderchat.ChatActivity
import ua.com.evrivel.uklondriver.features.currentorder.CurrentOrderAction
import ua.com.evrivel.uklondriver.features.currentorder.delivery.DeliveryIssueTicketReceivedActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactForReturnActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaActivity
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberActivity
import ua.com.evrivel.uklondriver.features.servicemessages.ServiceMessagesActivity

class DriverBackgroundSubscriber(
    context: Context
) : EvrivelBaseBackgroundSubscriber(context) {
    companion object

    private val observeIdleCompletedUseCase: ObserveIdleCompletedUseCase by instance()
    private val activeOrderSection: DataSource.ActiveOrderSection by instance()
    private val subscribeOrderSuspendedUseCase: SubscribeOnOrderSuspendedUseCase by instance()
    private val chatSection: DataSource.ChatSection by instance()
    private val notificator: Notificator by instance()
    private val vehicleSection: DataSource.VehicleSection by instance()
    private val sosSection: DataSource.SosSection by instance()
    private val paymentSection: DataSource.PaymentSection by instance()
    private val observeDriverNegativeBalanceUseCase: ObserveDriverNegativeBalanceUseCase by instance()
    private val observeDriverReadyForEnqueueInSectorUseCase: ObserveDriverReadyForEnqueueInSectorUseCase by instance()
    private val queueSection: DataSource.QueueStateSection by instance()
    private val observeMessageToDriverUseCase: ObserveMessageToDriverUseCase by instance()
    private val messageTimeoutQueue: MessageTimeoutQueue by instance(tag = "driver")
    private val preOrderProvider: IPreOrderProvider by instance()
    private val driverConfigurationSection: DataSource.DriverConfigurationSection by instance()
    private val updateLocationIntervalsUseCase: UpdateLocationIntervalsUseCase by instance()
    private val getActiveOrderUseCase: GetActiveOrderUseCase by instance()
    private val rejectOfferOrderUseCase: RejectOfferOrderUseCase by instance()
    private val getRiderInfoUseCase: GetRiderInfoUseCase by instance()
    private val timeProvider: ITimeProvider by instance()
    private val acceptOfferOrderUseCase: AcceptOfferOrderUseCase by instance()
    private val observeOfferOrderRejectionsUseCase: ObserveOfferOrderRejectionsUseCase by instance()
    private val orderAcceptedSuccessfullyUseCase: OrderAcceptedSuccessfullyUseCase by instance()
    private val getOrderMapUseCase: GetOrderMapUseCase by instance()
    private val observeDeliveryIdleCompletedUseCase: ObserveDeliveryIdleCompletedUseCase by instance()
    private val tempOrderSection: DataSource.TempOrderSection by instance()
    private val observeChangeOrderRequests: ObserveChangeOrderRequestsUseCase by instance()
    private val isManualGeoActiveUseCase: IsManualGeoActiveUseCase by instance()
    private val isOrderChangeStatusReminderEnabledUseCase: IsOrderChangeStatusReminderEnabledUseCase by instance()
    private val getActiveRideHailingOrderUseCase: GetActiveRideHailingOrderUseCase by instance()
    private val getIdleSettingsUseCase: GetIdleSettingsUseCase by instance()

    private var mapRequestJob: Job? = null
    private var countdownJob: Job? = null
    private var offerRejectionJob: Job? = null

    /**
     * Added to the accepted and declined events to mark the modal window as where the offer was
     * shown.
     */
    private val offerDisplayedAnalyticsParams = "offer_displayed" to "modal_window"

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

    override fun showMessage(
        message: String,
        title: String?,
        colorSchema: ColoredDialogFragment.ColorSchema,
        isCancellable: Boolean,
    ) {
        AppNavigator.showMessage(context, message, title, colorSchema, isCancellable)
    }

    private fun handleNewOfferOrder(order: OfferOrder) {
        scope.launch {
            soundPlayer.play(NotificationDefaults.SOUND_MANDATORY_ORDER, repeatCount = 1)
        }
        // Foreground offers open the offer screen directly. In the background the widget is
        // preferred, then the overlay screen, then a push notification.
        if (appVisibility.isInBackground()) {
            scope.launch {
                if (isOfferWidgetEnabled()) {
                    logOfferDisplayed(order)
                    screenWaker.wake()
                    // The status-change widget is hidden before the offer widget is shown.
                    // changeStatusOrderLoaded likewise skips its widget while the offer widget is
                    // up, so the two never show together.
                    if (statusChangeWidget.isShown()) {
                        statusChangeWidget.hide()
                    }
                    showWidgetOrder(order)
                } else if (isOverlayAllowed()) {
                    AppNavigator.openOffer(context, order.id, order.offerTimestamp)
                } else {
                    logOfferPush(order.offerType)
                    val titleRes = when (order.offerType) {
                        is OfferType.Additional -> 2131951720
                        OfferType.Optional -> 2131953261
                        OfferType.Mandatory -> 2131953028
                    }
                    // Without a first route point no notification is posted, though the sound has
                    // already played and offer_push has been logged.
                    if (order.route.points.firstOrNull() != null) {
                        showOfferNotification(order.id, titleRes, order.route.points[0].address, order.offerTimestamp)
                    }
                }
            }
        } else {
            AppNavigator.openOffer(context, order.id, order.offerTimestamp)
        }
    }

    private fun handleOrderAcceptanceStatus(
        status: OrderAcceptanceStatus,
        order: OfferOrder,
    ) {
        if (status is OrderAcceptanceStatus.Accepted) {
            scope.launch {
                val isManualGeoActive = isManualGeoActiveUseCase()
                orderAcceptedSuccessfullyUseCase(order)
                startCurrentOrderActivity(order, isManualGeoActive)
            }
        } else {
            // Any status other than Accepted is cast to Declined to read its error, which then
            // goes through the same path as a thrown failure.
            handleOrderAcceptanceError((status as OrderAcceptanceStatus.Declined).error, order)
        }
    }

    private fun handlePaymentFailed(event: PaymentFailed) {
        // UNSPECIFIED always goes to a notification, even in the foreground. The other reasons
        // open the payment-failed screen when the app is visible.
        if (!appVisibility.isInBackground() && event.reason != PaymentFailedReason.UNSPECIFIED) {
            AppNavigator.openPaymentFailed(context, event)
        } else {
            // This when is exhaustive over PaymentFailedReason, so a new reason fails compilation
            // until it gets a title and target screen.
            val (titleRes, activityClass) = when (event.reason) {
                PaymentFailedReason.UNSPECIFIED -> 2131953415 to ServiceMessagesActivity::class.java
                PaymentFailedReason.PAYMENT_FAILED_REASON_TIN_ABSENT -> 2131953418 to ChangeTaxIdentificationNumberActivity::class.java
                PaymentFailedReason.PAYMENT_FAILED_REASON_LIMIT_REACHED -> 2131953425 to ServiceMessagesActivity::class.java
                PaymentFailedReason.PAYMENT_FAILED_REASON_CARD_LINKED_TO_ANOTHER_TIN -> 2131953415 to ServiceMessagesActivity::class.java
                PaymentFailedReason.PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED -> 2131953417 to ServiceMessagesActivity::class.java
            }
            AppNavigator.Notifications.showPaymentFailed(context, titleRes, activityClass)
        }
        // Analytics runs regardless of which branch above showed the failure.
        when (event.reason) {
            PaymentFailedReason.PAYMENT_FAILED_REASON_CARD_LINKED_TO_ANOTHER_TIN ->
                analytics.logEvent("payment_failed_card_already_linked_to_another_tax_id")
            PaymentFailedReason.PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED ->
                analytics.logEvent("payment_failed_current_balance_limit_exceed_for_tin")
            else -> Unit
        }
    }

    private fun handleSosEvent() {
        scope.launch { soundPlayer.play(NotificationDefaults.SOUND_NEW_MESSAGE) }
        // The SOS screen opens unless the app is in the background without overlay permission; in
        // that case only a notification is posted.
        if (appVisibility.isInBackground() && !isOverlayAllowed()) {
            AppNavigator.Notifications.showSos(context)
        } else {
            AppNavigator.openSos(context)
        }
    }

    private suspend fun handleSoundOnNewEtherOrder(etherOrdersCount: Int) {
        // In per-order mode every count change plays the sound. Otherwise it plays only when the
        // count is exactly 1. Both modes stay silent while an active order exists.
        if (driverPreferences.isSoundForEachEtherOrderEnabled()) {
            if (activeOrderSection.getActiveOrdersCount() == 0) {
                etherOrderSound.play()
            }
        } else if (etherOrdersCount == 1 && activeOrderSection.getActiveOrdersCount() == 0) {
            etherOrderSound.play()
        }
    }

    private fun getOfferSecondsLeft(offerTimestamp: Long): Int {
        // Seconds the offer still has: configured timeout minus its age. For example, a 30 s
        // timeout and an offer 12000 ms old leave 18 s.
        return driverConfigurationSection.getOfferTimeoutSeconds() -
            (timeProvider.currentTimeMillis() - offerTimestamp).toSeconds().toInt()
    }

    private fun handleVehicleReleasedByManagerNotification(vehicle: ReleasedVehicle) {
        scope.launch { soundPlayer.play(NotificationDefaults.SOUND_NEW_MESSAGE) }
        val messageText = context.getLocalizedFormattedString(
            2131953782,
            context.getLocalizedString(R.string.common_notification_manager_message_header),
            vehicle.licensePlate,
            context.getLocalizedString(R.string.common_notification_manager_message_text)
        )
        if (appVisibility.isInBackground()) {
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
     * offerRejectionJob is left running here; subscribeOfferRejection replaces it on the next
     * offer.
     */
    private fun cancelOfferJobs() {
        mapRequestJob?.cancel()
        countdownJob?.cancel()
    }

    private fun changeStatusOrderLoaded(order: OfferOrder, type: OrderStatusChangeType) {
        if (!offerWidget.isShown()) {
            statusChangeWidget.prepare()
            statusChangeWidget.show(order, type)
            scope.launch {
                delay(500L)
                setStatusChangeWidgetListeners()
            }
        }
    }

    private fun isDequeueReason(reason: QueueEventReason): Boolean {
        return reason == QueueEventReason.ORDER_OFFER_REJECTED || reason == QueueEventReason.DRIVER_OUT_OF_SECTOR ||
            reason == QueueEventReason.OFFER_DISABLED || reason == QueueEventReason.SECTOR_QUEUE_DISABLED
    }

    private suspend fun isNeedToShowPaidIdleMessage(change: DeliveryIdleEvent.Completed): Boolean {
        val order = runCatching { activeOrderSection.getOrder(change.orderId, false) }.getOrNull()
        val idleStatus = order?.findParcel(change.parcelId, change.routePointType)?.idle?.status
        // When the order cannot be loaded, idleStatus is null, which is not NONE, so the message
        // still shows once at least a minute of idle has accumulated.
        return idleStatus != Idle.Status.NONE && change.totalIdleCompletedSeconds.isAtLeastMinute()
    }

    private fun isDeliveryIssueScreenOnTop(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val topActivity = getTopActivityClassName(activityManager)
        return topActivity == DeliveryIssueTicketReceivedActivity::class.java.name ||
            topActivity == DradeLiaActivity::class.java.name ||
            topActivity == ContactForReturnActivity::class.java.name
    }

    private fun subscribeOfferRejection(orderId: String) {
        // Only one rejection subscription lives at a time, and only a rejection of this order's id
        // dismisses the widget.
        offerRejectionJob?.cancel()
        offerRejectionJob = scope.launch {
            observeOfferOrderRejectionsUseCase().collect { rejectedOrderId ->
                if (rejectedOrderId == orderId) {
                    onOfferDismissed()
                }
            }
        }
    }

    private fun getOrderTypeTitle(orderType: OrderType): String? {
        return when (orderType) {
            OrderType.DELIVERY -> context.getLocalizedString(2131952547)
            else -> null
        }
    }

    @Suppress("DEPRECATION")
    private fun getTopActivityClassName(activityManager: ActivityManager): String? {
        // From API 23 on, the top activity comes from appTasks, and the result is null when there
        // is no task.
        return if (Build.VERSION.SDK_INT >= 23) {
            activityManager.appTasks.firstOrNull()?.taskInfo?.topActivity?.className
        } else {
            activityManager.getRunningTasks(1).first().topActivity?.className
        }
    }

    private fun getDeliveryPickupMessage(pickupPointAddress: String?): String {
        return pickupPointAddress?.let { context.getLocalizedFormattedString(2131952153, it) }
            ?: context.getLocalizedString(2131953266)
    }

    private fun getOverlayPermissionAnalyticsParam(): Pair<String, Boolean> {
        return "is_overlay_permission_granted" to overlayPermissionChecker.isGranted()
    }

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

    private fun getSortedSelectedVehicleIds(): List<Int> {
        // The configured ids are copied into a new list before sorting, so the sort never reorders
        // the list held by the configuration.
        val list = ArrayList(driverConfigurationSection.getSelectedVehicleIds())
        list.sort()
        return list
    }

    private fun onStatusChangeWidgetClick(order: OfferOrder?, type: OrderStatusChangeType?) {
        // A click with no order or no type does nothing.
        if (order != null && type != null) {
            AppNavigator.startCurrentOrderActivity(
                context,
                order.id,
                action = toCurrentOrderAction(type),
                source = EntrySource.ORDER_CHANGE_STATUS_REMINDER_WIDGET
            )
        }
    }

    private fun onStatusChangeWidgetClose() {
        analytics.logEvent("status_change_widget_close")
        statusChangeWidget.hide()
    }

    private fun logNewOfferFlowIssue(e: Throwable, order: OfferOrder) {
        analytics.logEventWithParams(
            "new_offer_flow_issues_with_order",
            mapOf(getOfferTypeAnalyticsParam(order.offerType), "error_type" to e.getErrorType(), "order_id" to order.id)
        )
    }

    private fun onCountdownFinished(order: OfferOrder) {
        scope.launch {
            withContext(ioDispatcher) { rejectOfferOrderUseCase(order.id) }
        }
        // The rejection request runs in its own job; logging and hiding the widget do not wait for
        // it.
        logOfferTimeout(order)
        screenWaker.release(onScreenReleased)
        offerWidget.hide()
    }

    private fun logOfferTimeout(order: OfferOrder) {
        val params = mapOf("order_id" to order.id, getOfferTypeAnalyticsParam(order.offerType))
        analytics.logEventWithParams("offer_timeout", params)
    }

    private suspend fun onDeferredOrderExecutingStatus(status: DeferredOrderStatus) {
        // A failed refresh of active orders is logged and the status is still processed.
        runCatching {
            withContext(ioDispatcher) { activeOrderSection.updateActiveOrders(true) }
        }.exceptionOrNull()?.let {
            Logger.logError("DriverBackgroundSubscriber", "Update orders error - $it")
        }
        val isConfirmation = status.status == DeferredOrderStatus.Status.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION
        // Only the confirmation and confirmation-timeout statuses produce sound or UI; other
        // statuses only refresh the active orders.
        if (isConfirmation || status.status == DeferredOrderStatus.Status.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION_TIMEOUT) {
            val sound = if (status.status == DeferredOrderStatus.Status.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION) {
                NotificationDefaults.SOUND_DEFERRED_ORDER_AWAITING_CONFIRMATION
            } else {
                NotificationDefaults.SOUND_DEFERRED_ORDER_TIME_IS_UP
            }
            scope.launch { soundPlayer.play(sound) }
            if (appVisibility.isInBackground() && !isOverlayAllowed()) {
                val title = context.getLocalizedString(R.string.deferred_order_confirmation_current_reminder_text) + " " +
                    DateFormatter.formatTime(status.pickupTime) + " " + status.pickupAddress
                val text = if (status.status == DeferredOrderStatus.Status.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION) {
                    context.getLocalizedString(2131952283)
                } else {
                    context.getLocalizedString(2131952290)
                }
                AppNavigator.Notifications.showDeferredOrderStatus(context, status.orderId, title, text)
            } else {
                AppNavigator.openDeferredOrder(context, status.orderId, DisplayMode.OVERLAY)
            }
            // On timeout the pre-order is removed after the driver has been alerted.
            if (status.status == DeferredOrderStatus.Status.DEFERRED_ORDER_STATUS_DTO_CONFIRMATION_TIMEOUT) {
                preOrderProvider.removePreOrder(status.orderId)
            }
        }
    }

    private fun logOfferPush(offerType: OfferType) {
        analytics.logEventWithParams("offer_push", mapOf(getOfferTypeAnalyticsParam(offerType)))
    }

    private fun handleDeferredOrderReminder(reminder: DeferredOrderReminder) {
        val text = context.getLocalizedString(R.string.deferred_order_confirmation_current_reminder_text) + " " +
            DateFormatter.formatTime(reminder.pickupTime) + " " + reminder.pickupAddress
        AppNavigator.Notifications.showDeferredOrderReminder(context, reminder.orderId, text)
    }

    private fun handleDeliveryOrderChanged(change: DeliveryOrderChanged) {
        // The notification covers only return requests in the background, while the screen opens
        // for route changes as well as return requests.
        if (appVisibility.isInBackground() && change.eventTypes.containsReturnRequested()) {
            showDeliveryOrderChangedNotification()
        }
        if (change.eventTypes.containsRouteOrReturnRequested()) {
            AppNavigator.openDeliveryOrderChanged(context)
        }
    }

    private fun onOfferDismissed() {
        offerWidget.hideProgress()
        offerWidget.hide()
        screenWaker.release(onScreenReleased)
    }

    private fun onOrderAccepted(order: OfferOrder?, timeoutSeconds: Int) {
        // The cached offer is cleared before acceptance starts, so the same offer is not processed
        // again while the request is in flight.
        tempOrderSection.clearOfferOrder()
        cancelOfferJobs()
        logOfferAccepted(order)
        offerSoundPlayer.stop()
        if (order != null) {
            // The pickup estimate in minutes is sent as the arrival time. Without an estimate, the
            // widget's timeoutSeconds value is sent instead.
            val acceptanceTime = order.toPickup?.timeInMinutes?.toInt() ?: timeoutSeconds
            acceptOfferOrder(order, acceptanceTime)
        }
    }

    private fun logVehicleExitByManager(vehicle: String) {
        analytics.logEventWithParams("main_screen_vehicle_exit_by_manager", mapOf("chosen_vehicle" to vehicle))
    }

    private fun onOrderDeclined(order: OfferOrder?) {
        cancelOfferJobs()
        logOfferDeclined(order)
        offerSoundPlayer.stop()
        if (order != null) {
            scope.launch {
                tempOrderSection.clearOfferOrder()
                withContext(ioDispatcher) { rejectOfferOrderUseCase(order.id) }
            }
        }
        screenWaker.release(onScreenReleased)
        offerWidget.hide()
    }

    private fun onOfferModalWindowTap(order: OfferOrder?) {
        cancelOfferJobs()
        analytics.logEventWithParams("offer_modal_window_tap", mapOf(getOfferTypeAnalyticsParam(order?.offerType)))
        offerSoundPlayer.stop()
        if (order != null) {
            AppNavigator.openOffer(context, order.id, order.offerTimestamp)
        }
    }

    private fun requestOrderMapInfo(
        orderId: String,
        orderType: OrderType,
        latitude: Double? = null,
        longitude: Double? = null,
        accuracy: Int? = null,
    ) {
        // An earlier map request is cancelled so its result cannot set the distance for a newer
        // offer.
        mapRequestJob?.cancel()
        mapRequestJob = scope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getOrderMapUseCase(orderId, orderType, latitude, longitude, accuracy)
                }
            }.onSuccess {
                handleOrderMapInfo(latitude, longitude, it)
            }.onFailure {
                Logger.logMessage(this@launch.javaClass.name + " - requestOrderMapInfo - onFailure")
            }
        }
    }

    private fun getOfferTypeAnalyticsParam(offerType: OfferType?): Pair<String, String> {
        val value = when (offerType) {
            is OfferType.Additional -> "additional"
            OfferType.Optional -> "optional"
            // A null offer type is reported as mandatory.
            OfferType.Mandatory, null -> "mandatory"
        }
        return "offer_type" to value
    }

    private fun setStatusChangeWidgetListeners() {
        statusChangeWidget.setListeners(::onStatusChangeWidgetClick, ::onStatusChangeWidgetClose)
    }

    private fun setOfferWidgetListeners() {
        offerWidget.setListeners(::onOrderAccepted, ::onOrderDeclined, ::onOfferModalWindowTap, ::onOfferDismissed)
    }

    private fun toCurrentOrderAction(type: OrderStatusChangeType): CurrentOrderAction.ChangeStatus {
        val status = when (type) {
            OrderStatusChangeType.TO_ARRIVED -> CurrentOrderAction.ChangeStatus.Status.ARRIVED
            OrderStatusChangeType.TO_COMPLETED -> CurrentOrderAction.ChangeStatus.Status.COMPLETED
        }
        return CurrentOrderAction.ChangeStatus(status)
    }

    private fun showIdleCompletedMessage(event: IdleEvent.Completed) {
        val isPaidIdleEnabled = getIdleSettingsUseCase().isPaidIdleEnabled
        handleMessage(
            HtmlCompat.toHtml(
                IdleCompletedMessageFormatter.format(context, event, isPaidIdleEnabled),
                HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
            )
        )
    }

    private fun handleOrderWasCanceled(event: OrderCanceled) {
        val title = getOrderTypeTitle(event.orderType)
        val message = when (event.orderType) {
            OrderType.DELIVERY -> getDeliveryPickupMessage(event.pickupAddress)
            else -> getRidePickupMessage(event.pickupAddress)
        }
        showMessage(message, title, ColoredDialogFragment.ColorSchema.RED)
    }

    private fun showNewMessageNotification(message: ChatMessage) {
        val (titleRes, text) = message.getTitleAndText()
        AppNavigator.Notifications.showChatMessage(
            context,
            message.orderId,
            message.riderId,
            context.getLocalizedString(titleRes),
            text
        )
    }

    private fun showNewMessageInApp(message: ChatMessage) {
        val (titleRes, text) = message.getTitleAndText()
        val bundle = Bundle()
        bundle.putString("EXTRA_ORDER_ID", message.orderId)
        bundle.putString("EXTRA_RIDER_ID", message.riderId)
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

    private fun ChatMessage.getTitleAndText(): Pair<Int, String> {
        val messageType = type
        return when (messageType) {
            ChatMessage.Type.Image -> 2131952244 to context.getLocalizedString(2131951941)
            is ChatMessage.Type.Voice -> 2131952244 to context.getLocalizedString(2131953683)
            is ChatMessage.Type.Text -> 2131952517 to messageType.text
        }
    }

    private fun showNegativeBalanceNotification(title: String, text: String) {
        AppNavigator.Notifications.showNotification(context, title, text, 1890)
    }

    private fun showVehicleReleasedNotification(title: String, text: String) {
        AppNavigator.Notifications.showNotification(context, title, text, 1886)
    }

    private fun handleOrderAcceptanceError(e: Throwable, order: OfferOrder) {
        logNewOfferFlowIssue(e, order)
        val messageRes = OrderFormatter.mapErrorToMessageRes(e)
        offerWidget.showError(
            context.getLocalizedString(R.string.order_error_dialog_title),
            context.getLocalizedString(messageRes)
        )
    }

    private fun handleChangeOrderRequest(request: ChangeOrderRequest) {
        // In the background the notification is posted and the change-order screen still opens, so
        // both appear.
        if (appVisibility.isInBackground()) {
            AppNavigator.Notifications.showChangeOrderRequest(
                context,
                request.requestId,
                request.newOrder.id,
                request.currentOrder.id,
                request.requestTimestamp
            )
        }
        AppNavigator.openChangeOrderRequest(
            context,
            request.requestId,
            request.newOrder.id,
            request.currentOrder.id,
            request.requestTimestamp
        )
    }

    private fun startOfferCountdown(order: OfferOrder) {
        val secondsLeft = getOfferSecondsLeft(order.offerTimestamp)
        countdownJob?.cancel()
        countdownJob = scope.launch {
            // When the offer is already older than the timeout, secondsLeft is zero or negative
            // and delay returns at once, so the offer is rejected immediately.
            delay(secondsLeft * 1000L)
            onCountdownFinished(order)
        }
    }

    private fun handleQueueLeaveReason(reason: QueueEventReason) {
        // Only these four reasons remove the queue notification; any other leave reason keeps it.
        if (isDequeueReason(reason)) {
            AppNavigator.Notifications.cancelQueueNotification(context)
        }
    }

    private fun handleOrderMapInfo(latitude: Double?, longitude: Double?, mapInfo: OrderMapInfo) {
        // Distance is shown only when a location was sent and the route has a first leg; otherwise
        // the distance row is hidden.
        if (latitude != null && longitude != null) {
            val leg = mapInfo.route?.legs?.getOrNull(0)
            if (leg != null) {
                offerWidget.setDistance(formatDistance(leg.distance))
            } else {
                offerWidget.hideDistance()
            }
        } else {
            offerWidget.hideDistance()
        }
    }

    private fun requestOrderMapInfoWithLocation(orderId: String, orderType: OrderType) {
        // With no last known location the map is requested without coordinates, and
        // handleOrderMapInfo then hides the distance.
        val location = locationProvider.lastLocation
        if (location != null) {
            requestOrderMapInfo(orderId, orderType, location.latitude, location.longitude, location.accuracy)
        } else {
            requestOrderMapInfo(orderId, orderType)
        }
    }

    internal fun handleMessage(
        message: String,
        title: String? = null,
        colorSchema: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.GREEN,
        isCancellable: Boolean = true,
    ) {
        scope.launch { soundPlayer.play(NotificationDefaults.SOUND_NEW_MESSAGE) }
        if (appVisibility.isInBackground()) {
            // Notifications get plain text, because callers such as showIdleCompletedMessage pass
            // HTML that only the in-app dialog renders.
            showMessageNotification(message.toPlainText())
        } else {
            showMessage(message, title, colorSchema, isCancellable)
        }
    }

    private fun handleNewMessageNotification(message: ChatMessage) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val topActivity = getTopActivityClassName(activityManager)
        if (appVisibility.isInBackground()) {
            scope.launch { soundPlayer.play(NotificationDefaults.SOUND_NEW_MESSAGE) }
            showNewMessageNotification(message)
        } else if (topActivity != ChatActivity::class.java.name) {
            scope.launch { soundPlayer.play(NotificationDefaults.SOUND_NEW_MESSAGE) }
            showNewMessageInApp(message)
        }
    }

    private fun subscribeDeliveryOrderChanged() {
        scope.launch {
            activeOrderSection.observeDeliveryOrderChanges().collect(::handleDeliveryOrderChanged)
        }
    }

    private fun subscribeDriverNegativeBalance() {
        scope.launch {
            observeDriverNegativeBalanceUseCase().collect { balance ->
                showNegativeBalanceNotification(balance.title, balance.message)
            }
        }
    }

    private fun subscribeDriverOptions() {
        scope.launch {
            driverConfigurationSection.observeDriverOptions().collect {
                updateLocationIntervalsUseCase()
            }
        }
    }

    private fun subscribeDriverQueueInfo() {
        scope.launch {
            queueSection.observeQueueLeaveReasons().collect { reason -> handleQueueLeaveReason(reason) }
        }
    }

    private fun subscribeDriverReadyForEnqueueInSector() {
        scope.launch {
            observeDriverReadyForEnqueueInSectorUseCase.observe().collect { message -> handleMessage(message) }
        }
    }

    private fun subscribeIdleCompleted() {
        scope.launch {
            observeIdleCompletedUseCase().collect { event ->
                handleIdleCompleted(event)
                showIdleCompletedMessage(event)
            }
        }
    }

    private fun getAnalyticsLocationParams(): Map<String, Any?> {
        return buildLocationAnalyticsParams(isManualGeoActiveUseCase(), locationProvider.lastLocation)
    }

    private fun subscribeMessageToDriver() {
        scope.launch {
            observeMessageToDriverUseCase().collect { message -> handleMessage(message) }
        }
    }

    private fun subscribeNewChatMessages() {
        scope.launch {
            chatSection.observeNewMessages().collect { message -> handleNewMessageNotification(message) }
        }
    }

    private fun subscribeNewEtherOrder() {
        scope.launch {
            tempOrderSection.observeEtherOrdersCount().collect { count -> handleSoundOnNewEtherOrder(count) }
        }
    }

    private fun subscribeOfferOrders() {
        scope.launch {
            tempOrderSection.observeOfferOrders().collect { order -> processOfferOrder(order) }
        }
    }

    private fun processOfferOrder(order: OfferOrder) {
        scope.launch {
            // Offers arriving while a delivery-issue, proof-code or contact-for-return screen is
            // on top are skipped without sound or UI.
            if (!isDeliveryIssueScreenOnTop()) {
                handleNewOfferOrder(order)
            }
        }
    }

    private fun subscribeOrderSuspended() {
        scope.launch {
            subscribeOrderSuspendedUseCase().collect { message -> handleMessage(message) }
        }
    }

    private fun subscribeOrderWasCanceled() {
        scope.launch {
            activeOrderSection.observeCanceledOrders().collect { event -> handleOrderWasCanceled(event) }
        }
    }

    private fun subscribePaymentFailed() {
        scope.launch {
            paymentSection.observePaymentFailed().collect(::handlePaymentFailed)
        }
    }

    private fun subscribeSosEvents() {
        scope.launch {
            sosSection.observeSosEvents().collect { handleSosEvent() }
        }
    }

    private fun subscribeStatusChangeReminder() {
        scope.launch {
            activeOrderSection.observeStatusChangeReminders().collect(::onOrderStatusChangeReminderReceived)
        }
    }

    private fun acceptOfferOrder(order: OfferOrder, arrivalMinutes: Int) {
        scope.launch {
            offerWidget.showProgress()
            runCatching {
                withContext(ioDispatcher) { acceptOfferOrderUseCase(order, arrivalMinutes) }
            }.onSuccess { status ->
                offerWidget.hideProgress()
                handleOrderAcceptanceStatus(status, order)
            }.onFailure {
                handleOrderAcceptanceError(it, order)
            }
        }
    }

    private fun subscribeVehicleReleasedByManager() {
        scope.launch {
            vehicleSection.observeReleasedVehicles().collect { vehicle ->
                logVehicleExitByManager(vehicle.licensePlate)
                handleVehicleReleasedByManagerNotification(vehicle)
            }
        }
    }

    private fun logOfferDisplayed(order: OfferOrder) {
        scope.launch {
            analytics.logEventWithParams(
                "offer_shown",
                mapOf(
                    "order_id" to order.id,
                    getOfferTypeAnalyticsParam(order.offerType),
                    getOverlayPermissionAnalyticsParam()
                ) + getAnalyticsLocationParams()
            )
        }
    }

    private fun logOfferAccepted(order: OfferOrder?) {
        scope.launch {
            analytics.logEventWithParams(
                "offer_accepted",
                mapOf(
                    "order_id" to order?.id,
                    getOfferTypeAnalyticsParam(order?.offerType),
                    offerDisplayedAnalyticsParams
                ) + getAnalyticsLocationParams()
            )
        }
    }

    private fun logOfferDeclined(order: OfferOrder?) {
        scope.launch {
            analytics.logEventWithParams(
                "offer_declined",
                mapOf(
                    "order_id" to order?.id,
                    getOfferTypeAnalyticsParam(order?.offerType),
                    offerDisplayedAnalyticsParams
                ) + getAnalyticsLocationParams()
            )
        }
    }

    private fun onOrderStatusChangeReminderReceived(reminder: StatusChangeReminder) {
        scope.launch {
            // Both the remote setting and the driver's own preference must be on for a reminder to
            // show.
            val shouldShow = isOrderChangeStatusReminderEnabledUseCase() &&
                driverPreferences.isStatusChangeReminderEnabled()
            if (shouldShow) {
                scope.launch { soundPlayer.play(NotificationDefaults.SOUND_NEW_MESSAGE) }
                // The widget needs both background and overlay permission. In every other case,
                // including the foreground, a system notification is posted.
                if (appVisibility.isInBackground() && isOverlayAllowed()) {
                    startStatusChangeWidget(reminder.orderId, reminder.type)
                } else {
                    val textRes = when (reminder.type) {
                        OrderStatusChangeType.TO_ARRIVED -> 2131951928
                        OrderStatusChangeType.TO_COMPLETED -> 2131951929
                    }
                    val text = context.getLocalizedString(textRes)
                    AppNavigator.Notifications.showStatusChangeReminder(context, reminder.orderId, text)
                }
            }
        }
    }

    private fun retrieveRiderRating(order: OfferOrder) {
        scope.launch {
            runCatching {
                withContext(ioDispatcher) { getRiderInfoUseCase(order.id) }
            }.onSuccess { riderInfo ->
                offerWidget.setRiderRating(riderInfo.rating, riderInfo.statistics.ordersCount)
            }.onFailure {
                Logger.logError(this@launch.javaClass.name + ".subscribeRiderRating", it.localizedMessage)
                // When rider info cannot be loaded, the widget shows a 5.0 rating with no order
                // count instead of staying empty.
                offerWidget.setRiderRating(5.0F, null)
            }
        }
    }

    private fun showDeliveryOrderChangedNotification() {
        AppNavigator.Notifications.showDeliveryOrderChanged(context)
    }

    private fun showMessageNotification(message: String, isImportant: Boolean = false) {
        AppNavigator.Notifications.showDriverMessage(context, message, isImportant)
    }

    private fun showWidgetOrder(order: OfferOrder) {
        scope.launch {
            subscribeOfferRejection(order.id)
            // The countdown starts before the widget is shown, so time spent preparing the widget
            // counts against the offer timeout.
            startOfferCountdown(order)
            val isSoundEnabled = driverPreferences.isOfferSoundEnabled()
            val vehicleIds = getSortedSelectedVehicleIds()
            offerWidget.prepare()
            offerWidget.show(order, isSoundEnabled, vehicleIds)
            scope.launch {
                // Listeners attach 500 ms after show, so taps in that window reach no handler
                // here. The same delay is used for the status-change widget.
                delay(500L)
                setOfferWidgetListeners()
            }
            // Distance and rider rating load in separate jobs after the widget is visible, and
            // fill it in whenever each one returns.
            requestOrderMapInfoWithLocation(order.id, order.orderType)
            retrieveRiderRating(order)
        }
    }

    private fun startCurrentOrderActivity(order: OfferOrder, isManualGeoActive: Boolean) {
        scope.launch {
            // At most one active order means the accepted order is the only one, so its screen
            // opens. With more, only the screen waker is released.
            if (activeOrderSection.getActiveOrdersCount() <= 1) {
                when (order.orderType) {
                    OrderType.RIDE_HAILING -> AppNavigator.startCurrentOrderActivity(
                        context,
                        order.id,
                        isManualGeoActive = isManualGeoActive,
                        source = EntrySource.OFFER_WIDGET
                    )
                    OrderType.DELIVERY -> AppNavigator.startDeliveryOrderActivity(context, order.id)
                    else -> Unit
                }
            } else {
                screenWaker.release(onScreenReleased)
            }
        }
    }

    private fun handleIdleCompleted(event: IdleEvent.Completed) {
        scope.launch {
            runCatching {
                getActiveOrderUseCase(event.orderId)
            }.onSuccess { order ->
                if (order is OfferOrder) {
                    order.updateIdle(event.idle)
                } else if (order is DeliveryOrder) {
                    order.idleInfo = order.idleInfo.copy(
                        pointId = event.idle.points.first().id,
                        settings = event.idle.settings
                    )
                }
                // Runs for every order type, including types matched by neither branch above;
                // updateOrder then stores the changed order.
                order.payment.idleCost = event.idleCost
                activeOrderSection.updateOrder(order)
            }
        }
    }

    private fun startStatusChangeWidget(orderId: String, type: OrderStatusChangeType) {
        scope.launch {
            runCatching {
                withContext(ioDispatcher) { getActiveRideHailingOrderUseCase(orderId) }
            }.onSuccess {
                changeStatusOrderLoaded(it, type)
            }.onFailure {
                Logger.logError(
                    "DriverBackgroundSubscriber.startStatusChangeWidget",
                    "ERROR: " + it.localizedMessage
                )
            }
        }
    }

    private fun subscribeActiveOrderChanged() {
        scope.launch {
            activeOrderSection.observeActiveOrderChanged().collect {
                // Any change to the active order hides the status-change reminder widget.
                if (statusChangeWidget.isShown()) {
                    statusChangeWidget.hide()
                }
            }
        }
    }

    private fun subscribeChangeOrderRequest() {
        scope.launch {
            observeChangeOrderRequests.execute().collect(::handleChangeOrderRequest)
        }
    }

    private fun subscribeDeferredOrderExecutingStatus() {
        scope.launch {
            activeOrderSection.observeDeferredOrderStatuses().collect { status ->
                onDeferredOrderExecutingStatus(status)
            }
        }
    }

    private fun subscribeDeferredOrderReminder() {
        scope.launch {
            activeOrderSection.observeDeferredOrderReminders().collect(::handleDeferredOrderReminder)
        }
    }

    private fun subscribeDeliveryIdleCompleted() {
        scope.launch {
            observeDeliveryIdleCompletedUseCase()
                .filter { isNeedToShowPaidIdleMessage(it) }
                .collect { event -> handleMessage(event.message) }
        }
    }
}
