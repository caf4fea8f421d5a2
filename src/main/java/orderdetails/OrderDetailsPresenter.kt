/*
 * Drives an order details screen that shows an incoming order and lets the driver accept, decline
 * or let it time out. onViewAttached looks up the order by the id from setOrderId, stores it in
 * currentOrder and fills the view. It also starts the map, rating and rejection requests.
 * attachRouter then starts the timeout countdown, so currentOrder must already be set, or the
 * screen closes at once. Accepting runs the blocking call on ioDispatcher and feeds the resulting
 * OrderCancelState to one handler, which clears the stored order and either navigates on or shows
 * an error. Declines and timeout reports run on externalScope so they finish after the screen is
 * closed.
 */
package orderdetails

import acceptorder.AcceptOfferOrderUseCase
import acceptorder.AcceptOrderUseCase
import acceptorder.ObserveOfferOrderRejectionsUseCase
import acceptorder.RejectOfferOrderUseCase
import app.analytics.buildLocationParams
import app.common.OrderFormatter
import app.common.StringUtils
import app.dialog.ColoredDialogFragment
import app.domain.OrderKind
import app.driver2.DriverApi
import app.errors.BadException
import app.errors.EntityException
import app.errors.OfferCancelledException
import app.errors.OfferRejectedException
import app.logging2.Logger2
import app.mocklocation.MockLocationLifecycleObserver
import app.money.MoneyAmount
import app.network.base.NetworkAwarePresenter
import app.numeric.divideByFloat
import app.numeric.isTrue
import app.numeric.millisToSecondsLong
import app.order.usecase.AcceptDeferredOrderUseCase
import app.order.usecase.OrderAcceptedSuccessfullyUseCase
import app.order.usecase.OrderMapLoader
import app.order3.ConditionsMapper
import app.order5.MapRoutePoint
import app.order5.Order2
import app.order5.OrderCancelState
import app.order5.OrderMap
import app.order5.PaymentType2
import app.order5.Product
import app.order5.ProductType
import app.order5.ReasonPolicy
import app.order5.RoutePointType
import app.order5.pickupAddresses
import overlay.DrawOverlaysPermissionsUseCase
import app.platform.BooleanSupplier
import app.platform.LocationSource
import app.platform.TimeProvider
import app.platform.TrackingService
import app.pricing.PriceCalculator
import app.product.findDeliveryCondition
import app.rider2.OrderInfoProvider
import app.routes.RouteAdapterItem
import app.sound.SoundStopper
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.IsManualGeoActiveUseCase
import app.usecase2.IsShowDecomposedPriceUseCase
import firebase.FirebaseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import map.PolylineConfig
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Work tied to the screen is launched on the base class scope; every launch uses scope?.launch, so
 * nothing starts while that scope is null. Blocking calls are wrapped in
 * withContext(ioDispatcher), and the package-level helpers receive this presenter to reach its
 * internal members.
 */
class OrderDetailsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val externalScope: CoroutineScope,
    isNetworkAvailable: BooleanSupplier,
    private val locationProvider: LocationSource,
    internal val getRiderInfoUseCase: OrderInfoProvider,
    private val activeOrderSection: DriverApi.OrderApi,
    private val timeProvider: TimeProvider,
    private val lifecycleObserver: MockLocationLifecycleObserver,
    internal val tempOrderSection: DriverApi.OrderStoreApi,
    private val driverConfigurationSection: DriverApi.DriverProfileState,
    private val orderAcceptedSuccessfullyUseCase: OrderAcceptedSuccessfullyUseCase,
    private val appsFlyerAnalyticsSection: DriverApi.DriverEventListener,
    private val observeOfferOrderRejectionsUseCase: ObserveOfferOrderRejectionsUseCase,
    internal val acceptBroadcastOrderUseCase: AcceptOrderUseCase,
    internal val acceptOfferOrderUseCase: AcceptOfferOrderUseCase,
    internal val rejectOfferOrderUseCase: RejectOfferOrderUseCase,
    internal val drawOverlaysPermissionsUseCase: DrawOverlaysPermissionsUseCase,
    internal val evrivelAnalyticsSection: TrackingService,
    private val isShowDecomposedPriceUseCase: IsShowDecomposedPriceUseCase,
    private val isManualGeoActiveUseCase: IsManualGeoActiveUseCase,
    internal val getOrderMapUseCase: OrderMapLoader,
    internal val stopSoundsUseCase: SoundStopper,
    private val shouldRestrictScreenCaptureUseCase: FirebaseFeatureChecker,
    internal val acceptDeferredOrderUseCase: AcceptDeferredOrderUseCase,
    private val firebaseCase: FirebaseCase,
) : NetworkAwarePresenter<OrderDetailsView, OrderOfferView>(mainDispatcher, isNetworkAvailable) {

    // Cancelled before each new map request, so a slower, older response can never overwrite a
    // newer one.
    private var mapInfoJob: Job? = null
    // Only set for offers; cancelled as soon as an offer acceptance starts, so rejection events
    // stop arriving while the accept call is in flight.
    private var offerRejectionJob: Job? = null
    // Stays null until setOfferTimestamp receives a non-zero value; resumeOfferCountdown then
    // falls back to the order's own timestamp.
    private var offerTimestamp: Long? = null
    // Holds the single delayed timeout; cancelling it on accept stops onCountdownFinished from
    // firing after the driver has already acted.
    private var countdownJob: Job? = null
    // Holds an error that arrived while the screen was stopped, until onPendingErrorShown replays
    // it.
    private var pendingError: Throwable? = null
    // Becomes true once the timeout has fired; after that, onCloseClicked closes directly instead
    // of asking for confirmation.
    private var countdownFinished = false

    // Must be set before the view attaches, because onViewAttached uses it to find the order; it
    // is also sent as order_id in analytics and may be null there.
    internal var orderId: String? = null
        private set
    // Null until onViewAttached finds the order; attachRouter closes the screen when it is still
    // null.
    internal var currentOrder: Order2? = null
        private set
    private var isDeferredOrder = false
    // Shared analytics pair describing where the decline happened.
    internal val displayedParams = "offer_displayed" to "screen"

    // Picks the timeout mode once the router exists. A deferred order only shows its accepted
    // state and gets no countdown. Offers resume from their timestamp, and every other order gets
    // a fixed 10-second window.
    override fun attachRouter(router: OrderOfferView) {
        super.attachRouter(router)
        // router.close() returns Unit, so the elvis both closes the screen and leaves the method
        // when no order was loaded.
        val order = currentOrder ?: return router.close()
        if (isDeferredOrder) {
            view.showOrderAccepted()
        } else {
            if (order.isOffer) {
                resumeOfferCountdown(order)
            } else {
                startOfferCountdown(10, order)
            }
        }
    }

    // If the id matches no stored order, the method returns after hiding the countdown. The view
    // stays empty and currentOrder keeps its previous value.
    override fun onViewAttached(view: OrderDetailsView) {
        super.onViewAttached(view)
        view.hideCountdown()
        val order = tempOrderSection.findOrder(orderId) ?: return
        // Assigned before the helpers below because subscribeOfferRejection, currency formatting
        // and the analytics params all read currentOrder.
        currentOrder = order
        startOrderSession()
        subscribeOfferRejection()
        // Pickup time options are sorted ascending before display; see sortedPickupTimeOptions.
        showOrderDetails(order, sortedPickupTimeOptions())
        requestOrderMap(order.orderId, order.orderType)
        trackOrderDetailsScreenEvent()
        onOfferDisplayed(order)
        restrictScreenCaptureIfNeeded()
    }

    // The analytics event runs on the screen scope. The decline itself goes through
    // rejectOfferOrder on externalScope, so the screen can close straight away.
    fun onDeclineOrderConfirmed() {
        scope?.launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "offer_screen_rejection",
                mapOf(orderIdParam(), displayedParams, getOfferTypeFor(currentOrder)) + trackingParams
            )
        }
        // Called before router.close(), so the order is captured while currentOrder is still set.
        rejectOfferOrder()
        stopSoundsUseCase.stop()
        router.close()
    }

    // The stored order is cleared first, then the decline is sent on ioDispatcher; a failure is
    // only logged, so the driver sees no error for a failed decline.
    private fun rejectOfferOrder() {
        val order = currentOrder ?: return
        externalScope.launch {
            tempOrderSection.clearCurrentOrder()
            withContext(ioDispatcher) {
                runCatching { declineOrder(this@OrderDetailsPresenter, order) }
                    .onFailure { Logger2.logWarning("OrderDetailsPresenter - rejectOfferOrder - onFailure") }
            }
        }
    }

    // For an offer whose countdown is still running, closing asks for confirmation through
    // showCancelWarning; otherwise it logs a close event and closes.
    fun onCloseClicked() {
        if (currentOrder?.isOffer.isTrue() && !countdownFinished) {
            showCancelWarning()
        } else {
            // Deferred and broadcast orders report different close event names.
            val event = if (isDeferredOrder) {
                "deferred_order_details_close"
            } else {
                "order_details_close"
            }
            evrivelAnalyticsSection.trackEventWithParams(event, mapOf(orderIdParam()))
            router.close()
        }
    }

    // The countdown and sounds are stopped before the suspending accept logic runs, so a timeout
    // cannot fire in the middle of accepting.
    fun onAcceptOfferClicked(offerPrice: Int) {
        val order = currentOrder ?: return
        countdownJob?.cancel()
        stopSoundsUseCase.stop()
        scope?.launch {
            acceptOrderClick(this@OrderDetailsPresenter, order, offerPrice)
        }
    }

    // The three accept methods share one shape. They show progress, call the accept helper on
    // ioDispatcher and pass the resulting state to handleAcceptanceStatus, or any thrown error to
    // handleError. invokeOnCompletion hides the progress on success, failure or cancellation
    // alike.
    internal fun acceptDeferredOrder(order: Order2) {
        scope?.launch {
            runCatching {
                view.showProgress()
                withContext(ioDispatcher) {
                    acceptDeferredOrderCoroutine(this@OrderDetailsPresenter, order)
                }
            }
                .onSuccess { acceptanceState -> handleAcceptanceStatus(acceptanceState, order) }
                .onFailure(::handleError)
        }?.invokeOnCompletion { view.hideProgress() }
    }

    // Unlike the other two accept paths, this one first stops the offer rejection subscription.
    internal fun acceptOfferOrder(order: Order2, price: Int) {
        offerRejectionJob?.cancel()
        scope?.launch {
            runCatching {
                view.showProgress()
                withContext(ioDispatcher) {
                    acceptOfferOrderCoroutine(this@OrderDetailsPresenter, order, price)
                }
            }
                .onSuccess { acceptanceState -> handleAcceptanceStatus(acceptanceState, order) }
                .onFailure(::handleError)
        }?.invokeOnCompletion { view.hideProgress() }
    }

    // Used for orders that are not offers; it leaves the rejection subscription untouched, since
    // that subscription only exists for offers.
    internal fun acceptBroadcastOrder(order: Order2, price: Int) {
        scope?.launch {
            runCatching {
                view.showProgress()
                withContext(ioDispatcher) {
                    acceptBroadcastOrderCoroutine(this@OrderDetailsPresenter, order, price)
                }
            }
                .onSuccess { acceptanceState -> handleAcceptanceStatus(acceptanceState, order) }
                .onFailure(::handleError)
        }?.invokeOnCompletion { view.hideProgress() }
    }

    // The stored order is cleared whatever the outcome. Only two states are handled: anything
    // other than OrderCancelAccepted is cast to OrderCancelFailed, and its driverException is
    // shown through handleError.
    private fun handleAcceptanceStatus(acceptanceState: OrderCancelState, order: Order2) {
        tempOrderSection.clearCurrentOrder()
        if (acceptanceState is OrderCancelState.OrderCancelAccepted) {
            handleAcceptOrderSuccess(order)
        } else {
            (acceptanceState as OrderCancelState.OrderCancelFailed).driverException.let(::handleError)
        }
    }

    // The manual-geo flag is read before the success use case runs and is then handed to
    // navigation.
    private fun handleAcceptOrderSuccess(order: Order2) {
        scope?.launch {
            val isManualGeoActive = isManualGeoActiveUseCase.execute()
            orderAcceptedSuccessfullyUseCase.execute(order)
            startCurrentOrderActivity(order, isManualGeoActive)
        }
    }

    // With at most one active order, only ride-hailing and delivery kinds navigate; any other kind
    // leaves the screen where it is.
    private fun startCurrentOrderActivity(order: Order2, isManualGeoActive: Boolean) {
        scope?.launch {
            // With several active orders the list is opened instead of a single order
            if (activeOrderSection.getOrderCount() > 1) {
                router.openActiveOrders()
            } else {
                when (order.orderType) {
                    OrderKind.RIDE_HAILING -> router.openRideHailingOrder(order.orderId, isManualGeoActive)
                    OrderKind.DELIVERY -> router.openDeliveryOrder(order.orderId)
                    else -> Unit
                }
            }
        }
    }

    // Replays the stored error once and then clears it, so a second call does nothing.
    fun onPendingErrorShown() {
        pendingError?.let {
            handleError(it)
            pendingError = null
        }
    }

    // BadException keeps the default dialog colours; every other error is shown with the RED
    // schema.
    private fun handleError(offerRejectionException: Throwable) {
        stopSoundsUseCase.stop()
        val errorMessage = OrderFormatter.mapErrorToMessageRes(offerRejectionException)
        if (isBadException(offerRejectionException)) {
            view.showAcceptOrderError(errorMessage)
        } else {
            view.showAcceptOrderError(errorMessage, ColoredDialogFragment.ColorSchema.RED)
        }
    }

    // Rejection-type errors show no dialog: they only re-enable the buttons when the offer may be
    // declined. Other errors are held in pendingError while the screen is stopped and shown at
    // once otherwise.
    internal fun handleOfferRejectionError(error: Throwable) {
        if (isOfferRejection(error)) {
            view.setButtonsEnabled(currentOrder?.canBeDeclined().isTrue())
        } else if (lifecycleObserver.isStopped) {
            // Shown later, once the screen is visible again
            pendingError = error
        } else {
            handleError(error)
        }
    }

    // Without a last known location, the map is requested without coordinates, and showMapInfo
    // then hides the distance.
    private fun requestOrderMap(orderId: String, orderType: OrderKind) {
        val location = locationProvider.getLastLocation()
        if (location != null) {
            // Accuracy is truncated to an Int, so 12.8 becomes 12.
            requestOrderMapInfo(
                orderId,
                orderType,
                location.latitude,
                location.longitude,
                location.accuracy.toInt()
            )
        } else {
            requestOrderMapInfo(
                orderId,
                orderType
            )
        }
    }

    private fun resumeOfferCountdown(order: Order2) {
        // Seconds left are the configured offer timeout minus the whole seconds since the offer
        // timestamp (the order's own when the screen was opened by its id). For example, a 30 s
        // timeout with 12,000 ms elapsed leaves 18 s. With nothing left, this is 0, so the
        // countdown finishes at once.
        val remaining = (offerTimestamp ?: order.timeStamp).let(::calculateRemainingSeconds).takeIf { it > 0 } ?: 0
        startOfferCountdown(remaining, order)
    }

    // A single delay rather than a ticking timer: 18 seconds becomes delay(18000L). The 1000L
    // literal makes the product a Long. Zero or negative input completes immediately.
    private fun startOfferCountdown(seconds: Int, order: Order2) {
        countdownJob = scope?.launch {
            delay(seconds * 1000L)
            onCountdownFinished(order)
        }
    }

    // Analytics is logged first, then the flag is set. An offer reports the timeout on
    // externalScope so the report survives a later close, and the buttons are enabled only if the
    // offer may be declined. A non-offer simply closes.
    private fun onCountdownFinished(order: Order2) {
        handleCountdownFinished(order)
        countdownFinished = true
        if (order.isOffer) {
            externalScope.launch {
                withContext(ioDispatcher) {
                    runCatching { countdownFinished(this@OrderDetailsPresenter, order) }
                        .onFailure { Logger2.logWarning("OrderDetailsPresenter - countdownFinished - onFailure") }
                }
            }
            // Mandatory offers (RegularPolicy) leave the buttons disabled after the timeout.
            view.setButtonsEnabled(order.canBeDeclined())
        } else {
            router.close()
        }
    }

    fun closeScreen() = router.close()

    // Coordinates default to null for the location-less request made by requestOrderMap.
    private fun requestOrderMapInfo(
        orderId: String,
        type: OrderKind,
        lat: Double? = null,
        lng: Double? = null,
        acc: Int? = null,
    ) {
        mapInfoJob?.cancel()
        mapInfoJob = scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    // The package-qualified name calls the top-level helper of the same name
                    // instead of recursing into this member.
                    orderdetails.requestOrderMapInfo(this@OrderDetailsPresenter, orderId, type, lat, lng, acc)
                }
            }
                .onSuccess { mapInfo -> showMapInfo(lat, lng, mapInfo) }
                .onFailure { Logger2.logWarning("OrderDetailsPresenter - requestOrderMapInfo - onFailure") }
        }
    }

    // Distance is shown only when coordinates were sent and the first route leg exists; otherwise
    // it is hidden. Driver route points are dropped from the map, and a missing polyline or
    // missing speed intervals become empty.
    private fun showMapInfo(lat: Double?, lng: Double?, mapInfo: OrderMap) {
        if (lat != null && lng != null) {
            mapInfo.mapData?.legs?.getOrNull(0)?.let { leg ->
                view.showDistance(StringUtils.removeSpaces(leg.distance.toString()))
            } ?: view.hideDistance()
        } else {
            view.hideDistance()
        }

        val polyline = mapInfo.mapData?.overviewPolyline.orEmpty()
        val speedIntervals = mapInfo.mapData?.speedIntervals.orEmpty()
        view.showMap(
            mapInfo.mapRoutePoints
                .filterNot { it.type == RoutePointType.DRIVER }
                .map { point -> MapRoutePoint(point.lat, point.lng) },
            PolylineConfig(polyline, speedIntervals)
        )
    }

    // Offers log offer_timeout with their type and location params. Other orders log a
    // timeout-close event named after whether they are deferred.
    internal fun handleCountdownFinished(order: Order2) {
        if (order.isOffer) {
            val event = mapOf(
                "order_id" to order.orderId,
                getOfferTypeFor(order)
            ) + trackingParams
            evrivelAnalyticsSection.trackEventWithParams("offer_timeout", event)
        } else {
            val event = if (isDeferredOrder) {
                "deferred_order_details_timeout_close"
            } else {
                "broadcast_order_details_timeout_close"
            }
            evrivelAnalyticsSection.trackEventWithParams(event, mapOf(orderIdParam()))
        }
    }

    // Subscribes only for offers; the collector receives the presenter, so rejections can reach
    // its internal members.
    private fun subscribeOfferRejection() {
        if (currentOrder?.isOffer.isTrue()) {
            offerRejectionJob = scope?.launch {
                observeOfferOrderRejectionsUseCase.observe().collect(OrderStateCollector(this@OrderDetailsPresenter))
            }
        }
    }

    // Route distance appears only when positive. The loading indicator is hidden for orders with
    // additional load, and the rejected state is shown for cashless postpayment orders.
    private fun showOrderDetails(order: Order2, pickupTimeOptions: List<Int>) {
        showOrderCategory(order.isOffer, order.offerType)
        if (order.route.distance > 0f) {
            view.showRouteDistance(order.route.distance)
        }

        view.showRoutePoints(order.route.points)
        view.showServices(order.route.points.map { point ->
            RouteAdapterItem(point.address, point.type)
        })

        showDispatchInfo(order, pickupTimeOptions)
        showPaymentDetails(order)
        order.payments.driverBonus?.let(::showPaymentAmount)
        showProduct(order.product)
        showOrderStops(order)
        order.orderCost.multiplier?.let { multiplier -> view.showMultiplier(multiplier) }
        showPickupAddress(order)
        retrieveRiderRating(order.orderId)
        // A buyout is shown only when its amount is non-zero.
        order.buyout?.takeIf { !it.amount.isZero }?.let(view::showExtraPayment)
        if (order.hasAdditionalLoad) {
            view.hideLoading()
        }
        if (order.hasCashlessPostpayment) {
            view.showOrderRejected()
        }

        showRoundedPrice(order)
    }

    // Shows the cost per unit of route distance, skipped for distances below 1, zero included. For
    // example, 250 over 4.0 gives 62.50 after HALF_UP scaling to 2 places, which is below 1000 and
    // so uses STRIP_TRAILING_ZERO. 5000 over 2.0 gives 2500.00, which uses STRIP_COINS.
    private fun showRoundedPrice(order: Order2) {
        if (order.route.distance >= 1.0f) {
            val price = order.orderCost.amount.value
                .divideByFloat(order.route.distance)
                .setScale(2, RoundingMode.HALF_UP)

            val formatStrategy = when (price >= BigDecimal(1000)) {
                true -> MoneyAmount.CoinsPolicy.STRIP_COINS
                false -> MoneyAmount.CoinsPolicy.STRIP_TRAILING_ZERO
            }

            val formatted = MoneyAmount(price).formatByPolicy(formatStrategy)
            view.showPricePerDistance(formatted, orderCurrency)
        }
    }

    // A driver bonus appears only when it is positive.
    private fun showPaymentAmount(amount: MoneyAmount) {
        if (amount.isPositive) {
            view.showPaymentAmount(amount.format(), orderCurrency)
        }
    }

    // Standard products show no product badge.
    private fun showProduct(product: Product) {
        if (!ProductType.isStandard(product.type)) {
            view.showProduct(product)
        }
    }

    // UNKNOWN still shows the total price; any other unlisted type shows no price at all.
    private fun showPaymentDetails(order: Order2) {
        when (order.payments.paymentType) {
            PaymentType2.CASH -> showCashPayment(order)
            PaymentType2.CASHLESS -> showCashlessPayment(order)
            PaymentType2.MIXED -> showMixedPayment(order)
            PaymentType2.COMPENSATION -> showCompensationPayment(order)
            PaymentType2.UNKNOWN -> view.showUnknownPaymentPrice(
                order.orderCost.amount.format(),
                orderCurrency
            )
            else -> Unit
        }
    }

    private fun showCashlessPayment(order: Order2) {
        view.showCashlessPrice(order.orderCost.amount.format(), orderCurrency)
        handlePaymentDetailsCashless(order)
    }

    // The cashless breakdown needs the feature to be on, a non-null calculator result and a cash
    // part that is present and non-zero; a null cash amount fails the == false check.
    private fun handlePaymentDetailsCashless(order: Order2) {
        scope?.launch {
            if (isShowDecomposedPriceUseCase.execute()) {
                PriceCalculator().fromDecomposedPrice(order.decomposedPrice)?.let { paymentDetails ->
                    if (paymentDetails.cashAmount?.isZero == false) {
                        view.showCashlessPayment(paymentDetails, orderCurrency)
                    }
                }
            }
        }
    }

    private fun showCashPayment(order: Order2) {
        view.showCashPrice(order.orderCost.amount.format(), orderCurrency)
    }

    private fun showMixedPayment(order: Order2) {
        view.showMixedPrice(order.orderCost.amount.format(), orderCurrency)
        showSplitPaymentDetails(order)
    }

    private fun showCompensationPayment(order: Order2) {
        view.showCompensationPrice(order.orderCost.amount.format(), orderCurrency)
        showSplitPaymentDetails(order)
    }

    // Mixed and compensation payments share this breakdown, with the same rule: nothing is shown
    // unless the cash part is present and non-zero.
    private fun showSplitPaymentDetails(order: Order2) {
        val paymentDetails = PriceCalculator()
            .calculateTotalPrice(order.orderCost.amount, order.payments.riderFares)
        if (paymentDetails.cashAmount?.isZero == false) {
            view.showPaymentDetails(paymentDetails, orderCurrency)
        }
    }

    // Order options are shown only when the mapped conditions list is non-empty.
    private fun showOrderStops(order: Order2) {
        ConditionsMapper
            .mapConditions(order.additionalConditions, order.product.type)
            .takeIf { it.isNotEmpty() }
            ?.run(view::showOptions)
    }

    // On failure, the rating falls back to 5.0 with no completed-order count, so the rating slot
    // is never left empty.
    private fun retrieveRiderRating(orderId: String) {
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    orderdetails.retrieveRiderRating(this@OrderDetailsPresenter, orderId)
                }
            }.onSuccess { riderInfo ->
                view.showRating(riderInfo.rating, riderInfo.orderStatistics.completed)
            }.onFailure { throwable ->
                Logger2.logDebugWithTag("OrderDetailsPresenter.subscribeRiderRating", throwable.localizedMessage)
                view.showRating(5.0f, null)
            }
        }
    }

    // For non-delivery products, the first pickup address becomes the title; an empty first
    // address shows nothing.
    private fun showNote(addresses: List<String>) {
        addresses.firstOrNull()?.takeIf { it.isNotEmpty() }?.let { view.showTitle(it) }
    }

    // Null pickup addresses are dropped first. Delivery orders show the first address, with the
    // delivery condition data attached only while the remote flag is on.
    private fun showPickupAddress(order: Order2) {
        val pickupAddresses = order.route.pickupAddresses().filterNotNull()
        when (ProductType.isDelivery(order.product.type)) {
            true -> {
                val cardTail = if (firebaseCase.deliveryFlowEnabled.value) {
                    findDeliveryCondition(order.product.productConditions)?.data
                } else {
                    null
                }
                showFirstAddress(pickupAddresses, cardTail)
            }

            false -> showNote(pickupAddresses)
        }
    }

    private fun showFirstAddress(addresses: List<String>, cardTail: String?) {
        addresses.firstOrNull()?.takeIf { it.isNotEmpty() }?.let { view.showPickup(it, cardTail) }
    }

    private fun showOrderCategory(offer: Boolean, type: ReasonPolicy) {
        if (offer) {
            showOfferTypeIcon(type)
        } else {
            view.hideOfferType()
        }
    }

    // Precedence: a pre-order shows its pickup time, then known minutes to pickup, and otherwise
    // the selectable options.
    private fun showDispatchInfo(order: Order2, pickupTimeOptions: List<Int>) {
        val minToPickup = order.toPickup?.timeInMinutes
        when {
            order.preOrderState -> view.showDelay(order.pickupTime)
            minToPickup != null -> view.showCountdown(minToPickup)
            else -> view.showPickupTimeOptions(pickupTimeOptions)
        }
    }

    // Maps each offer policy to its own view state; the when covers all three policies.
    private fun showOfferTypeIcon(type: ReasonPolicy) {
        when (type) {
            is ReasonPolicy.AdditionalReasons -> view.showAddress(type.reasons)
            ReasonPolicy.OptionalPolicy -> view.showRejectReasons()
            ReasonPolicy.RegularPolicy -> view.showEmptyState()
        }
    }

    // Sorts a copy, so the configured list is left unchanged; [15, 5, 10] becomes [5, 10, 15].
    private fun sortedPickupTimeOptions(): List<Int> {
        val options = ArrayList(driverConfigurationSection.getPickupTimeOptions())
        options.sort()
        return options
    }

    // These three exception types count as rejections and only toggle the buttons in
    // handleOfferRejectionError.
    private fun isOfferRejection(offerRejectionException: Throwable) = when (offerRejectionException) {
        is EntityException, is OfferRejectedException, is OfferCancelledException -> true
        else -> false
    }

    private fun isBadException(throwable: Throwable) = throwable is BadException

    // Only mandatory offers cannot be declined
    private fun Order2.canBeDeclined() = offerType != ReasonPolicy.RegularPolicy

    // Must be called before the view attaches; a null id makes the order lookup in onViewAttached
    // the only source of the outcome.
    fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }

    fun setDeferredOrder(isDeferred: Boolean) {
        this.isDeferredOrder = isDeferred
    }

    fun setOfferTimestamp(timestamp: Long) {
        // A zero timestamp is ignored and any earlier value is kept. With none set,
        // resumeOfferCountdown counts from the order's own timestamp.
        if (timestamp != 0L) {
            offerTimestamp = timestamp
        }
    }

    fun isDeferred() = isDeferredOrder

    // The dialog is told whether declining is allowed, which is false when there is no order.
    fun showCancelWarning() {
        view.showDeclineConfirmation(currentOrder?.canBeDeclined().isTrue())
    }

    // Empty when no order is loaded.
    val orderCurrency: String
        get() = currentOrder?.orderCost?.currencySymbol.orEmpty()

    val orderIdValue: String?
        get() = orderId

    // Recomputed on every read, so each event gets the current location and manual-geo state.
    internal val trackingParams: Map<String, Any>
        get() = buildLocationParams(isManualGeoActiveUseCase.execute(), locationProvider.getLastLocation())

    // Seconds left of the offer timeout since the offer was received
    private fun calculateRemainingSeconds(offerTimestamp: Long) =
        driverConfigurationSection.offerTimeout -
            (timeProvider.currentTime - offerTimestamp).millisToSecondsLong().toInt()

    // The params are built before launching, so they hold the orderId of the moment. Deferred
    // orders omit the location params.
    private fun trackOrderDetailsScreenEvent() {
        val event = if (isDeferredOrder) {
            "deferred_order_details_open"
        } else {
            "order_details_screen"
        }
        val params = buildMap<String, Any?> {
            put("order_id", orderId)
            if (!isDeferredOrder) {
                putAll(trackingParams)
            }
        }
        scope?.launch {
            evrivelAnalyticsSection.trackEventWithParams(event, params)
        }
    }

    // Only offers report the opened event.
    private fun onOfferDisplayed(order: Order2) {
        if (order.isOffer) {
            scope?.launch {
                trackOpenedForMandatory(order, this@OrderDetailsPresenter)
            }
        }
    }

    private fun startOrderSession() {
        appsFlyerAnalyticsSection.onShown()
    }

    // Secure mode is switched on only when the remote check is enabled; nothing ever switches it
    // back off.
    private fun restrictScreenCaptureIfNeeded() {
        if (shouldRestrictScreenCaptureUseCase.isEnabled()) {
            view.enableSecureMode()
        }
    }

    // A null order or a RegularPolicy offer is reported as mandatory.
    internal fun getOfferTypeFor(order: Order2?): Pair<String, String> {
        val type = when (order?.offerType) {
            is ReasonPolicy.AdditionalReasons -> "additional"
            ReasonPolicy.OptionalPolicy -> "optional"
            ReasonPolicy.RegularPolicy, null -> "mandatory"
        }
        return "offer_type" to type
    }

    internal fun orderIdParam(): Pair<String, String?> = "order_id" to orderId

    companion object
}
