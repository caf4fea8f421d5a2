/*
 * Drives a chat screen between the driver and one rider of an active order. initChat stores the
 * order and rider ids, resetting paging state only when either id changes. onTakeView then fetches
 * the active order, and updateOrder resolves the rider's order item id, fills the header, starts
 * the order-state watchers and creates the chat. A successful chat creation leads to loadMessages;
 * its first success starts the live message subscription, and each later page advances pageOffset
 * by 50. Most network calls run in withContext(ioDispatcher) inside runCatching on the presenter
 * scope, and onDropView logs a close event and cancels any pending read-status job.
 */
package app.theme3

import app.chat.ClearOrderItemChatUseCase
import app.chat.LoadChatMessagesUseCase
import app.chat.MarkMessagesReadUseCase
import app.chat.RetryChatSendMessageUseCase
import app.chat.SendChatMessageUseCase
import app.chat.SubscribeChatMessagesUseCase
import app.resource.throttleFirst
import chat.model.Message
import app.domain.OrderKind
import app.driver2.DriverApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat4.ChatMessage
import app.navigation4.NavigationApp
import app.navigation.NavigatorMapper
import navigator.usecase.IsNavigatorDisabledUseCase
import app.order5.ActiveOrder
import app.order5.Client
import app.order5.DeliveryOrder
import app.order5.DeliveryOrderState
import app.order5.Order2
import app.order5.OrderState
import app.order5.OrderStateChange
import app.order5.ProductType
import app.order5.RoutePoint
import app.order5.RoutePointType
import app.platform.DeviceInfoProvider
import app.platform.TrackingService
import app.network.base.ScopedPresenter
import app.rider2.OrderInfoProvider
import settings.GetSettingsNavigatorUseCase
import settings.OpenSettingsUseCase
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetActiveOrderByOrderItemIdUseCase
import app.usecase2.GetActiveOrderUseCase
import app.usecase2.GetDriverIdUseCase
import app.usecase2.ObserveDeliveryOrderStateUseCase
import app.usecase2.ObserveOrderStateChangedUseCase
import app.util.DeviceIdProvider

/**
 * mainDispatcher is only handed to ScopedPresenter; the scope, view and router used throughout are
 * not declared in this class.
 */
class ChatPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val getRiderInfoUseCase: OrderInfoProvider,
    private val activeOrderSection: DriverApi.OrderApi,
    private val getActiveOrderUseCase: GetActiveOrderUseCase,
    private val getActiveOrderByOrderItemIdUseCase: GetActiveOrderByOrderItemIdUseCase,
    private val chatSection: DriverApi.ChatApi2,
    private val subscribeChatMessagesUseCase: SubscribeChatMessagesUseCase,
    private val getDriverIdUseCase: GetDriverIdUseCase,
    private val sendChatMessageUseCase: SendChatMessageUseCase,
    private val retryChatSendMessageUseCase: RetryChatSendMessageUseCase,
    private val loadChatMessagesUseCase: LoadChatMessagesUseCase,
    private val observeOrderStateChangedUseCase: ObserveOrderStateChangedUseCase,
    private val observeDeliveryOrderStateUseCase: ObserveDeliveryOrderStateUseCase,
    private val sendChatMessagesStatusReadUseCase: MarkMessagesReadUseCase,
    private val sendChatDriverTypingEventUseCase: ClearOrderItemChatUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val driverConfigurationSection: DriverApi.DriverProfileState,
    private val shouldRestrictScreenCaptureUseCase: FirebaseFeatureChecker,
    private val getNavigatorUseCase: GetSettingsNavigatorUseCase,
    private val setNavigatorUseCase: OpenSettingsUseCase,
    private val isNavigatorDisabledUseCase: IsNavigatorDisabledUseCase,
    private val appDataProvider: DeviceInfoProvider,
) : ScopedPresenter<ChatScreen, ChatView>(mainDispatcher) {
    // Set by initChat. Reading it earlier throws UninitializedPropertyAccessException, which is
    // why isOrderChanged and trackChatClosed check isInitialized first.
    private lateinit var orderId: String

    // Assigned in updateOrder: the matching item id for an Order2, otherwise the order id. It keys
    // the create, load, send, typing and read calls, so none of them may run before updateOrder.
    private lateinit var orderItemId: String

    private lateinit var riderId: String

    // Set in updateOrder once the active order arrives; onPhoneClicked and the analytics builders
    // read it and assume that has happened.
    private lateinit var order: ActiveOrder

    private lateinit var orderType: OrderKind

    // Page offset sent to the loader. A value of 0 makes loadMessages show full-screen progress,
    // and show the loading view on failure; initChat and reloadChat reset it.
    private var pageOffset: Int = 0

    // Becomes true after createChat succeeds, letting reloadChat skip creation and go straight to
    // loading messages.
    private var chatExists: Boolean = false

    // Holds the boolean returned by the last successful page load; refreshMessagesIfLoaded reloads
    // only while it is true.
    private var messagesLoaded: Boolean = false

    private var openedFromPush: Boolean = false

    // Chooses between the two analytics event names. updateOrder sets it true only for an Order2
    // whose rider has seqNumber 1, so a DeliveryOrder or any later rider uses the rider2 names.
    private var isRiderContactV1: Boolean = true

    // Internal, so code outside this class can read and replace it; initChat clears it for a new
    // chat. markMessagesRead and the close summary read it.
    internal var messages: List<ChatMessage> = emptyList()

    // Keeps at most one mark-read request alive: updateMessagesStatus cancels the previous job
    // before starting another, and onDropView cancels it too.
    private var messagesStatusJob: Job? = null

    // Set by markMessagesRead and cleared by clearStatusUpdatePending; internal, so it is visible
    // outside the class.
    internal var statusUpdatePending: Boolean = false

    // Guards subscribeMessages, so the live subscription starts only after the first successful
    // page load; initChat resets it for a new order.
    private var navigatorChecked: Boolean = false

    // A repeat call with the same order and rider is ignored, so the stored paging state and
    // messages survive; a null id closes the screen instead. Nothing is loaded here, because
    // loading starts from onTakeView.
    fun initChat(
        orderId: String?,
        riderId: String?,
        isOpenedFromPush: Boolean,
        orderType: OrderKind
    ) {
        if (orderId == null || riderId == null) {
            router.close()
            return
        }

        if (!isOrderChanged(orderId, riderId)) return

        this.orderId = orderId
        this.riderId = riderId
        this.openedFromPush = isOpenedFromPush
        this.orderType = orderType
        // Every per-chat field returns to its starting value, so state from a previous rider
        // cannot carry into the new chat.
        this.pageOffset = 0
        this.messagesLoaded = false
        this.chatExists = false
        this.navigatorChecked = false
        this.messages = emptyList()
    }

    fun refreshMessagesIfLoaded() {
        if (messagesLoaded) loadMessages()
    }

    // Passes a 5,000 ms window to throttleFirst on the presenter scope. orderItemId must already
    // be set by updateOrder, or the lateinit read throws.
    fun scheduleTypingEvent() {
        throttleFirst(scope = scope, delayMillis = 5_000L) {
            sendChatDriverTypingEventUseCase.execute(orderItemId, riderId)
        }
    }

    // A null order closes the screen. The header, templates, push analytics, rider info and order
    // watchers are started before handleCreatingChat, which depends on orderItemId being assigned
    // above.
    private fun updateOrder(activeOrder: ActiveOrder?) {
        scope?.launch {
            if (activeOrder == null) {
                router.close()
                return@launch
            }

            order = activeOrder
            // A multi-rider order keeps a separate item per rider; no item for this rider closes the chat.
            orderItemId = if (activeOrder is Order2) {
                // Example: an Order2 holding items for riders A and B, opened for B, picks B's
                // item id. With no match, return@launch router.close() both closes the screen and
                // skips the remaining setup.
                activeOrder.orderItems.values.firstOrNull { it.riderId == riderId }?.id ?: return@launch router.close()
            } else activeOrder.orderId
            isRiderContactV1 = activeOrder is Order2 && activeOrder.riders[riderId]?.seqNumber == 1
            view.showMessageText(getDriverIdUseCase.execute())
            showRiderName()
            initMessageTemplates()
            trackPushChatTap()
            handleRiderInfo()
            subscribeOrderStates()
            handleCreatingChat()
        }
    }

    // The tap is logged first and the call then depends on the order type; an order that is
    // neither Order2 nor DeliveryOrder is logged but gets no call.
    fun onPhoneClicked() {
        evrivelAnalyticsSection.trackEventWithParams(
            if (isRiderContactV1) "contact_with_rider_phone_tap" else "contact_with_rider2_phone_tap",
            buildPhoneCallParams()
        )
        val activeOrder = order
        if (activeOrder is Order2) {
            callMultiOrderRider(activeOrder)
        } else if (activeOrder is DeliveryOrder) {
            callOrderRider(activeOrder)
        }
    }

    private fun buildPhoneCallParams(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["order_id"] = order.orderId
        hashMap["rider_id"] = riderId
        return hashMap
    }

    private fun callOrderRider(order: DeliveryOrder) {
        callClientWithMaskedNumber(order.creator.creatorId, order.creator.phone)
    }

    private fun callMultiOrderRider(multiOrder: Order2) {
        // If the rider is missing from riders, the tap does nothing beyond the analytics event.
        multiOrder.riders[riderId]?.let { rider ->
            callClientWithMaskedNumber(rider.riderId, rider.phone)
        }
    }

    private fun callPhone(phone: String?) {
        phone?.let { router.showError(it) }
    }

    // Requests a masked number on the IO dispatcher. On any failure it passes the phone taken from
    // the order to callPhone, and a null phone there does nothing.
    private fun callClientWithMaskedNumber(riderId: String, phone: String?) {
        scope?.launch {
            runCatching {
                view.showProgress()
                withContext(ioDispatcher) {
                    activeOrderSection.getRiderMaskedPhoneNumber(order.orderId, riderId, Client.RIDER)
                }
            }.onSuccess { token ->
                view.hideProgress()
                router.showError(token)
            }.onFailure {
                view.hideProgress()
                callPhone(phone)
            }
        }
    }

    // There are three outcomes. Navigator.NONE shows the point in the order status view. A
    // disabled or missing app resets the setting to NONE and shows the same view. Otherwise the
    // router opens the route in the chosen navigator. The analytics event is logged before
    // branching.
    fun navigateToRoutePoint(routePoint: RoutePoint) {
        scope?.launch {
            val navigator = NavigatorMapper().toNavigator(getNavigatorUseCase.resolveNavigator())
            val notInstalled = isNavigatorNotInstalled(navigator)
            trackLocationTap(navigator, notInstalled)
            if (navigator == Navigator.NONE) {
                view.showOrderStatus(routePoint)
                return@launch
            }

            if (notInstalled) {
                openNavigatorRoute(routePoint)
                return@launch
            }

            router.navigateTo(navigator, routePoint)
        }
    }

    // A disabled navigator is treated the same as one that is not installed.
    private suspend fun isNavigatorNotInstalled(navigator: Navigator): Boolean =
        isNavigatorDisabledUseCase.execute(navigator) ||
            !appDataProvider.isPackageInstalled(navigator.packageName)

    // Example: NONE or an unavailable app logs tap_result select_navigator, while an installed,
    // enabled app logs open_navigator.
    private fun trackLocationTap(navigator: Navigator, notInstalled: Boolean) {
        val tapResult = if (navigator == Navigator.NONE || notInstalled) {
            "select_navigator"
        } else {
            "open_navigator"
        }
        evrivelAnalyticsSection.trackEventWithParams(
            "chat_location_message_tap",
            mapOf("tap_result" to tapResult)
        )
    }

    private fun openNavigatorRoute(point: RoutePoint) {
        resetNavigatorToDefault()
        view.showOrderStatus(point)
    }

    fun resetNavigatorToDefault() {
        scope?.launch {
            setNavigatorUseCase.navigate(NavigationApp.NONE)
        }
    }

    // Messages that are not locations are ignored. The double coordinates are narrowed to float,
    // and the point gets an empty address and item id and the PICKUP type.
    fun onLocationMessageTap(message: Message) {
        val locationContent =
            message.content as? Message.MessageContent.Location ?: return
        navigateToRoutePoint(
            RoutePoint(
                address = "",
                latitude = locationContent.latLng.latitude.toFloat(),
                longitude = locationContent.latLng.longitude.toFloat(),
                type = RoutePointType.PICKUP,
                orderItemId = "",
            )
        )
    }

    // The id is generated before launching so the use case receives a fixed value for this
    // message; any exception is swallowed by runCatching with no view feedback here.
    fun onSendMessageClicked(text: String) {
        val messageId = DeviceIdProvider.generateRandomId()
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    sendChatMessageUseCase.execute(messageId, orderItemId, text, riderId)
                }
            }
        }
    }

    // Resends by the random id that was given to the original message.
    fun onRetrySendMessageClicked(randomId: String) {
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    retryChatSendMessageUseCase.execute(randomId, riderId)
                }
            }
        }
    }

    fun markMessagesRead() {
        statusUpdatePending = true
        updateMessagesStatus(messages)
    }

    fun clearStatusUpdatePending() {
        statusUpdatePending = false
    }

    // Restarts from the first page. While createChat has never succeeded, it retries creation
    // instead, and creation loads messages when it succeeds.
    fun reloadChat() {
        pageOffset = 0
        if (chatExists) {
            loadMessages()
            return
        }

        handleCreatingChat()
    }

    private fun trackPushChatTap() {
        if (openedFromPush) {
            evrivelAnalyticsSection.trackEventWithParams(
                if (isRiderContactV1) "contact_with_rider_chat_tap" else "contact_with_rider2_chat_tap",
                buildChatOpenParams()
            )
        }
    }

    private fun buildChatOpenParams(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["order_id"] = order.orderId
        hashMap["rider_id"] = riderId
        hashMap["from_push"] = openedFromPush.toString()
        return hashMap
    }

    fun dialPhone(phoneNumber: String) {
        view.showDriverName(phoneNumber)
    }

    fun trackNavigationUsed(navigator: String) {
        evrivelAnalyticsSection.trackEventWithParams("used_navigations", hashMapOf("navigator" to navigator))
    }

    fun onChatVisibilityChanged(isOpen: Boolean) {
        if (isOpen) {
            view.scrollToEnd()
            return
        }
        view.hideEmptyState()
    }

    // Only PlainText content is handled; non-null text is copied to the clipboard.
    fun onDocumentMessageClicked(message: Message) {
        val documentContent =
            message.content as? Message.MessageContent.PlainText ?: return
        documentContent.text?.let { view.copyTextToClipboard(it) }
    }

    fun showMessageTemplate(template: String) {
        view.showSubtitle(template)
    }

    // The chat must be created before any page loads. On failure, progress is hidden and the
    // loading view is shown, and chatExists stays false.
    private fun handleCreatingChat() {
        view.showProgress()
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    chatSection.createChat(orderItemId, riderId)
                }
            }.onSuccess {
                chatExists = true
                loadMessages()
            }.onFailure {
                view.hideProgress()
                view.showLoading()
            }
        }
    }

    // Only the first page (offset 0) shows progress and the loading view on failure; later pages
    // fail quietly. Offsets run 0, 50, 100 as pages succeed, and a failed page leaves the offset
    // unchanged, so the same page is requested again.
    private fun loadMessages() {
        if (pageOffset == 0) view.showProgress()
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    loadChatMessagesUseCase.execute(orderItemId, riderId, pageOffset)
                }
            }.onSuccess { hasMessages ->
                if (!navigatorChecked) {
                    subscribeMessages()
                    navigatorChecked = true
                }

                view.hideProgress()
                messagesLoaded = hasMessages
                // Next page starts after the 50 messages just loaded.
                pageOffset += 50
            }.onFailure {
                view.hideProgress()
                if (pageOffset == 0) view.showLoading()
            }
        }
    }

    // collectLatest cancels the handler for an earlier emission when a newer one arrives, so each
    // emission is handed with this presenter to subscribeMessagesCoroutine. Note that orderItemId
    // is passed as the orderId argument.
    private fun subscribeMessages() {
        scope?.launch {
            subscribeChatMessagesUseCase.execute(
                orderId = orderItemId,
                isDeliveryOrder = order.isDelivery
            ).collectLatest { messageInfo -> subscribeMessagesCoroutine(this@ChatPresenter, messageInfo) }
        }
    }

    // Because the previous job is cancelled first, rapid calls send only the latest list unless an
    // earlier request has already finished.
    internal fun updateMessagesStatus(chatMessages: List<ChatMessage>) {
        messagesStatusJob?.cancel()
        messagesStatusJob = scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    sendChatMessagesStatusReadUseCase.markMessagesRead(orderItemId, riderId, chatMessages)
                }
            }
        }
    }

    // Failures are ignored; on success the view gets the rider's rating and completed-order count.
    private fun handleRiderInfo() {
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getRiderInfoUseCase.getOrderInfo(order.orderId, order.isDelivery)
                }
            }.onSuccess { riderInfo ->
                view.showLocation(
                    riderInfo.rating,
                    riderInfo.orderStatistics.completed
                )
            }
        }
    }

    private fun checkScreenCapture() {
        if (shouldRestrictScreenCaptureUseCase.isEnabled()) {
            view.showError()
        }
    }

    // String resources of the quick reply templates.
    private fun initMessageTemplates() {
        view.markRead(listOf(2131951953, 2131951954, 2131951952))
    }

    // When the name is missing or empty, online orders (delivery-product Order2 or any
    // DeliveryOrder) call hideLoading and other orders show the alternative title.
    private fun showRiderName() {
        val activeOrder = order
        val riderName = when (activeOrder) {
            is Order2 -> activeOrder.riders[riderId]?.name
            is DeliveryOrder -> activeOrder.creator.name
            else -> null
        }
        if (riderName.isNullOrEmpty()) {
            if (isOrderOnline(activeOrder)) {
                view.hideLoading()
            } else {
                view.showAlternativeTitle()
            }
        } else {
            view.setToolbarTitle(riderName)
        }
    }

    // groupBy on senderId == riderId splits messages into rider (true) and driver (false) groups.
    // Example: 3 rider and 2 driver messages give messages_by_rider 3 and messages_by_driver 2,
    // and a missing group counts as 0.
    private fun buildChatSummaryParams(): HashMap<String, String> {
        val partitionedMessages = messages.groupBy { it.senderId == riderId }
        val messagesByRider = (partitionedMessages[true]?.size ?: 0).toString()
        val messagesByDriver = (partitionedMessages[false]?.size ?: 0).toString()
        val hashMap = HashMap<String, String>()
        hashMap["order_id"] = order.orderId
        hashMap["rider_id"] = riderId
        hashMap["messages_by_driver"] = messagesByDriver
        hashMap["messages_by_rider"] = messagesByRider
        return hashMap
    }

    // Skips logging when the view is dropped before initChat and updateOrder have set these
    // fields, since reading an unset lateinit field throws.
    private fun trackChatClosed() {
        if (this::order.isInitialized && this::orderId.isInitialized && this::riderId.isInitialized) {
            val key =
                if (isRiderContactV1) "contact_with_rider_close_chat" else "contact_with_rider2_close_chat"
            evrivelAnalyticsSection.trackEventWithParams(key, buildChatSummaryParams())
        }
    }

    // Fetches the active order each time a view is attached, so initChat must have set orderId and
    // orderType first. Any exception is treated as no order, which closes the screen.
    override fun onTakeView(view: ChatScreen) {
        super.onTakeView(view)
        scope?.launch {
            runCatching {
                getActiveOrderUseCase.execute(orderId, orderType)
            }.onSuccess { activeOrder ->
                updateOrder(activeOrder)
            }.onFailure {
                updateOrder(null)
            }
        }
        checkScreenCapture()
    }

    // The close summary is logged while the order data is still set. Then a data refresh is
    // launched and any read request is cancelled before the base class drops the view.
    override fun onDropView(view: ChatScreen) {
        trackChatClosed()
        scope?.launch {
            chatSection.refreshData()
        }
        messagesStatusJob?.cancel()

        super.onDropView(view)
    }

    // Two independent collectors run on the scope, and either one can close the screen.
    private fun subscribeOrderStates() {
        scope?.launch {
            // Closes when this order, or this rider's item of it, is cancelled or
            // completed.
            observeOrderStateChangedUseCase.execute(orderId).collect { orderStateChange ->
                if (isOrderFinished(orderStateChange)) router.close()
            }
        }

        scope?.launch {
            observeDeliveryOrderStateUseCase.execute(orderId).collect { deliveryOrderState ->
                if (isDeliveryOrderFinished(deliveryOrderState)) router.close()
            }
        }
    }

    // Only a cancelled or completed state for this exact order id counts.
    private fun isDeliveryOrderFinished(deliveryOrderState: DeliveryOrderState): Boolean {
        return (deliveryOrderState.state == OrderState.ORDER_STATE_CANCELED ||
            deliveryOrderState.state == OrderState.ORDER_STATE_COMPLETED) &&
            deliveryOrderState.orderId == orderId
    }

    // Example: a COMPLETED change that carries a different orderId but this orderItemId still
    // returns true.
    private fun isOrderFinished(orderStateChange: OrderStateChange): Boolean {
        return (orderStateChange.state == OrderState.ORDER_STATE_CANCELED ||
            orderStateChange.state == OrderState.ORDER_STATE_COMPLETED) &&
            (orderStateChange.orderId == orderId || orderStateChange.orderItemId == orderItemId)
    }

    // True on the first call, while the fields are unset, or when either id differs; the same pair
    // again returns false.
    private fun isOrderChanged(orderId: String?, riderId: String?): Boolean {
        return !this::orderId.isInitialized || !this::riderId.isInitialized ||
            orderId != this.orderId || riderId != this.riderId
    }

    // && binds tighter than ||, so this means an Order2 with a delivery product, or any
    // DeliveryOrder; null gives false.
    private fun isOrderOnline(order: ActiveOrder?): Boolean {
        return order is Order2 && ProductType.isDeliveryProduct(order.product.type) || order is DeliveryOrder
    }

    companion object
}
