/*
 * Presenter logic for the current ride-hailing order, built around the shared currentOrder field.
 * Observers subscribe to order-state events and unread-message counts and forward them to handlers
 * or the view. updateOrder refetches the order and replays the screen-refresh steps in a fixed
 * order. Click handlers log analytics events and then route to the router, the view or the status
 * change. Work that launches coroutines goes through scope or getScope() with a safe call, so
 * nothing runs while the scope is null.
 */
package ua.com.evrivel.uklondriver.features.currentorder

// Members of another version of CurrentOrderPresenter, kept out of the build: they read fields and
// members that no constructor or class of this version has (orderStatesRepository, unreadMessagesRepository,
// getCurrentOrderTabUseCase, orderFeatureToggles, automaticIdleRepository, hasPriorityAccess, isDirectNavigationEnabled,
// isWazeSupported, openOrderIssues, openChat, shouldChangeStatusFirst/changeOrderStatus,
// forwardCloseIdleFlow, resetState/forwardIdleStep/refreshOrderScreen, setOrderByIdleHelpShown, reset), and
// CurrentOrderActivity calls none of them. subscribeOrderStates/subscribeUnreadMessages are rewritten in
// CurrentOrderPresenter.kt on the constructor's use cases.
class CurrentOrderPresenter {
    /**
     * Needs an order, and its orderId is used as the point id. Each event type goes to its own
     * handler, and collection lasts until the scope is cancelled. Calling this twice starts two
     * collectors.
     */
    private fun subscribeOrderStates() {
        val pointId = currentOrder?.orderId ?: return
        getScope()?.launch {
            orderStatesRepository.observeOrderStates(pointId).collect { event ->
                when (event) {
                    is OrderItemStateChanged -> onOrderItemStateChanged(
                        event.orderItemState, event.isCancelledByIdle, event.index
                    )

                    is PointNumberChanged -> onPointNumberChanged(event.pointNumber)
                    is OrderStatusChanged -> onOrderStatusChanged(event.state)
                    is RunningButtonTap -> onRunningButtonTap(event.index)
                }
            }
        }
    }

    /**
     * Needs both an order and its orderItems. The item ids are copied out of the map's keys once,
     * so the observed ids stay fixed for this subscription.
     */
    private fun subscribeUnreadMessages() {
        val order = currentOrder ?: return
        val orderItems = order.orderItems ?: return

        val itemIds = orderItems.keys.toList()

        getScope()?.launch {
            unreadMessagesRepository.observeUnreadMessages(itemIds).collect { unreadCount ->
                getView().showUnreadMessagesCount(unreadCount)
            }
        }
    }

    /**
     * On success, currentOrder is replaced first, so resetState, forwardIdleStep,
     * refreshOrderScreen and refreshOrderState all read the new order, in that order. A failed
     * fetch is caught by runCatching and leaves the order and screen unchanged.
     */
    private fun updateOrder() {
        currentOrder?.orderId?.let { orderId ->
            scope?.launch {
                runCatching {
                    getActiveRideHailingOrderUseCase.execute(orderId)
                }.onSuccess { updatedOrder ->
                    currentOrder = updatedOrder
                    resetState()
                    forwardIdleStep()
                    refreshOrderScreen()
                    refreshOrderState()
                }
            }
        }
    }

    /**
     * With no order the result is false. Otherwise any one condition is enough: with now = 1000
     * and pickupTime = 2000 and both flags true, the result is false; turning either flag off
     * gives true. now equal to pickupTime is not past, because the comparison is strict.
     */
    private fun isOrderExpired(): Boolean {
        val order = currentOrder ?: return false

        val now =
            timeProvider.getTimeMillis()

        return now > order.pickupTime ||
            !firebaseCase.isTicketRouteComplaintEnabled ||
            !driverConfigurationSection.hasPriorityAccess
    }

    /**
     * The analytics event is logged even when there is no order; the issues screen opens only with
     * one.
     */
    fun onIssueClicked() {
        evrivelAnalyticsSection.logInfo("actions_issue")
        currentOrder?.let { order ->
            router.openOrderIssues(order.orderId, isDeliveryOrder())
        }
    }

