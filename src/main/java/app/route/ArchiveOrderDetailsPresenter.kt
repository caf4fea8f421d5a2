/*
 * Shows one archived order. setArguments stores the order id, kind and wallet origin, then
 * loadArchiveOrder fetches the order on the IO dispatcher, and handleOrderDetails passes its
 * status, route, payment, bonus, idle time, fleet, vehicle, options and delivery extras to the
 * view. The loaded order and any fetched wallet transactions are kept in fields, so later user
 * actions read them without reloading, and most of them do nothing while the order is still null.
 * Fetching transactions moves ViewState from HIDDEN through LOADING to DISPLAYED, and
 * toggleTransactions uses that state to ignore taps while a fetch runs. Every coroutine is
 * launched through scope?.launch, so none starts while that scope is null.
 */
package app.route

import app.common.OrderFormatter
import app.common.StringUtils
import app.common.StringUtils2
import app.domain.OrderKind
import app.errors.AddressException
import app.errors.BonusException
import app.errors.ClientException
import app.errors.DocumentException
import app.money.MoneyAmount
import app.network.base.NetworkAwarePresenter
import app.order5.Order
import app.order5.DeliveryArchiveOrder
import app.order5.MapRoutePoint
import app.order5.PaymentType2
import app.order5.ProductType
import app.order5.RoutePointType
import app.order5.hasMultipleDropOffs
import app.order5.isDeliveryOrder
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.pricing.PriceCalculator
import app.routes.RouteAdapterItem
import app.time.TimeFormatter
import app.ticket2.TicketCategory
import app.ticket2.TicketReason
import app.ui2.CheckMarkStyle
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetArchiveOrderPaymentTransactionsUseCase
import app.usecase2.GetCityNameUseCase
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.GetWalletIdByFleetIdUseCase
import app.usecase2.OrderArchiveUseCase
import app.wallet.BalanceHistoryItem
import buyout.filterBuyouts
import courier.tickets.AccidentTicketCreator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArchiveOrderDetailsPresenter(
  mainDispatcher: CoroutineDispatcher,
  private val ioDispatcher: CoroutineDispatcher,
  networkAvailabilityUseCase: BooleanSupplier,
  private val dateTimeUseCase: TimeFormatter,
  private val sendRoadAccidentTicketUseCase: AccidentTicketCreator,
  private val analyticsSection: TrackingService,
  private val getArchiveOrderUseCase: OrderArchiveUseCase,
  private val getCurrencySymbolByCodeUseCase: GetCurrencyNameUseCase,
  private val getCityNameUseCase: GetCityNameUseCase,
  private val getArchiveOrderPaymentTransactionsUseCase: GetArchiveOrderPaymentTransactionsUseCase,
  private val getWalletIdByFleetIdUseCase: GetWalletIdByFleetIdUseCase,
  private val shouldRestrictScreenCaptureUseCase: FirebaseFeatureChecker,
) : NetworkAwarePresenter<RoutePlanView, DialogView>(mainDispatcher, networkAvailabilityUseCase) {

  /**
   * Holds the check-mark animation job, so handleAccidentSent can cancel a running animation
   * before it starts a new one.
   */
  private var sendAccidentJob: Job? = null;
  /**
   * Set only by setArguments; if it is null, loadOrderOrClose closes the router instead of
   * loading.
   */
  private var orderId: String? = null;
  private var orderType: OrderKind = OrderKind.RIDE_HAILING;
  private var isFromWallet: Boolean = false;
  /**
   * Set only after a successful load and left null on failure, so the action methods that read it
   * make no view call.
   */
  private var order: Order? = null;
  /**
   * Cached result of the last transaction fetch; while it is set, toggleTransactions shows it
   * again instead of fetching.
   */
  private var itemsList: List<BalanceHistoryItem>? = null;
  /**
   * Records which form of idle time is on screen: true after setProgress with the breakdown, false
   * after scrollTo with the total.
   */
  private var showCompensation: Boolean = false;
  private var state: ViewState = ViewState.HIDDEN;

  enum class ViewState {
    LOADING, DISPLAYED, HIDDEN
  }

  /**
   * DISPLAYED switches to HIDDEN; HIDDEN shows the cached list or, if there is none, fetches it
   * for the loaded order; LOADING falls to the else branch, so a tap during a fetch cannot start a
   * second one. If neither a list nor an order exists, nothing happens.
   */
  fun toggleTransactions() {
    when (state) {
      ViewState.DISPLAYED -> {
        state = ViewState.HIDDEN
        analyticsSection.logInfo("collapse_wallet_order_transaction_tap")
        view.showError4()
      }

      ViewState.HIDDEN -> {
        itemsList?.let { handleOrderTransactions(it) }
          ?: order?.let { loadTransactionDetails(it) }
      }

      else -> Unit
    }
  }

  fun loadOrderOrClose() {
    orderId?.let {
      loadArchiveOrder(orderId = it)
    } ?: router.close()
  }

  /**
   * The ticket is sent on the IO dispatcher for the loaded order's id, and progress is hidden on
   * both success and failure before the result is handled. With no order loaded, only the
   * analytics event is logged.
   */
  fun onRoadAccidentAccepted() {
    analyticsSection.logInfo("archive_issue_accident_send")
    order?.id?.let { orderId ->
      view.showProgress()
      scope?.launch {
        runCatching { withContext(ioDispatcher) { sendRoadAccidentTicketUseCase.createAccidentTicket(orderId) } }.onSuccess {
          view.hideProgress()
          handleAccidentSent()
        }.onFailure {
          view.hideProgress()
          handleError(it)
        }
      }
    }
  }

  fun reportAccident() {
    analyticsSection.logInfo("archive_issue_accident")
    view.hideSpinner()
  }

  fun reportRouteComplaint() {
    analyticsSection.logInfo("archive_issue_map")
    order?.let {
      view.showPrompt(
        it.id,
        TicketCategory.ROUTE_COMPLAINT.value,
        TicketReason.ROUTE_COMPLAINT.reason
      )
    }
  }

  /**
   * The arguments are stored before loading because loadArchiveOrder reads the orderType field. A
   * null id closes the screen, but fetchRoadAccidentStatus still runs.
   */
  fun setArguments(id: String?, orderType: OrderKind, fromWallet: Boolean) {
    orderId = id
    this.orderType = orderType
    isFromWallet = fromWallet
    loadOrderOrClose()
    fetchRoadAccidentStatus()
  }

  /**
   * LOADING is set before the launch so that toggleTransactions ignores taps during the fetch, and
   * a failure resets it to HIDDEN so the next tap retries. refreshList runs in invokeOnCompletion,
   * so it is called after success, failure or cancellation alike.
   */
  private fun loadTransactionDetails(order: Order) {
    state = ViewState.LOADING
    scope?.launch {
      view.clearInput()
      runCatching {
        withContext(ioDispatcher) {
          // fleetId is null when the order has no fleet.
          getArchiveOrderPaymentTransactionsUseCase.execute(orderId = order.id, fleetId = order.fleet?.id)
        }
      }.onSuccess { transactions: List<BalanceHistoryItem> ->
        handleOrderTransactions(transactions)
      }.onFailure {
        state = ViewState.HIDDEN
        view.hideContent()
      }
    }?.invokeOnCompletion {
      view.refreshList()
    }
  }

  /**
   * Progress is hidden in invokeOnCompletion, so it disappears whether the load succeeds or fails.
   */
  private fun loadArchiveOrder(orderId: String) {
    view.showProgress()
    scope?.launch {
      runCatching {
        withContext(ioDispatcher) { getArchiveOrderUseCase.execute(orderId, orderType) }
      }.onSuccess { order ->
        this@ArchiveOrderDetailsPresenter.order = order
        handleOrderDetails(order = order)
      }.onFailure {
        view.enableSubmit()
      }
    }?.invokeOnCompletion {
      view.hideProgress()
    }
  }

  /**
   * Rendering runs in this fixed order, but handleFleet and handlePaymentTransactions launch their
   * own coroutines, so their view calls can arrive after the rest.
   */
  private fun handleOrderDetails(order: Order) {
    view.dismissView()
    view.navigateBack()
    view.showCount(
      statusRes = OrderFormatter.statusTextRes(
        statusType = order.status,
        cancellation = order.cancellation,
      )
    )

    // Courier routes produce no route list.
    when (val route = order.route) {
      is Order.Route.SimpleRoute -> showItems(route = route)
      is Order.Route.DeliveryRoute -> {
        showTransactionList(route = route)
        showDropOffCharges(route = route)
      }
      is Order.Route.CourierRoute -> Unit
    }

    // The currency symbol is looked up once and shared by the payment and bonus views.
    val currency: String = getCurrencySymbolByCodeUseCase.execute(currencyCode = order.cost.currencyCode)

    showPaymentMethod(order = order, currencySymbol = currency)
    showInfo(order = order, currencySymbol = currency)
    showTipPrompt(order = order)
    // pickupTime is in seconds and is converted to milliseconds before formatting.
    val cancellationComment = dateTimeUseCase.formatTimestamp(
      timeMilliseconds = StringUtils.secondsToMillis(seconds = order.pickupTime)
    )
    view.showWarning(cancellationComment = cancellationComment)
    // Idle time is shown only for orders that are not cancelled and have a positive total, for
    // example 300 seconds; 0 seconds or a CANCELED status skips it. showCompensation is reset to
    // false so that the first toggleCompensation tap shows the breakdown.
    val idle = order.idle
    if (idle?.let {
        order.status != Order.OrderStatus.CANCELED && it.totalIdleSeconds > 0
      } == true) {
      showCompensation = false;
      view.scrollTo(priceInSec = idle.totalIdleSeconds)
    }
    view.showTitle(number = StringUtils2.shortenId(id = order.id, length = 6))
    // The STANDARD car category is not shown; every other product type is passed to
    // view.showRoute.
    if (order.product.productType != ProductType.Handled(ProductType.CarCategory.STANDARD)) {
      view.showRoute(carCat = order.product.productType)
    }

    view.showOptions(options = order.addConditions)
    handleFleet(vehicle = order.vehicle, fleet = order.fleet)
    showOrderStatus(order = order)
    handlePaymentTransactions(order = order)
    if (order is DeliveryArchiveOrder) {
      showOrderAlert(order = order)
    }
  }

  private fun showCompensationPayment(order: Order, currencySymbol: String) {
    view.showDialog(total = order.cost.amount.formatByPolicy(), currencySymbol = currencySymbol)
    showRoute(order = order, currencySymbol = currencySymbol)
  }

  private fun showCashPayment(order: Order, currencySymbol: String) {
    view.showInfo(total = order.cost.amount.formatByPolicy(), currencySymbol = currencySymbol)
  }

  /**
   * Sums the buyouts of drop-off points whose receiver has one; for example, buyouts of 150 and
   * 250 give 400. With no buyouts nothing is shown. The symbol comes only from the first buyout,
   * and an empty string is used if it is null.
   */
  private fun showDropOffCharges(route: Order.Route.DeliveryRoute) {
    val costs = route.routePoints.filter {
      it.type == RoutePointType.DROP_OFF
    }.mapNotNull { it.receiver?.buyout }
    if (costs.isNotEmpty()) {
      // The fold starts from a BigDecimal zero, so decimal amounts add without rounding.
      val total = costs.fold(0L.toBigDecimal()) { acc, cost ->
        acc + cost.amount.value
      }
      val currencySymbol = costs.first().currencySymbol ?: ""
      view.showToggle(
        total = MoneyAmount(total).formatByPolicy(),
        currencySymbol = currencySymbol,
        showToggle = route.hasMultipleDropOffs
      )
    }
  }

  /**
   * The alert appears only if extra weight or cashless postpayment is flagged.
   */
  private fun showOrderAlert(order: DeliveryArchiveOrder) {
    with(order.extraServices) {
      if (hasExtraWeight || hasCashlessPostpayment) {
        view.showStatus(extras = this)
      }
    }
  }

  /**
   * Each delivery point becomes an item with its address, type and state; the distance is passed
   * on only when it is positive.
   */
  private fun showTransactionList(route: Order.Route.DeliveryRoute) {
    val list = route.routePoints.map {
      DeliveryRouteAdapterItem(
        address = it.addressName,
        type = it.type,
        state = it.state
      )
    }
    view.showRouteItems(items = list)
    if (route.distance > 0) {
      view.setAlpha(distance = route.distance)
    }
  }

  /**
   * Marks the list DISPLAYED and caches it, so a later toggle reuses it. The expand analytics
   * event is logged for cached and freshly fetched lists alike.
   */
  private fun handleOrderTransactions(list: List<BalanceHistoryItem>) {
    state = ViewState.DISPLAYED
    itemsList = list
    if (list.isEmpty()) {
      view.showEmptyTransactions()
    } else {
      view.showSegments(items = list)
    }
    analyticsSection.logInfo(event = "expand_order_transaction_tap")
    view.showContent()
  }

  private fun showMixedPayment(order: Order, currencySymbol: String) {
    view.showAlert(total = order.cost.amount.formatByPolicy(), currencySymbol = currencySymbol)
    showRoute(order = order, currencySymbol = currencySymbol)
  }

  // What is shown depends on who cancelled the order, unless the cancellation was rejected
  private fun showOrderStatus(order: Order) {
    // A null cancellation passes this check, and its null initiator falls to the else branch, so
    // orders without a cancellation get the refund check, the hidden rating and cancellation info,
    // and the issue report.
    if (order.cancellation?.rejected != true) {
      when (order.cancellation?.initiator) {
        Order.Cancellation.CancellationInitiator.RIDER,
        Order.Cancellation.CancellationInitiator.DISPATCHER,
        Order.Cancellation.CancellationInitiator.DRIVER_BY_IDLE -> {
          view.hideRating()
          view.hideCancellationInfo()
        }

        // Only for driver cancellations is the rating left untouched.
        Order.Cancellation.CancellationInitiator.DRIVER -> view.hideCancellationInfo()

        else -> {
          showRefundUnavailable(order = order)
          view.hideRating()
          view.hideCancellationInfo()
          view.showIssueReport()
        }
      }
    }
  }

  /**
   * Fires only when the stored order was cancelled by the driver, the cancellation is marked
   * rejected and the order is optional.
   */
  private fun showTipPrompt(order: Order) {
    if (isDriverRole() && isCancellationFeeCharged(order = order) && order.isOptional) {
      view.resetForm()
    }
  }

  /**
   * A new PriceCalculator splits the cost against the rider fares; the unpaid balance appears only
   * when walletAmount is non-zero.
   */
  private fun showRoute(order: Order, currencySymbol: String) {
    val priceDetails =
      PriceCalculator().calculateTotalPrice(orderCost = order.cost.amount, riderFares = order.payments.riderFares)
    if (!priceDetails.walletAmount.isZero) {
      view.showUnpaidBalance(price = priceDetails, currencySymbol = currencySymbol)
    }
  }

  /**
   * Cancelled orders always take showSaved, whatever the payment type. MIXED and COMPENSATION also
   * run showRoute, and any other type goes to showLabeled.
   */
  private fun showPaymentMethod(order: Order, currencySymbol: String) {
    if (isCancelled(order = order)) {
      view.showSaved()
    } else {
      when (order.payments.paymentType) {
        PaymentType2.CASH -> showCashPayment(order = order, currencySymbol = currencySymbol)
        PaymentType2.CASHLESS -> view.showNotice(
          total = order.cost.amount.formatByPolicy(),
          currencySymbol = currencySymbol
        )

        PaymentType2.MIXED -> showMixedPayment(order = order, currencySymbol = currencySymbol)
        PaymentType2.COMPENSATION -> showCompensationPayment(
          order = order,
          currencySymbol = currencySymbol
        )

        else -> view.showLabeled(
          total = order.cost.amount.formatByPolicy(),
          currencySymbol = currencySymbol
        )
      }
    }
  }

  /**
   * Runs only for orders with a fleet. The wallet id returned is not read: success alone calls
   * finishScreen and, for screens opened from the wallet, starts the transaction fetch. A failed
   * lookup makes no view call.
   */
  private fun handlePaymentTransactions(order: Order) {
    order.fleet?.let { fleet ->
      scope?.launch {
        runCatching { getWalletIdByFleetIdUseCase.execute(fleetId = fleet.id) }.onSuccess { response ->
          view.finishScreen()
          if (isFromWallet) {
            loadTransactionDetails(order = order)
          }
        }
      }
    }
  }

  /**
   * Needs both fleet and vehicle. Missing vehicle parts become empty strings, so make "M", a null
   * model and plate "P1" give "M  P1" with two spaces.
   */
  private fun handleFleet(vehicle: Order.Vehicle?, fleet: Order.Fleet?) {
    if (fleet != null && vehicle != null) {
      scope?.launch {
        val fleetName = fleet.name ?: ""
        val cityName: String = getCityNameUseCase.execute(regionId = fleet.regionId)
        // Vehicle description: make, model and plate separated by spaces
        val vehicleName = "${vehicle.make ?: ""} ${vehicle.model ?: ""} ${vehicle.licensePlate ?: ""}"
        view.showFleet(fleetName = fleetName, cityName = cityName, vehicle = vehicleName)
      }
    }
  }

  /**
   * Expects at least one route point, because first() throws on an empty list; only the first
   * point's comment is shown.
   */
  private fun showItems(route: Order.Route.SimpleRoute) {
    val list = route.routePoints.map {
      RouteAdapterItem(address = it.combinedAddress, type = it.type)
    }
    view.showChoices(items = list)
    if (route.distance > 0) {
      view.setAlpha(distance = route.distance)
    }
    route.routePoints.first().comment?.let { view.showHint(comment = it) }
  }

  /**
   * Reads the screen-capture feature flag and calls view.showError only when it is enabled.
   */
  private fun fetchRoadAccidentStatus() {
    val isRestricted = shouldRestrictScreenCaptureUseCase.isEnabled()
    if (isRestricted) {
      view.showError()
    }
  }

  /**
   * Four exception types map to message resources; any other error only calls hideLoading.
   */
  private fun handleError(e: Throwable) {
    when (e) {
      is BonusException -> view.showMessageRes(R.string.error_income)
      is DocumentException -> view.showMessageRes(R.string.error_out_of_money)
      is ClientException -> view.showMessageRes(R.string.error_no_activated_documents)
      is AddressException -> view.showMessageRes(R.string.error_address_exception)
      else -> view.hideLoading()
    }
  }

  /**
   * Delivery orders skip showSuccess.
   */
  private fun showRefundUnavailable(order: Order) {
    if (!order.isDeliveryOrder) {
      view.showSuccess()
    }
  }

  /**
   * Shows the check-mark progress for 1000 ms, then hides it; cancelling the previous job keeps
   * two animations from overlapping.
   */
  private fun handleAccidentSent() {
    sendAccidentJob?.cancel()
    sendAccidentJob = scope?.launch {
      view.showProgress(style = CheckMarkStyle.CHECK_MARK)
      delay(1000)
      view.hideProgress()
    }
  }

  /**
   * Acts only on delivery routes; for any other route, or with no order, it returns without a view
   * call.
   */
  fun showReceiptDetails() {
    val route = (order?.route as? Order.Route.DeliveryRoute) ?: return
    val buyouts = route.routePoints.filterBuyouts()
    view.showReceipt(buyouts)
  }

  fun reportCompensationIssue() {
    analyticsSection.logInfo("archive_issue_comp")
    order?.let { view.showToast(orderId = it.id) }
  }

  /**
   * Does nothing until an order with positive idle seconds is loaded, then alternates between the
   * total alone and the total with its free and paid seconds.
   */
  fun toggleCompensation() {
    val idle = order?.idle ?: return
    if (idle.totalIdleSeconds > 0) {
      if (showCompensation) {
        showCompensation = false
        view.scrollTo(priceInSec = idle.totalIdleSeconds)
      } else {
        showCompensation = true
        view.setProgress(
          total = idle.totalIdleSeconds,
          free = idle.freeIdleTimeSeconds,
          paid = idle.paidIdleTimeSeconds
        )
      }
    }
  }

  private fun isCancelled(order: Order): Boolean {
    return order.status == Order.OrderStatus.CANCELED
  }

  /**
   * Reads the stored order rather than a parameter, so it reflects whatever loadArchiveOrder last
   * stored.
   */
  private fun isDriverRole(): Boolean {
    return order?.cancellation?.initiator == Order.Cancellation.CancellationInitiator.DRIVER
  }

  fun reportLostItem() {
    analyticsSection.logInfo("archive_issue_foundstuff")
    order?.let {
      view.showPrompt(
        it.id,
        TicketCategory.LOST_THINGS.value,
        TicketReason.LOST_THINGS.reason
      )
    }
  }

  /**
   * Simple and delivery route points become double coordinates, and any other route gives an empty
   * list. The view is called only when the route has a polyline, which is wrapped in a one-element
   * list.
   */
  fun showOrderItems() {
    val route = order?.route
    val list = when (route) {
      is Order.Route.SimpleRoute -> route.routePoints.map {
        MapRoutePoint(
          lat = it.lat.toDouble(),
          lng = it.lng.toDouble()
        )
      }

      is Order.Route.DeliveryRoute -> route.routePoints.map {
        MapRoutePoint(
          lat = it.lat.toDouble(),
          lng = it.lng.toDouble()
        )
      }

      else -> emptyList()
    }
    route?.polyline?.let { view.showSuggestions(items = list, polyline = listOf(it)) }
  }

  /**
   * Analytics are logged only for screens opened from the wallet, but the router always closes.
   */
  fun onBackPressed() {
    if (isFromWallet) {
      analyticsSection.logInfo("back_to_wallet_from_order")
    }
    router.close()
  }

  /**
   * True only when a cancellation exists and its rejected flag is true; a null cancellation gives
   * false.
   */
  private fun isCancellationFeeCharged(order: Order): Boolean {
    return order.cancellation?.rejected == true;
  }

  /**
   * The bonus is shown only when it is present, OrderFormatter.isBonusAvailable accepts it and the
   * order is not cancelled.
   */
  private fun showInfo(order: Order, currencySymbol: String) {
    val amount = order.payments.driverBonus
    if (amount != null && OrderFormatter.isBonusAvailable(amount) && !isCancelled(order = order)) {
      view.showPaidAmount(total = amount.formatByPolicy(), currencySymbol = currencySymbol)
    }
  }

  companion object
}
