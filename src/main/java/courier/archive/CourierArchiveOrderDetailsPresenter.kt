/*
 * Shows one archived courier order: it loads the order by its number, then renders its status,
 * delivery route, payment breakdown and date into the view, and it can send a road accident ticket
 * for the loaded order. setOrderNumber stores the number and starts a load; a null number closes
 * the screen through the router. The use case runs on ioDispatcher inside the presenter scope, and
 * a successful load stores the order in a field before rendering. The stored order field is later
 * read by showAddresses, the tip check and the accident ticket flow.
 */
package courier.archive

import app.common.OrderFormatter
import app.common.secondsToMillis
import app.domain.OrderKind
import app.errors.BonusException
import app.money.MoneyAmount
import app.network.base.NetworkAwarePresenter
import app.order5.MapRoutePoint
import app.order5.Order
import app.order5.Order.Route.CourierRoute
import app.order5.Order.Route.DeliveryRoute
import app.order5.Order.Route.SimpleRoute
import app.order5.PaymentType2
import app.order5.collectPaidItems
import app.order5.hasMultipleDropOffs
import app.order5.isBonusExcluded
import app.payment4.PaymentDetails
import app.platform.BooleanSupplier
import app.pricing.PriceCalculator
import app.courier.navigation.StatusMessageResolver
import app.time.TimeFormatter
import app.ticket.AccidentTicketSender
import app.ui2.CheckMarkStyle
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.OrderArchiveUseCase
import courier.orders.CourierRouteAdapterItem
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourierArchiveOrderDetailsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    networkAvailabilityUseCase: BooleanSupplier,
    private val dateTimeUseCase: TimeFormatter,
    private val getArchiveOrderUseCase: OrderArchiveUseCase,
    private val getCurrencySymbolByCodeUseCase: GetCurrencyNameUseCase,
    private val sendCourierRoadAccidentTicketUseCase: AccidentTicketSender,
) : NetworkAwarePresenter<CourierArchiveOrderDetailsView, CourierArchiveOrderDetailsRouter>(
    mainDispatcher = mainDispatcher,
    isNetworkAvailable = networkAvailabilityUseCase,
) {

    /**
     * Set only when a fetch succeeds; stays null until then, so the address and accident actions
     * do nothing before the first load.
     */
    private var order: Order? = null
    private var orderNumber: String? = null

    /**
     * Reloads with the stored number, or closes the screen when no number was given.
     */
    fun loadOrder() {
        orderNumber?.let { orderNumber -> fetchArchiveOrder(orderNumber) }
            ?: router.close()
    }

    private fun fetchArchiveOrder(orderNumber: String) {
        view.showProgress()
        // invokeOnCompletion hides the progress once the job ends, whether it succeeded, failed or
        // was cancelled.
        val unsubscribe = scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getArchiveOrderUseCase.execute(
                        orderId = orderNumber,
                        orderType = OrderKind.COURIER
                    )
                }
            }.onSuccess { order ->
                this@CourierArchiveOrderDetailsPresenter.order = order
                // The field is assigned first because showTipPrompt reads the stored order rather
                // than its argument.
                showOrder(order)
            }.onFailure { error ->
                view.showFetchError()
            }
        }
        unsubscribe?.invokeOnCompletion { view.hideProgress() }
    }

    /**
     * Each call triggers a fresh load, so passing null closes the screen.
     */
    fun setOrderNumber(orderNumber: String?) {
        this.orderNumber = orderNumber
        loadOrder()
    }

    /**
     * Used by the accident ticket flow: a BonusException shows the network error, and any other
     * error shows the generic one.
     */
    private fun handleFetchError(error: Throwable) {
        when (error) {
            is BonusException -> view.showNetworkError()
            else -> view.showGenericError()
        }
    }

    /**
     * The view is cleared first so that a reload does not stack old route or payment rows, and
     * showContent comes last once every section has been filled.
     */
    private fun showOrder(order: Order) = with(view) {
        clearRoute()
        clearDetails()
        showStatusIcon(
            statusMessage = StatusMessageResolver
                .getStatusMessageRes(
                    statusType = order.status,
                    cancellation = order.cancellation
                )
        )

        val route = order.route
        // Route points and the summed price exist only for delivery routes; other route kinds skip
        // both.
        if (route is Order.Route.DeliveryRoute) {
            showRoute(route)
            showTotalPrice(route)
        }

        showPaymentMethod(
            order = order,
            currencySymbol = getCurrencySymbolByCodeUseCase.execute(order.cost.currencyCode)
        )

        showTipPrompt(order)

        // pickupTime is in seconds and the formatter takes milliseconds, so 1700000000 becomes
        // 1700000000000.
        showOrderDate(dateTimeUseCase.formatTimestamp(order.pickupTime.secondsToMillis()))

        showPassengerInfo()
        showContent()
    }

    /**
     * Sums the amounts of the paid items, for example 150.50 + 49.50 = 200.00, and takes the
     * currency symbol from the first item; nothing is shown when no item is paid.
     */
    private fun showTotalPrice(route: DeliveryRoute) {
        val payments = route.collectPaidItems()
        if (payments.isNotEmpty()) {
            val totalPrice: MoneyAmount = MoneyAmount(
                payments
                    .map { it.amount.value }
                    .fold(BigDecimal.ZERO, BigDecimal::add)
            )

            view.showPrice(
                price = totalPrice.formatByPolicy(),
                currencySymbol = payments.firstOrNull()?.currencySymbol ?: EMPTY,
                hasMultipleDropOffs = route.hasMultipleDropOffs
            )
        }
    }

    /**
     * Maps each point to an adapter item with its address, type and state, then reports the point
     * count and route distance.
     */
    private fun showRoute(route: DeliveryRoute) {
        view.setRoutePoints(
            route.routePoints.map { routePoint ->
                CourierRouteAdapterItem(
                    routePoint.addressName,
                    routePoint.type,
                    routePoint.state
                )
            }
        )
        view.showRouteSummary(
            pointsCount = route.routePoints.size,
            distance = route.distance
        )
    }

    private fun showCompensationPayment(order: Order, currencySymbol: String) = with(view) {
        showCompensation(
            compensation = order.cost.amount.formatByPolicy(),
            currencySymbol = currencySymbol
        )
        showReceipt(order = order, currencySymbol = currencySymbol)
    }

    private fun showCashPayment(
        order: Order,
        currencySymbol: String
    ) {
        val cashAmount: MoneyAmount = order.cost.amount
        view.showCashPaymentDetails(
            cash = cashAmount.formatByPolicy(),
            currencySymbol = currencySymbol
        )
        showReceipt(order = order, currencySymbol = currencySymbol)
    }

    /**
     * The tip button appears only when all three hold: the driver cancelled, the cancellation has
     * rejected set to true, and the order is optional.
     */
    private fun showTipPrompt(
        order: Order
    ) {
        if (isCancelledByDriver() && hasCompensation(order) && order.isOptional) {
            view.showTipButton()
        }
    }

    /**
     * Reads the stored order; a missing order or cancellation yields false.
     */
    private fun isCancelledByDriver() =
        order?.cancellation?.initiator == Order.Cancellation.CancellationInitiator.DRIVER

    /**
     * A null cancellation or a rejected value that is not true counts as no compensation.
     */
    private fun hasCompensation(order: Order) =
        order.cancellation?.rejected == true

    private fun showPaymentMethod(
        order: Order,
        currencySymbol: String
    ) {
        // A cancelled order shows only the cancelled state and skips both the cancel button and
        // the payment breakdown.
        if (order.isCanceled()) {
            view.showCancelledState()
        } else {
            // The button is visible only when a driver bonus is available and the order is not
            // excluded from the bonus.
            view.showCancelButton(
                order = order,
                visible = OrderFormatter.isBonusAvailable(driverBonus = order.payments.driverBonus) && !order.isBonusExcluded()
            )
            // Cash, mixed and compensation payments also get a receipt; cashless and any other
            // type show only the amount.
            when (order.payments.paymentType) {
                PaymentType2.CASH -> showCashPayment(
                    order = order,
                    currencySymbol = currencySymbol
                )
                PaymentType2.CASHLESS -> showCashlessPayment(
                    order = order,
                    currencySymbol = currencySymbol
                )
                PaymentType2.MIXED -> showMixedPayment(
                    order = order,
                    currencySymbol = currencySymbol
                )
                PaymentType2.COMPENSATION -> showCompensationPayment(
                    order = order,
                    currencySymbol = currencySymbol
                )
                else -> showOtherPayment(
                    order = order,
                    currencySymbol = currencySymbol
                )
            }
        }
    }

    private fun showMixedPayment(
        order: Order,
        currencySymbol: String
    ) = with(view) {
        showMixedPaymentDetails(
            cash = order.cost.amount.formatByPolicy(),
            currencySymbol = currencySymbol
        )
        showReceipt(order = order, currencySymbol = currencySymbol)
    }

    private fun showCashlessPayment(
        order: Order,
        currencySymbol: String
    ) {
        view.showCashless(
            amount = order.cost.amount.formatByPolicy(),
            currencySymbol = currencySymbol
        )
    }

    private fun showOtherPayment(
        order: Order,
        currencySymbol: String
    ) {
        view.showOtherPaymentDetails(
            cash = order.cost.amount.formatByPolicy(),
            currencySymbol = currencySymbol
        )
    }

    private fun Order.isCanceled() =
        status == Order.OrderStatus.CANCELED

    /**
     * A new calculator splits the order cost against the rider fares; the receipt rows appear only
     * when the resulting wallet amount is non-zero.
     */
    private fun showReceipt(order: Order, currencySymbol: String) {
        val paymentDetails: PaymentDetails = PriceCalculator().calculateTotalPrice(
            orderCost = order.cost.amount,
            riderFares = order.payments.riderFares
        )
        if (!paymentDetails.walletAmount.isZero) {
            view.showReceiptDetails(
                payment = paymentDetails,
                currencySymbol = currencySymbol
            )
        }
    }

    fun openArchiveOrder() {
        // Does nothing until an order number has been set.
        val orderNumber: String = this.orderNumber ?: return
        router.openOrderChat(orderNumber = orderNumber)
    }

    fun showAddresses() {
        // The when is an expression, so it must cover every route case; only delivery routes yield
        // map points, and simple routes, courier routes or no order yield an empty list.
        val addresses: List<MapRoutePoint> = when (val route = order?.route) {
            is DeliveryRoute ->
                route.routePoints.map { routePoint ->
                    MapRoutePoint(
                        lat = routePoint.lat.toDouble(),
                        lng = routePoint.lng.toDouble()
                    )
                }
            is SimpleRoute, is CourierRoute, null -> emptyList()
        }
        val polyline = order?.route?.polyline
        // Without a polyline the address list is not shown at all, even when points exist.
        if (polyline != null) {
            view.showAddressList(
                addresses = addresses,
                polyline = listOf(polyline)
            )
        }
    }

    fun onAccidentInformingDialogConfirmed() {
        // Returns early when no order has loaded yet, so no progress is shown in that case.
        val orderId = order?.id ?: return
        view.showProgress()
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    sendCourierRoadAccidentTicketUseCase.sendAccidentTicket(
                        orderId = orderId
                    )
                }
            }.onSuccess {
                // Progress is hidden in both branches before the result is shown, because the
                // success path reuses the progress view for the check mark.
                view.hideProgress()
                showRoadAccidentSent()
            }.onFailure { error ->
                view.hideProgress()
                handleFetchError(error)
            }
        }
    }

    /**
     * Runs in its own coroutine, showing the check mark style for SHOW_CHECK_MARK_MILLIS and then
     * hiding it.
     */
    private fun showRoadAccidentSent() {
        scope?.launch {
            view.showProgress(CheckMarkStyle.CHECK_MARK)
            delay(SHOW_CHECK_MARK_MILLIS)
            view.hideProgress()
        }
    }

    /**
     * Reporting an order problem sends the road accident ticket for the shown order.
     */
    fun onOrderProblemsClicked() = onAccidentInformingDialogConfirmed()

    /**
     * The buyout row's action (several drop-offs): the info dialog, whose button opens the buyout details.
     */
    fun onRetryClicked() {
        // Only delegates to the view's back navigation.
        view.navigateBack()
    }

    companion object {

        /**
         * Duration in milliseconds that the success check mark stays visible.
         */
        private const val SHOW_CHECK_MARK_MILLIS: Long = 1000
        private const val EMPTY: String = ""
    }
}