    /**
     * A delivery-sender chat opens the order chat, which needs an orderId. Every other client is
     * dialled. Client types the when branches don't name log no event but still follow their path.
     */
    fun onClientContactClicked(clientInfo: ClientInfo) {
        val riderId = clientInfo.riderId
        if (isDeliverySenderChat(clientInfo)) {
            when (clientInfo.clientType) {
                ClientInfo.ClientType.DELIVERY_SENDER_CHAT ->
                    evrivelAnalyticsSection.trackEventWithParams("contact_with_rider_chat_tap", buildAnalyticsParams(riderId))

                else -> {
                }
            }
            currentOrder?.orderId?.let { orderId -> router.openChat(orderId, riderId) }
        } else {
            when (clientInfo.clientType) {
                ClientInfo.ClientType.GENERAL,
                ClientInfo.ClientType.DELIVERY_SENDER -> evrivelAnalyticsSection.logInfo("contact_rider_text")

                ClientInfo.ClientType.DELIVERY_RECIPIENT ->
                    evrivelAnalyticsSection.trackEventWithParams("contact_recipient_text", buildAnalyticsParams(riderId))

                else -> {
                }
            }
            router.callClient(clientInfo.phone)
        }
    }

    /**
     * When a status change is due, the click changes status and does not start navigation; the
     * user must click again to navigate.
     */
    fun onNavigateClicked(navigationIndex: Int?) {
        if (shouldChangeStatusFirst()) {
            changeOrderStatus()
        } else {
            startNavigation(navigationIndex)
        }
    }

    /**
     * During an active idle the status changes at once; otherwise the view asks for confirmation
     * first.
     */
    fun onChangeStatusClicked() {
        if (currentOrder?.idle?.isActive == true) {
            changeOrderStatus()
        } else {
            view.showStatusChangeConfirmation()
        }
    }

    /**
     * The event is logged before the order check. Chat info is fetched first and passed to the
     * contacts use case. Each result kind then has its own path, and any other result does
     * nothing.
     */
    fun onContactClicked() {
        evrivelAnalyticsSection.logInfo("contact_rider")

        val order = currentOrder ?: return
        scope?.launch {
            when (val result = getClientsContactsUseCase.execute(
                order,
                getChatInfoUseCase.execute(order.orderItems.values)
            )) {
                GetClientsContactsUseCase.ClientsContactsResult.NoClientsResult -> {
                    forwardCloseIdleFlow()
                }

                is GetClientsContactsUseCase.ClientsContactsResult.SingleClientResult -> {
                    handleElvoLioMaskedNumber(result.clientInfo)
                }

                is GetClientsContactsUseCase.ClientsContactsResult.ClientsListResult -> {
                    dispatchStateEvent(result)
                }

                is GetClientsContactsUseCase.ClientsContactsResult.ClientsMessagingResult -> {
                    showClientsContacts(result)
                }

                else -> {
                }
            }
        }
    }

    fun onConnectRiderClicked() {
        evrivelAnalyticsSection.logInfo("connect_rider_button")
        onContactClicked()
    }

    /**
     * appsFlyerAnalyticsSection.reset() runs whether or not there was an order to cancel.
     */
    fun onCancelSendDeclined() {
        evrivelAnalyticsSection.logInfo("actions_cancel_send")
        currentOrder?.orderId?.let { orderId -> requestCancelByIdle(orderId, false) }
        appsFlyerAnalyticsSection.reset()
    }

    private fun refreshViewState() {
        val position = getCurrentOrderTabUseCase.execute().position
        view.setTabPosition(position)
    }

    /**
     * The availability check runs only after the feature toggle is on, and the suggestion is shown
     * only when both hold.
     */
    internal fun checkIdleFeature() {
        scope?.launch {
            val isAutomaticIdleEnabled = orderFeatureToggles.isAutomaticIdleEnabled()
            if (!isAutomaticIdleEnabled) return@launch
            val isAutomaticIdleAvailable = automaticIdleRepository.isAutomaticIdleAvailable()
            if (isAutomaticIdleAvailable) {
                view.showAutomaticIdleSuggestion()
            }
        }
    }

    /**
     * A missing product or product type gives false, as does an order that is not running.
     */
    private fun isWazeNavigationAvailable(): Boolean {
        val productType = currentOrder?.product?.productType
        val wazeEnabled = productType?.let { ProductType.isWazeSupported(it) } == true
        val isRunning = isOrderRunning()
        return wazeEnabled && isRunning
    }

    fun confirmDoNotShowAutomaticIdleFeature() {
        scope?.launch {
            observeIdleStatusSingleValueUseCase.setOrderByIdleHelpShown(false)
        }
    }
}
