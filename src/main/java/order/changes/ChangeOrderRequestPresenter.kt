/*
 * Shows a pending change request for an order by comparing a current order with a new one, both
 * read from a temporary order store, and lets the driver accept or reject it while a countdown
 * runs. Callers set the ids with setOrderIds and the expiry with setTimeLeft or setExpiresAt.
 * onViewAttached then loads both orders, or closes the router if any id or order is missing.
 * renderOrderChanges diffs the route, payment, bonus, distance and conditions, and raises three
 * change flags that later pick the change type sent with each analytics event. The route diff goes
 * into requestsState, which feeds both the address list and, after onMapReady, the map points.
 */
package order.changes

import app.changeorder.AcceptChangeOrderRequestUseCase
import app.common.OrderFormatter
import app.common.StringUtils
import app.dialog.ColoredDialogFragment
import app.driver.events.DriverListener
import app.driver2.DriverApi.ChangeOrderRequestApi2
import app.driver2.DriverApi.DriverProfileState
import app.driver2.DriverApi.OrderStoreApi
import app.errors.ErrorR
import app.errors.ErrorS
import app.network.base.ScopedPresenter
import app.numeric.millisToSecondsLong
import app.numeric.notEqualsIgnoreScale
import app.order3.ConditionsMapper
import app.order5.OrderChangeState
import app.order5.MapRoutePoint
import app.order5.Order2
import app.order5.PaymentType2
import app.order5.RoutePoint
import app.platform.TimeProvider
import app.route.AddConditionItem
import app.routes.RouteAdapterItem
import timer.CountDownController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

class ChangeOrderRequestPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val externalScope: CoroutineScope,
    private val countDownTimer: CountDownController,
    private val tempOrderSection: OrderStoreApi,
    private val acceptChangeOrderRequestUseCase: AcceptChangeOrderRequestUseCase,
    private val changeOrderRequestSection: ChangeOrderRequestApi2,
    private val timeProvider: TimeProvider,
    private val analyticsTracker: DriverListener,
    private val driverConfigurationSection: DriverProfileState
) : ScopedPresenter<ContactsView, MessageView>(mainDispatcher), CountDownController.CountDownReceiver {
    /**
     * Holds the map-drawing collector so that a repeated onMapReady cancels the old one instead of
     * adding a second.
     */
    private var refreshJob: Job? = null
    /**
     * The three change flags are only ever set to true, by the render helpers; nothing resets
     * them.
     */
    private var conditionsChanged = false
    private var routeChanged = false
    private var paymentTypeChanged = false
    /**
     * Given to the countdown on each scheduleTimer call; setTimeLeft converts its input first,
     * while setExpiresAt stores its input unchanged.
     */
    private var expiresAtMillis = 0L
    private var newOrderId: String? = null
    private var currentOrderId: String? = null
    /**
     * Both orders are assigned only in onViewAttached, so any method that reads them must run
     * after an attach that found both orders.
     */
    private lateinit var currentOrder: Order2
    private lateinit var newOrder: Order2
    /**
     * Each entry pairs a point of the new route with whether it counts as updated; it stays empty
     * until prepareUpdatedRoute runs.
     */
    private val requestsState = MutableStateFlow(emptyList<Pair<RoutePoint, Boolean>>())
    private lateinit var requestId: String

    /**
     * Route wins over conditions and conditions win over payment; if no flag is set, the result
     * still falls back to PAYMENT_TYPE.
     */
    private fun changeType(): ChangeType {
        return when {
            routeChanged -> ChangeType.ROUTE
            conditionsChanged -> ChangeType.CONDITIONS
            else -> ChangeType.PAYMENT_TYPE
        }
    }

    private fun finishWithRequestId(requestId: String) {
        router.showMessage(requestId)
        router.close()
    }

    /**
     * ErrorR, ErrorS and every other error each map to their own message id, which is shown in a
     * red snackbar.
     */
    private fun showError(error: Throwable) {
        val message = when (error) {
            is ErrorR -> 2131953286
            is ErrorS -> 2131953287
            else -> 2131953288
        }
        view.showSnackbar(message, ColoredDialogFragment.ColorSchema.RED)
    }

    /**
     * An accepted status closes the screen with the returned order id; any other status is handled
     * as a failure and its driverException is shown.
     */
    private fun handleStatus(status: OrderChangeState) {
        when (status) {
            is OrderChangeState.OrderChangeAccepted -> finishWithRequestId(status.orderId)
            else -> showError((status as OrderChangeState.OrderChangeFailed).driverException)
        }
    }

    private fun showChangeTypes() {
        // The ids are added in a fixed order (payment, route, conditions), so the list holds at
        // most three ids and is empty when nothing changed.
        val types =
            buildList(3) {
                if (paymentTypeChanged) {
                    add(2131953285)
                }
                if (routeChanged) {
                    add(2131953290)
                }
                if (conditionsChanged) {
                    add(2131953289)
                }
            }
        view.showSelectedIds(types)
    }

    private fun showAddedItems() {
        val formattedConditions =
            buildList {
                val addedConditions =
                    ConditionsMapper.mapConditions(
                        newOrder.additionalConditions,
                        newOrder.product.productType
                    )
                // Despite its name, this holds the current order's conditions; an added condition
                // is any condition of the new order that is not equal to one of these.
                val removedConditions =
                    ConditionsMapper.mapConditions(
                        currentOrder.additionalConditions,
                        currentOrder.product.productType
                    )
                for (added in addedConditions) {
                    if (!removedConditions.contains(added)) {
                        add(
                            AddConditionItem(
                                conditionStringRes = added.conditionStringRes,
                                iconRes = added.iconRes,
                                comment = added.comment,
                                isChanged = true
                            )
                        )
                    }
                }
            }
        // Conditions that exist only in the current order are not shown, and conditionsChanged is
        // set only when something was added.
        if (formattedConditions.isNotEmpty()) {
            conditionsChanged = true
            view.showOptions(formattedConditions)
        }
    }

    private fun showPaymentSummary() {
        val currentPayment = currentOrder.orderCost.amount
        val newPayment = newOrder.orderCost.amount
        val paymentType = currentOrder.orderCost.currencySymbol
        val paymentColorRes = OrderFormatter.paymentTypeColorRes(newOrder.payments.paymentType)
        // When the amounts differ, the current and new formatted amounts go to the action dialog;
        // otherwise only the current amount is shown. The currency symbol always comes from the
        // current order.
        if (currentPayment.value.notEqualsIgnoreScale(newPayment.value)) {
            view.showActionDialog(
                title = currentPayment.formatByPolicy(),
                msg = newPayment.formatByPolicy(),
                btnText = paymentType,
                primaryColorResId = paymentColorRes,
                iconResId = paymentIconRes()
            )
        } else {
            view.showInfoDialog(
                currentPayment.formatByPolicy(),
                paymentType,
                paymentColorRes,
                paymentIconRes()
            )
        }
    }

    /**
     * Order matters: prepareUpdatedRoute must fill requestsState before publishChanges reads it,
     * and the flag-setting steps must run before showChangeTypes lists them.
     */
    private fun renderOrderChanges() {
        prepareUpdatedRoute()
        showPaymentTypeChange()
        showPaymentSummary()
        showDestinationChange()
        showDistanceChange()
        publishChanges()
        showAddedItems()
        showChangeTypes()
    }

    private fun showDistanceChange() {
        val currentMeters = currentOrder.route.distance
        val newMeters = newOrder.route.distance
        // Different distances are both passed to setOffsets; equal positive distances go to
        // setAlpha; equal distances of zero or less show nothing.
        if (currentMeters != newMeters) {
            view.setOffsets(currentMeters, newMeters)
        } else if (currentMeters > 0.0f) {
            view.setAlpha(currentMeters)
        }
    }

    private fun showDestinationChange() {
        // Only the new order's driver bonus is checked, and it is shown only when it is non-null
        // and isBonusAvailable accepts it.
        val newOrderBonus = newOrder.payments.driverBonus
        if (newOrderBonus != null && OrderFormatter.isBonusAvailable(newOrderBonus)) {
            view.showTwoLines(
                newOrderBonus.formatSmart(),
                currentOrder.orderCost.currencySymbol
            )
        }
    }

    private fun showPaymentTypeChange() {
        val currentType = currentOrder.payments.paymentType
        val newType = newOrder.payments.paymentType
        // Only a real change sets paymentTypeChanged and shows the old and new labels.
        if (currentType != newType) {
            paymentTypeChanged = true
            val oldPaymentTypeR = paymentTypeLabel(currentType)
            val newPaymentTypeR = paymentTypeLabel(newType)
            view.showToast(oldPaymentTypeR, newPaymentTypeR)
        }
    }

    private fun prepareUpdatedRoute() {
        val oldRoute = currentOrder.route.points
        val newRoute = newOrder.route.points
        // zip stops at the shorter route, so only the shared prefix is compared by address.
        val firstRoute = newRoute.zip(oldRoute)
        val changeIndex = firstRoute.indexOfFirst { it.first.address != it.second.address }
        val firstAddressIdx = if (changeIndex == -1) Int.MAX_VALUE else changeIndex
        // Example: old A,B,C and new A,X,C,D give changeIndex 1, so X, C and D are flagged. Old
        // A,B,C and new A,B,C,D match in full, so changedIndex is min(3, 4) = 3 and only D is
        // flagged.
        val changedIndex = min(oldRoute.size, min(newRoute.size, firstAddressIdx))
        // Every point from the first differing address onward counts as updated
        val updated =
            newRoute.mapIndexed { index, vo ->
                vo to (index >= changedIndex)
            }
        // A shorter new route flags no point, for example old A,B,C and new A,B gives changedIndex
        // 2, so the size check is what still marks the route as changed.
        if (updated.any { it.second } || oldRoute.size != newRoute.size) {
            routeChanged = true
        }
        requestsState.value = updated
    }

    fun onAcceptClicked() {
        analyticsTracker.trackEventWithParams(
            "confirm_order_change",
            mapOf(
                "order_id" to currentOrder.orderId,
                "order_change_type" to changeType().analyticsName()
            )
        )
        // If the presenter has no scope, nothing is launched and no progress is shown.
        // invokeOnCompletion hides the progress however the job ends.
        scope
            ?.launch {
                view.showProgress()
                // A thrown exception from the use case goes to showError, while a returned status,
                // failed or not, goes to handleStatus.
                runCatching {
                    withContext(ioDispatcher) {
                        acceptChangeOrderRequestUseCase.execute(
                            newOrder.orderId,
                            requestId
                        )
                    }
                }
                    .onSuccess { status -> handleStatus(status) }
                    .onFailure { error -> showError(error) }
            }?.invokeOnCompletion { view.hideProgress() }
    }

    fun onChangesRejected() {
        analyticsTracker.trackEventWithParams(
            "order_change_button_decline",
            mapOf(
                "order_id" to currentOrder.orderId,
                "order_change_type" to changeType().analyticsName()
            )
        )
        // The reject call runs on externalScope, not on the presenter's scope, and the router
        // closes right away without waiting for it; any failure is caught and dropped.
        externalScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    changeOrderRequestSection.rejectChangeOrderRequest(
                        newOrder.orderId,
                        requestId
                    )
                }
            }
        }
        router.close()
    }

    fun onChangeTimeExpired() {
        analyticsTracker.trackEventWithParams(
            "order_change_time_expired",
            mapOf(
                "order_id" to currentOrder.orderId,
                "order_change_type" to changeType().analyticsName()
            )
        )
        router.close()
    }

    /**
     * Only the new temp order is removed from the store; the current order is left in place. A
     * screen that is only being recreated, e.g. turned, keeps it for its next instance.
     */
    override fun onRouterDetached(router: MessageView) {
        countDownTimer.stop()
        // Config-change check: newOrderId may be null here, in which case nothing is removed.
        if (!router.isChangingConfigurations()) newOrderId?.let(tempOrderSection::removeOrderById)
        super.onRouterDetached(router)
    }

    fun onMapReady() {
        refreshJob?.cancel()
        // The StateFlow delivers its current value at once and then each new route diff; the
        // updated flag is ignored for the map.
        refreshJob = scope?.launch {
            getRequestsFlow().collect { requests ->
                val routePoints =
                    requests.map { (vo, _) ->
                        MapRoutePoint(vo.latitude.toDouble(), vo.longitude.toDouble())
                    }
                // A null comment becomes an empty string, so the view always gets a one-item
                // comment list.
                val additionalOrderInfo = newOrder.comment.orEmpty()
                val comments = listOf(additionalOrderInfo)
                view.showSections(routePoints, comments)
            }
        }
    }

    fun onReturnClicked() {
        analyticsTracker.trackEventWithParams(
            "order_change_button_return",
            mapOf(
                "order_id" to currentOrder.orderId,
                "order_change_type" to changeType().analyticsName()
            )
        )
    }

    fun onRefuseToConfirm() {
        analyticsTracker.trackEventWithParams(
            "refuse_to_confirm_order_change",
            mapOf(
                "order_id" to currentOrder.orderId,
                "order_change_type" to changeType().analyticsName()
            )
        )
        // Only the analytics event and showEmpty happen here; the router stays open.
        view.showEmpty()
    }

    fun setTimeLeft(expiresInMillis: Long) {
        // A zero input leaves the previous expiry unchanged.
        if (expiresInMillis != 0L) {
            // The remaining time is measured from now, plus the configured extra seconds: for
            // example, an input of 1,000,000 with the clock at 940,000 and 5 extra seconds gives
            // 60,000 + 5,000 = 65,000.
            expiresAtMillis =
                (expiresInMillis - timeProvider.timeMillis + StringUtils.intSecondsToMillis(
                    driverConfigurationSection.getChangeOrderRequestExtraSeconds()
                ))
        }
    }

    override fun onRouterAttached(router: MessageView) {
        super.onRouterAttached(router)
        // The countdown starts on every router attach, using whatever expiresAtMillis holds at
        // that moment.
        scheduleTimer()
    }

    override fun onViewAttached(view: ContactsView) {
        super.onViewAttached(view)
        // showRetry is called before any check, so it runs even when the router is closed right
        // after.
        view.showRetry()
        if (hasAllIds()) {
            val newTempOrder = tempOrderSection.findOrder(newOrderId!!)
            val oldTempOrder = tempOrderSection.findOrder(currentOrderId!!)
            val anyAbsent = newTempOrder == null || oldTempOrder == null
            if (anyAbsent) {
                router.close()
            } else {
                newOrder = newTempOrder
                currentOrder = oldTempOrder
                renderOrderChanges()
            }
        } else {
            router.close()
        }
    }

    fun setOrderIds(
        currentOrderId: String?,
        newOrderId: String?,
        requestId: String?
    ) {
        this.currentOrderId = currentOrderId
        this.newOrderId = newOrderId
        // A null requestId keeps any earlier value, while both order ids are always overwritten,
        // even with null.
        requestId?.let { this.requestId = it }
    }

    private fun getRequestsFlow(): StateFlow<List<Pair<RoutePoint, Boolean>>> {
        return requestsState.asStateFlow()
    }

    private fun paymentIconRes(): Int {
        // The icon follows the new order's payment type; CASH and any unlisted type share the
        // fallback icon.
        return when (newOrder.payments.paymentType) {
            PaymentType2.CASHLESS -> 2131231195
            PaymentType2.MIXED -> 2131231302
            PaymentType2.COMPENSATION -> 2131231200
            else -> 2131231198
        }
    }

    private fun paymentTypeLabel(paymentType: PaymentType2): Int {
        return when (paymentType) {
            PaymentType2.CASH -> 2131953281
            PaymentType2.CASHLESS -> 2131953282
            PaymentType2.MIXED -> 2131953283
            else -> -1
        }
    }

    private enum class ChangeType {
        ROUTE,
        CONDITIONS,
        PAYMENT_TYPE;

        fun analyticsName(): String = when (this) {
            ROUTE -> "route_changed"
            CONDITIONS -> "conditions_changed"
            PAYMENT_TYPE -> "payment_type_changed"
        }
    }

    private fun hasAllIds(): Boolean {
        // requestId is lateinit, so it is tested with isInitialized instead of a null check.
        return currentOrderId != null && newOrderId != null && this::requestId.isInitialized
    }

    private fun scheduleTimer() {
        // The receiver is this presenter, and it ticks every 1,000 ms, which drives onTick and
        // onFinish.
        countDownTimer.start(
            this,
            expiresAtMillis,
            1_000L
        )
    }

    fun restartTimer() {
        scheduleTimer()
    }

    /**
     * The new value takes effect only at the next scheduleTimer, meaning a router attach or
     * restartTimer.
     */
    fun setExpiresAt(expiresAtMillis: Long) {
        this.expiresAtMillis = expiresAtMillis
    }

    override fun onTick(millisUntilFinished: Long) {
        // The title shows the time left in whole seconds, as converted by millisToSecondsLong.
        view.showTitle(millisUntilFinished.millisToSecondsLong().toString())
    }

    override fun onFinish() {
        // When the countdown ends, only the loading state is hidden; closing the screen is left to
        // onChangeTimeExpired.
        view.hideLoading()
    }

    private fun publishChanges() {
        // Each route point becomes an item of its address and type; the updated flag is dropped
        // here.
        val adapterItems = requestsState.value.map { (point, _) -> RouteAdapterItem(point.address, point.type) }
        view.showItems(adapterItems)
    }
}
