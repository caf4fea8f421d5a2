/*
 * Drives the screen shown after an order finishes: it loads the active order, shows its payment
 * amounts and currency, sends analytics events and submits the driver's star rating before
 * leaving. The host must call setOrderInfo before onTakeView, because onTakeView closes the screen
 * when orderId or orderNumber is still null. A successful load is stored in currentOrder, which
 * the currency lookup, the cashless branch and releaseActiveOrder read later. The load then flows
 * through resolveOrderPrice into handlePaymentMethod, which picks the amount display by payment
 * type, and then into the prefill check and the order-finished event. Choosing a rating leads
 * through ratePassenger to prepareAndClose, which drops the order locally and then shows retry or
 * closes, depending on whether active orders remain.
 */
package app.courier.orders

import app.common.OrderFormatter
import app.domain.OrderKind
import app.domain.deliverycontact.GetDeliveryContactAbAnalyticsUseCase
import app.domain.deliverycontact.RemoveDeliveryContactAbAnalyticsUseCase
import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import app.driver.events.DriverListener
import app.driver2.DriverApi
import app.money.MoneyAmount
import app.network.base.NetworkAwarePresenter
import app.numeric.isNegative
import app.numeric.millisToSecondsLong
import app.order5.ActiveOrder
import app.order5.DecomposedPrice
import app.order5.DeliveryOrder
import app.order5.Order2
import app.order.PaymentType
import app.platform.BooleanSupplier
import app.pricing.PriceCalculator
import app.rider2.IsNeedPrefillRiderRatingUseCase
import app.rider2.RiderRatingSubmitter
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetActiveOrderUseCase
import app.usecase2.GetActiveOrdersUseCase
import app.usecase2.GetUsabillaCustomProperties
import app.usecase2.IsShowDecomposedPriceUseCase
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RatingPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    private val rateRiderUseCase: RiderRatingSubmitter,
    private val appsFlyerAnalyticsSection: DriverApi.DriverEventListener,
    private val activeOrderSection: DriverApi.OrderApi,
    private val getActiveOrderUseCase: GetActiveOrderUseCase,
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase,
    private val firebaseAnalyticsSection: DriverApi.DeviceTokenApi,
    private val driverConfigurationSection: DriverApi.DriverProfileState,
    private val getUsabillaCustomProperties: GetUsabillaCustomProperties,
    private val getChainOfOrdersFilterStateUseCase: GetChainOfOrdersFilterStateUseCase,
    private val evrivelAnalyticsTracker: DriverListener,
    private val isShowDecomposedPriceUseCase: IsShowDecomposedPriceUseCase,
    private val getDeliveryContactABAnalyticsUseCase: GetDeliveryContactAbAnalyticsUseCase,
    private val removeDeliveryContactABAnalyticsUseCase: RemoveDeliveryContactAbAnalyticsUseCase,
    private val shouldRestrictScreenCaptureUseCase: FirebaseFeatureChecker,
    private val isNeedPrefillRiderRatingUseCase: IsNeedPrefillRiderRatingUseCase,
) : NetworkAwarePresenter<OrderOptionsView, CloseOnlyView>(mainDispatcher, isNetworkAvailable) {
    /**
     * Set only by setOrderInfo; together with orderNumber it must be non-null for onTakeView to
     * load anything.
     */
    private var orderId: String? = null
    /**
     * Used both as the rating target in ratePassenger and as the fare lookup key in
     * resolveOrderPrice.
     */
    private var orderNumber: String? = null
    private var currentOrder: ActiveOrder? = null
    /**
     * Stays UNSPECIFIED until setOrderInfo runs; it selects the loader's order type and the
     * finished-order event name.
     */
    private var orderType = OrderKind.UNSPECIFIED

    override fun onViewAttached(view: OrderOptionsView) {
        super.onViewAttached(view)
        view.hideProgress()
    }

    /**
     * Places the delivery's cash payment by sign. A negative value goes to the third slot and any
     * other value to the second, both as absolute values. For example, cash -4.00 shows 4.00 in
     * the third slot. The order's full cost then goes to the confirmation.
     */
    private fun showPaymentAmount(order: DeliveryOrder) {
        val amount = order.orderCost.amount.formatByPolicy()
        val cashAmount = order.payments.amount.value
        val amounts = MoneyAmount(cashAmount)

        if (amounts.value.isNegative()) {
            view.showAmounts(
                third = amounts.formatByPolicy(isAbsValue = true),
                currency = getOrderReference(),
            )
        } else {
            view.showAmounts(
                second = amounts.formatByPolicy(isAbsValue = true),
                currency = getOrderReference(),
            )
        }

        view.showConfirmation(order.isDelivery, amount, getOrderReference())
    }

    /**
     * A null bonus, or one that isBonusAvailable rejects, shows nothing.
     */
    private fun showTip(amount: MoneyAmount?) {
        if (amount != null && OrderFormatter.isBonusAvailable(amount)) {
            view.showSnackbar(amount.formatByPolicy(), getOrderReference())
        }
    }

    /**
     * Chooses the amount display by payment type and always ends by showing the call dialog with
     * finalAmount. For example, with a full cost of 20.00 and a cash part of 5.00, CASH shows
     * 20.00 and MIXED shows 5.00.
     */
    private fun handlePaymentMethod(
        order: ActiveOrder,
        amount: MoneyAmount,
        cashAmount: MoneyAmount,
    ) {
        var finalAmount = amount
        val type: PaymentType
        val isDelivery: Boolean

        // Only Order2 and DeliveryOrder carry a payment type; any other ActiveOrder becomes
        // UNKNOWN and falls into the error branch below.
        when (order) {
            is Order2 -> {
                type = order.payments.paymentType
                isDelivery = false
            }
            is DeliveryOrder -> {
                type = order.payments.paymentType
                isDelivery = true
            }
            else -> {
                type = PaymentType.UNKNOWN
                isDelivery = false
            }
        }

        when (type) {
            PaymentType.CASH -> {
                view.setCallButtonVisible(isDelivery)
                view.showConfirmation(
                    true,
                    order.orderCost.amount.formatByPolicy(),
                    getOrderReference(),
                )
            }
            PaymentType.CASHLESS -> {
                handleCashlessPayment()
            }
            // Only these two types switch the dialog amount from the full cost to the cash part.
            PaymentType.MIXED, PaymentType.COMPENSATION -> {
                view.setCallButtonVisible(isDelivery)
                showFinalPrice(order)
                finalAmount = cashAmount
            }
            else -> {
                // Unhandled types, including UNKNOWN, show the enum name as the error, and the two
                // calls after this block still run.
                view.showError(type.name)
            }
        }

        view.setRefreshing(order.isDelivery)
        view.showCallDialog(finalAmount.formatByPolicy(), getOrderReference())
    }

    /**
     * Reads the stored currentOrder rather than the order handed to handlePaymentMethod. Sending
     * is disabled for Order2 and enabled for DeliveryOrder; any other type does nothing.
     */
    private fun handleCashlessPayment() {
        val currentOrder = currentOrder

        if (currentOrder is Order2) {
            view.setSendEnabled(false)
            handlePaymentDetailsCashless(currentOrder.decomposedPrice)
        } else if (currentOrder is DeliveryOrder) {
            view.setSendEnabled(true)
            handlePaymentDetailsCashless(currentOrder.decomposedPrice)
        }
    }

    /**
     * When reached from handlePaymentMethod the type is MIXED or COMPENSATION, so the CASHLESS
     * checks always pass for these two order classes.
     */
    private fun showFinalPrice(order: ActiveOrder) {
        if (order is Order2 && order.payments.paymentType != PaymentType.CASHLESS) {
            showCompensatedPrice(order)
        } else if (order is DeliveryOrder && order.payments.paymentType != PaymentType.CASHLESS) {
            showPaymentAmount(order)
        }
    }

    /**
     * The caller passes orderNumber as orderItemId. For Order2 the cash part is the fare with that
     * item id; when no fare matches, an error event is logged and zero is used instead.
     * DeliveryOrder uses its payments amount directly.
     */
    private fun resolveOrderPrice(
        order: ActiveOrder,
        orderItemId: String,
    ) {
        val fullAmount = order.orderCost.amount
        val cash: MoneyAmount = when (order) {
            is Order2 -> order.payments.riderFares.find { it.orderItemId == orderItemId }?.cashAmount
            is DeliveryOrder -> order.payments.amount
            else -> MoneyAmount.zero
        } ?: run {
            trackMissingCashError()
            MoneyAmount.zero
        }

        handlePaymentMethod(order, fullAmount, cash)

        // Other order types show no bonus.
        when (order) {
            is Order2 -> showTip(order.payments.driverBonus)
            is DeliveryOrder -> showTip(order.payments.driverBonus)
        }
    }

    /**
     * Runs only when the prefill use case returns true; the content then switches to the empty
     * state and the map.
     */
    private suspend fun handleRating() {
        if (isNeedPrefillRiderRatingUseCase.execute()) {
            view.showEmptyState()
            view.showMap()
        }
    }

    /**
     * Sums the cash part of every rider fare. Fares of 3.50 and -1.00 give 2.50, shown in the
     * second slot. A sum of -2.00 shows 2.00 in the third slot.
     */
    private fun showCompensatedPrice(order: Order2) {
        val amount = order.orderCost.amount
        val cashSum = order.payments.riderFares.fold(BigDecimal.valueOf(0L)) { acc, rider ->
            acc.add(rider.cashAmount.value)
        }
        val cashAmount = MoneyAmount(cashSum)

        if (cashAmount.value.isNegative()) {
            view.showAmounts(
                third = cashAmount.formatByPolicy(isAbsValue = true),
                currency = getOrderReference(),
            )
        } else {
            view.showAmounts(
                second = cashAmount.formatByPolicy(),
                currency = getOrderReference(),
            )
        }

        view.showConfirmation(order.isDelivery, amount.formatByPolicy(), getOrderReference())
    }

    /**
     * Called only from resolveOrderPrice when no rider fare matches; it logs a fixed error message
     * through the device-token section.
     */
    private fun trackMissingCashError() {
        firebaseAnalyticsSection.logEventWithProperties(
            event = "firebase_error_event",
            properties = hashMapOf(
                "firebase_error_message" to "RatingPresenter.trackErrorGetCashFromPassengerIsNull; cash from passenger is null",
            ),
        )
    }

    /**
     * Falls back to an empty string while no order is loaded or the cost has no symbol.
     */
    private fun getOrderReference(): String = currentOrder?.orderCost?.currencySymbol ?: ""

    /**
     * Runs asynchronously and shows nothing unless the decomposed-price check returns true, the
     * calculator returns a result, and the wallet amount is non-zero. A missing cashless amount
     * leaves the first slot empty.
     */
    private fun handlePaymentDetailsCashless(decomposedPrice: DecomposedPrice?) {
        scope?.launch {
            if (isShowDecomposedPriceUseCase.execute()) {
                val amountsNullable = PriceCalculator().fromDecomposedPrice(decomposedPrice)
                if (amountsNullable != null && !amountsNullable.walletAmount.isZero) {
                    val cashlessOnly = amountsNullable.cashlessAmount?.formatByPolicy()
                        ?: ""

                    view.showAmounts(
                        first = cashlessOnly,
                        second = amountsNullable.walletAmount.formatByPolicy(),
                        currency = getOrderReference(),
                    )
                }
            }
        }
    }

    private fun sendUsabillaEvent() {
        scope?.launch {
            // Fires only when exactly one order is counted and the chain-of-orders filter state is
            // off.
            if (activeOrderSection.getOrderCount() != 1) return@launch

            if (getChainOfOrdersFilterStateUseCase.execute()) return@launch

            val eventName = if (orderType == OrderKind.DELIVERY) {
                "finished_active_delivery"
            } else {
                "finished_active_ride"
            }

            view.trackEvent(eventName, getUsabillaCustomProperties.execute())
        }
    }

    /**
     * onStop is called before the rating is handled, whether or not the rating is then submitted.
     */
    fun onRatingSelected(rating: Float) {
        appsFlyerAnalyticsSection.onStop()
        ratePassenger(rating)
    }

    // Shows the message matching the number of selected stars
    fun showRatingMessage(rating: Float) {
        // Nothing is shown while the profile feature check is off. The rating is truncated, so 3.7
        // picks the three-star message, five stars shows the map, and values below 1 or above 5
        // match no branch.
        if (driverConfigurationSection.isFeatureEnabled()) {
            when (rating.toInt()) {
                1 -> {
                    view.showOneStarMessage()
                }
                2 -> {
                    view.showTwoStarsMessage()
                }
                3 -> {
                    view.showThreeStarsMessage()
                }
                4 -> {
                    view.showFourStarsMessage()
                }
                5 -> {
                    view.showMap()
                }
            }
        }
    }

    /**
     * The capture restriction is applied before the null check, so it also takes effect when the
     * screen closes at once.
     */
    override fun onTakeView(view: OrderOptionsView) {
        super.onTakeView(view)

        showCaptureRestriction()

        if (orderId == null || orderNumber == null) {
            router.close()
            return
        }

        scope?.launch {
            view.showProgress()

            // Any failure of the order load closes the screen instead of showing an error.
            runCatching {
                getActiveOrderUseCase.execute(
                    orderId = checkNotNull(orderId),
                    orderType = orderType,
                )
            }.onSuccess { order -> handleSuccess(order) }
                .onFailure { router.close() }
        }?.invokeOnCompletion {
            // Runs when the launched job completes, whether it succeeded, failed or was cancelled,
            // so progress never stays visible after the load ends.
            view.hideProgress()
        }
    }

    private fun showCaptureRestriction() {
        if (shouldRestrictScreenCaptureUseCase.isEnabled()) {
            view.restrictScreenCapture()
        }
    }

    /**
     * The order is stored first because the price helpers read currentOrder for the currency and
     * the cashless branch. Without orderNumber no price is shown, but the prefill check and the
     * event still run.
     */
    private suspend fun handleSuccess(order: ActiveOrder) {
        currentOrder = order
        orderNumber?.let { resolveOrderPrice(order, it) }

        handleRating()
        sendUsabillaEvent()
    }

    /**
     * Must precede onTakeView. It also starts contact analytics right away, so it needs a live
     * scope to have any effect.
     */
    fun setOrderInfo(orderId: String?, orderNumber: String?, orderType: OrderKind) {
        this.orderId = orderId
        this.orderNumber = orderNumber
        this.orderType = orderType

        trackContactABAnalytics()
    }

    /**
     * Without an orderId, or while scope is null, nothing is sent.
     */
    private fun trackContactABAnalytics() {
        val orderId = orderId ?: return
        scope?.launch {
            runCatching {
                val analytics = getDeliveryContactABAnalyticsUseCase.execute(orderId)
                if (analytics != null) {
                    evrivelAnalyticsTracker.trackEventWithParams(
                        eventName = "delivery_driver_calls_time_on_screen",
                        params = mapOf(
                            "test_variant" to analytics.testVariant,
                            "duration" to analytics.timeOnScreen.millisToSecondsLong(),
                            "contacts_max_count" to analytics.maxContactsCount,
                        ),
                    )
                    evrivelAnalyticsTracker.trackEventWithParams(
                        eventName = "delivery_driver_calls_count",
                        params = mapOf(
                            "test_variant" to analytics.testVariant,
                            "calls_count" to analytics.tapsOnCallCount,
                            "contacts_max_count" to analytics.maxContactsCount,
                        ),
                    )
                    // The stored analytics are removed only after both events are tracked. If
                    // tracking throws, runCatching swallows the error and the record is kept.
                    removeDeliveryContactABAnalyticsUseCase.execute(orderId)
                }
            }
        }
    }

    private fun ratePassenger(rating: Float) {
        // A rating of 0.1 or below, such as 0 from an untouched bar, skips submission and goes
        // straight to closing.
        val isPositive = rating > 0.1f
        val orderNumber = orderNumber

        if (isPositive && orderNumber != null) {
            evrivelAnalyticsTracker.trackEventWithParams(
                eventName = "rating_rate_passenger_tap",
                params = mapOf(
                    "order_id" to orderNumber,
                    "rate" to rating,
                ),
            )

            view.showProgress()

            // If scope is null, nothing is submitted and closing follows at once. Success and
            // failure both hide progress and close the same way, so a failed submission is not
            // reported.
            scope?.launch {
                runCatching {
                    withContext(ioDispatcher) {
                        // rating.toInt() truncates, so 4.5 is sent as 4.
                        rateRiderUseCase.submitRating(
                            orderId = orderNumber,
                            rating = rating.toInt(),
                        )
                    }
                }.onSuccess {
                    view.hideProgress()
                    prepareAndClose()
                }.onFailure {
                    view.hideProgress()
                    prepareAndClose()
                }
            } ?: prepareAndClose()
        } else {
            prepareAndClose()
        }
    }

    /**
     * Drops the current order locally before fetching the active list, and in every outcome the
     * screen leaves.
     */
    private fun prepareAndClose() {
        releaseActiveOrder()

        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getActiveOrdersUseCase.execute()
                }
            }.onSuccess { chainItems ->
                if (chainItems.isNotEmpty()) {
                    router.showRetry()
                } else {
                    router.close()
                }
            }.onFailure {
                router.close()
            }
        }
    }

    private fun releaseActiveOrder() {
        // Does nothing when no order was loaded.
        currentOrder?.let { activeOrderSection.removeOrderById(it.orderId) }
    }

    companion object
}
