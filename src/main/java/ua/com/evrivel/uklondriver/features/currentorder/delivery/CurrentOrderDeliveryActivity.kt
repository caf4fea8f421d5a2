/*
 * Implements DeliveryOrderView as a thin screen: the presenter pushes order data through the view
 * methods, and this class writes it into the toolbar, one shared timer text, the comment, price
 * and buyout texts, the route list adapter and a single action button. Clicks go the other way:
 * the action button calls presenter.onActionClicked, and route rows report a list position that
 * the point callbacks look up in presenter.order. Many view methods do nothing here, and several
 * write to the same widget, so the last call wins. Coming back to the screen asks the presenter
 * for a fresh load.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ColoredDialogFragment
import app.domain.OrderKind
import app.money.MoneyAmount
import app.network.base.BaseNetworkActivity
import app.order5.DeliveryOrder
import app.order5.MapRoutePoint
import app.order5.Product
import app.order5.ProductType
import app.order5.findFirstActivePoint
import app.payment4.PaymentDetails
import app.ui3.Launcher
import locale.getStringSafe
import money.formatSmart
import app.order5.OrderCost
import app.order5.OrderState
import app.order5.RoutePoint
import org.kodein.di.instance
import passkey.setGone
import passkey.setVisible
import passkey.setVisibleOrGone
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactForReturnActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment.DeliveryCashlessPostPaymentActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.quatato.QuataToActivity
import ua.com.evrivel.uklondriver.features.currentorder.delivery.trackingnumbers.TrackingNumbersActivity

/**
 * The driver's current delivery order: its state, route points and the one action the state
 * allows (arrival, start, each point's arrival and delivery, completion), drawn by
 * CurrentOrderDeliveryPresenter through DeliveryOrderView. From here the drop-off code,
 * post-payment, contacts, point comments and tracking numbers screens open.
 */
class CurrentOrderDeliveryActivity : BaseNetworkActivity(), DeliveryOrderView, RoutePointAdapter.RoutePointListener {

    /**
     * Injected through Kodein on first access; this presenter also holds the order that the click
     * handlers below read.
     */
    private val presenter: CurrentOrderDeliveryPresenter by instance()
    /**
     * Gets this activity, which implements its RoutePointListener, so row clicks arrive in
     * onPointClick and onPointLongClick as list positions.
     */
    private val routePointAdapter = RoutePointAdapter(this)

    /**
     * Every view is looked up lazily, so none may be touched before setContentView runs in
     * onCreate.
     */
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    /**
     * The commission timer, the order code and the waiting time all write to this view, and
     * whichever was set last is what shows.
     */
    private val tvTimer by lazy { findViewById<TextView>(R.id.tvTimer) }
    private val tvSuspended by lazy { findViewById<View>(R.id.tvSuspended) }
    private val tvComment by lazy { findViewById<TextView>(R.id.tvComment) }
    private val tvPrice by lazy { findViewById<TextView>(R.id.tvPrice) }
    private val tvBuyout by lazy { findViewById<TextView>(R.id.tvBuyout) }
    private val rvRoutePoints by lazy { findViewById<RecyclerView>(R.id.rvRoutePoints) }
    private val progress by lazy { findViewById<View>(R.id.progress) }
    private val buttonsContainer by lazy { findViewById<View>(R.id.buttonsContainer) }
    private val btnAction by lazy { findViewById<Button>(R.id.btnAction) }

    /**
     * Read from the launching intent on every access; a missing extra yields an empty string
     * rather than null, so the presenter still receives an id.
     */
    private val orderId: String
        get() = intent.getStringExtra("EXTRA_CURRENT_ORDER_ID").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_current_order_delivery, null))
        toolbar.setNavigationOnClickListener { finish() }
        rvRoutePoints.layoutManager = LinearLayoutManager(this)
        rvRoutePoints.adapter = routePointAdapter
        // The button keeps no state of its own; the presenter picks the action from the order on
        // each click.
        btnAction.setOnClickListener { presenter.onActionClicked() }
        findViewById<View>(R.id.btnContacts).setOnClickListener { clientClicked() }
        findViewById<View>(R.id.btnTrackingNumbers).setOnClickListener { routeetButStartClicked() }
        // The id is handed over before the view is attached, because the presenter's onTakeView
        // loads nothing while its id is unset.
        presenter.setOrderId(orderId)
        presenter.attachView(this)
    }

    // Back from the drop-off code, post-payment or contacts screen: what was done there shows.
    override fun onRestart() {
        super.onRestart()
        presenter.updateOrderFlag(true)
    }

    override fun onDestroy() {
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun onPointClick(position: Int) {
        // The presenter fills the list from this same routePoints list; getOrNull drops a position
        // past its end, such as a click on a row the reloaded order no longer has.
        val point = presenter.order.route.routePoints.getOrNull(position) ?: return
        QuataToActivity.start(this, presenter.order.orderId, point.id)
    }

    override fun onPointLongClick(position: Int) {
        val point = presenter.order.route.routePoints.getOrNull(position) ?: return
        // A long press copies the point's address name, or an empty string when it has none, and
        // copyToClipboard echoes it in a toast.
        copyToClipboard(getStringSafe(R.string.contactsTitle), point.address.addressName.orEmpty())
    }

    override fun close() = finish()

    /**
     * Here and below, members whose body is Unit belong to DeliveryOrderView but are not drawn on
     * this screen, so calls to them have no effect.
     */
    override fun setPhoto(url: String) = Unit

    override fun showRating(clientRating: Float, completedOrdersCount: Int?) = Unit

    override fun setVehicle(vehicleInfo: String) = Unit

    override fun setEvrivelCard(evrivelCardInfo: String) = Unit

    /**
     * Commission visibility only toggles the price text, which setPrices fills.
     */
    override fun setCommission(isVisible: Boolean) = tvPrice.setVisibleOrGone(isVisible)

    /**
     * Seconds become milliseconds for showTimer, which shows whole minutes: 150 s gives 150000 ms
     * and the text 2.
     */
    override fun setCommissionTimer(seconds: Long) = showTimer(seconds * 1_000)

    override fun setOrderNumber(orderNumber: String) {
        toolbar.subtitle = orderNumber
    }

    /**
     * Replaces the whole adapter content with the given route.
     */
    override fun setupRouteMap(addresses: DeliveryRoute) = routePointAdapter.setRoute(addresses)

    override fun showTimer() = tvTimer.setVisible()

    override fun showTimer(time: Long) {
        // Integer division truncates, so 59999 ms shows 0 and 119999 ms shows 1.
        tvTimer.text = (time / 60_000).toString()
        tvTimer.setVisible()
    }

    override fun showOrderCode(code: String) {
        tvTimer.text = code
        tvTimer.setVisible()
    }

    override fun hideRoutes() = rvRoutePoints.setGone()

    override fun setTitle(titleRes: Int) {
        toolbar.title = getStringSafe(titleRes)
    }

    override fun clientClicked() {
        val order = presenter.order
        // The contact screen depends on the state at click time. A returning order opens the
        // return contact screen with the creator id, and any other state opens the general one
        // with DELIVERY as the kind. The two screens read different extra keys.
        startActivity(
            if (order.orderState == OrderState.ORDER_STATE_RETURNING) {
                Intent(this, ContactForReturnActivity::class.java)
                    .putExtra("extra_order_id", order.orderId)
                    .putExtra("extra_creator_id", order.creator.creatorId)
            } else {
                Intent(this, ContactActivity::class.java)
                    .putExtra("ORDER_ID_EXTRA", order.orderId)
                    .putExtra("EXTRA_ORDER_TYPE", OrderKind.DELIVERY)
            }
        )
    }

    /**
     * On this screen the expanded panel is the route list itself.
     */
    override fun expandedPanelShouldBeVisible(shouldVisible: Boolean) = rvRoutePoints.setVisibleOrGone(shouldVisible)

    override fun fakeExpandButtonShouldBeVisible(shouldVisible: Boolean) = Unit

    // The tracking numbers of the order's parcels.
    override fun routeetButStartClicked() {
        startActivity(
            Intent(this, TrackingNumbersActivity::class.java)
                .putExtra("ORDER_ID_EXTRA", presenter.order.orderId)
                .putExtra("IS_RETURNING_EXTRA", presenter.order.orderState == OrderState.ORDER_STATE_RETURNING)
        )
    }

    /**
     * This method and buttonsContainerShouldBeVisible toggle the same container, so the later call
     * decides.
     */
    override fun acceptButtonTicketsShouldBeVisible(shouldVisible: Boolean) = buttonsContainer.setVisibleOrGone(shouldVisible)

    override fun buttonsContainerShouldBeVisible(shouldVisible: Boolean) = buttonsContainer.setVisibleOrGone(shouldVisible)

    override fun showPersonalComment(comment: String) = setActualCommentText(comment)

    override fun setWindowFlag() = Unit

    /**
     * The position is ignored; the single action button is shown.
     */
    override fun buttonShouldBeVisible(position: Int) = btnAction.setVisible()

    override fun buttonTicketsShouldBeEnabled(isEnabled: Boolean) {
        buttonsContainer.isEnabled = isEnabled
    }

    override fun updateDistanceToRoutePoint(distance: Float) = Unit

    override fun updateRemainingDistance(distance: Float) = Unit

    /**
     * An empty, unsuspended route with an unspecified state empties the list.
     */
    override fun clearRoutePoints() = routePointAdapter.setRoute(DeliveryRoute(emptyList(), false, OrderState.ORDER_STATE_UNSPECIFIED))

    /**
     * Minutes go into the shared timer view as plain digits, so 7 shows as 7.
     */
    override fun setWaitingTime(minutes: Int) = showOrderCode(minutes.toString())

    override fun setTitleWithTripStatus(tripStatus: String) {
        toolbar.title = tripStatus
    }

    /** Maps the order's points for the list, and puts the action of the order's state on the button. */
    override fun updateRoutePoints(routePoints: List<DeliveryOrder.Route.RoutePoint>, orderState: OrderState) {
        // The points come from the argument, but order-wide fields come from presenter.order,
        // which showOrder assigns before calling this.
        val order = presenter.order
        setupRouteMap(
            DeliveryRoute(
                routePoints.map {
                    // Each row gets the order's isToDoor flag and currency symbol along with its
                    // own fields; a missing address name becomes an empty string.
                    DeliveryRoute.RoutePoint(
                        it.address.addressName.orEmpty(), it.type, it.address.entrance, it.address.floor, it.address.apartment,
                        it.state, order.isToDoor, it.buyout, it.payment, it.cashlessPostpayment, it.client.type,
                        order.orderCost.currencySymbol,
                    )
                },
                order.isSuspended,
                orderState,
            )
        )
        setSuspendLayoutVisibility(order.isSuspended)
        // A suspended order shows its notice, and the button stays disabled until a later update
        // arrives without the suspension.
        btnAction.isEnabled = !order.isSuspended
        // Example mappings: RUNNING with the first active point already ARRIVED reads as delivery,
        // and one not yet arrived reads as arrival. RUNNING with no active point, or any state
        // other than ACCEPTED, ARRIVED or RUNNING, reads as finish.
        btnAction.text = getStringSafe(
            when (orderState) {
                OrderState.ORDER_STATE_ACCEPTED -> R.string.swipe_arrived_title
                OrderState.ORDER_STATE_ARRIVED -> R.string.swipe_start_ride_title
                OrderState.ORDER_STATE_RUNNING -> order.findFirstActivePoint()?.let {
                    if (it.state == app.domain.PointStatus.ARRIVED) R.string.swipe_delivery_title else R.string.swipe_arrival_title
                } ?: R.string.swipe_finish_title
                else -> R.string.swipe_finish_title
            }
        )
    }

    override fun stopPlayer() = Unit

    override fun showTopLayoutWithMargin() = Unit

    override fun hideTopLayout() = Unit

    override fun stopExitTimer() = Unit

    override fun showFinishOrderDialog() = showFinishErrorDialog()

    override fun setPrices(price: MoneyAmount, totalPrice: MoneyAmount, paymentName: String) {
        // The price argument is not shown. The text is the total followed by the third argument,
        // which showOrder fills with the currency symbol.
        tvPrice.text = "${totalPrice.formatSmart()} $paymentName"
        tvPrice.setVisible()
    }

    override fun clearWaitingTimeAndSelectedTicket() = tvTimer.setGone()

    override fun disableLocationServices() = Unit

    override fun enableLocationServices() = Unit

    override fun hideDeliveryButton() = btnAction.setGone()

    override fun setAppointedDriverName(driverName: String) = Unit

    override fun makeAppointedDriverCallButtonInvisible() = Unit

    override fun makeAppointedDriverCallButtonVisible() = Unit

    override fun updateRecipientName(point: DeliveryOrder.Route.RoutePoint, name: String) = Unit

    override fun showTicketsDialog(productType: ProductType, productConditions: List<Product.ProductCondition>) = Unit

    override fun setActualCommentText(text: String) {
        tvComment.text = text
        // The personal comment and point comments share this view, so the last one set shows; an
        // empty text hides it.
        tvComment.setVisibleOrGone(text.isNotEmpty())
    }

    override fun changeBuyoutMoneyTextAndState(buyout: OrderCost, orderId: String, dropoffId: Int?, clientPhone: String) {
        // The buyout is not used. The opened screen gets the order id, the drop-off id with 0 in
        // place of null, and the client phone.
        startActivity(
            Intent(this, DradeLiaActivity::class.java)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_dropoff_id", dropoffId ?: 0)
                .putExtra("extra_client_phone", clientPhone)
        )
    }

    override fun setWeightText(weightInKg: Float) = Unit

    override fun additionalDeliveryFinishDialog(buyout: OrderCost) = showBuyoutMoney(buyout)

    override fun enableButtonCallAppointedDriver() = Unit

    override fun setQRIcon() = Unit

    override fun setBuyoutIcon() = Unit

    override fun showErrorDialog(titleRes: Int, colorSchema: ColoredDialogFragment.ColorSchema) {
        // The dialog has a title and no message; showInfoDialog builds the same dialog.
        showColoredDialog(getStringSafe(titleRes), null, colorSchema)
    }

    override fun showInfoDialog(titleRes: Int, colorSchema: ColoredDialogFragment.ColorSchema) {
        showColoredDialog(getStringSafe(titleRes), null, colorSchema)
    }

    override fun showMessage(messageRes: Int) = showToastResource(messageRes)

    override fun setWaitingTimeText(text: String, iconRes: Int) = showOrderCode(text)

    /**
     * Only the tickets flag of the parameters is used, to show or hide the buttons container.
     */
    override fun setupOptionalElementsForActiveWaiting(params: DeliveryOrderView.ActionParameters) =
        buttonsContainerShouldBeVisible(params.isTicketsEnabled)

    override fun checkParcelPoints() = Unit

    override fun enableIdleButton() = Unit

    override fun setSuspendLayoutVisibility(visibility: Boolean) = tvSuspended.setVisibleOrGone(visibility)

    override fun setClientRoutePointName(clientRoutePoint: DeliveryOrder.Route.RoutePoint, name: String) = Unit

    /**
     * Finish and arrival errors both show the generic red error title.
     */
    override fun showFinishErrorDialog() = showErrorDialog(R.string.dialog_error_title, ColoredDialogFragment.ColorSchema.RED)

    override fun showArrivalErrorDialog() = showErrorDialog(R.string.dialog_error_title, ColoredDialogFragment.ColorSchema.RED)

    override fun setErrorDialogButtonLayoutVisibility(buttonRes: Int) = Unit

    override fun showArrivedToDropOff(params: DeliveryOrderView.ArrivedToDropOffParams) = Unit

    // The active point's cashless post-payment, which the recipient pays before the delivery.
    override fun confirmOrderBuyoutCashlessPayment() {
        // Nothing opens when no point is active or the active point has no id.
        // presenter.onActionClicked calls this for a point that has address info and is not yet
        // done.
        val point = presenter.order.findFirstActivePoint() ?: return
        startActivity(DeliveryCashlessPostPaymentActivity.newIntent(this, presenter.order.orderId, point.id ?: return))
    }

    override fun showBuyoutMoney(buyout: OrderCost?) {
        // A null buyout leaves the text null and hides the view; otherwise the label, amount and
        // currency symbol fill the format string in that order.
        tvBuyout.text = buyout?.let { getStringSafe(R.string.buyoutFormat).format(getStringSafe(R.string.buyoutLabel), it.amount.formatSmart(), it.currencySymbol) }
        tvBuyout.setVisibleOrGone(buyout != null)
    }

    override fun showExitTimerButton() = Unit

    override fun showLoading() = progress.setVisible()

    override fun hideLoading() = progress.setGone()

    override fun openNavigator() = Unit

    override fun callClient() = clientClicked()

    override fun showCancelOrderDialog() = Unit

    override fun hideTimer() = tvTimer.setGone()

    override fun showIdleStartedState() = showToastResource(R.string.label_start_idle)

    override fun hideIdleButton() = Unit

    override fun scrollToActiveRoutePoint() = Unit

    // The drop-off code of the active point, which the recipient gives the driver.
    override fun showProofOfDeliveryScreen() {
        // Without an active point nothing opens. A point without a buyout passes an empty
        // OrderCost, which changeBuyoutMoneyTextAndState does not pass on anyway.
        val point = presenter.order.findFirstActivePoint() ?: return
        changeBuyoutMoneyTextAndState(point.buyout ?: OrderCost(), presenter.order.orderId, point.id, point.client.phone)
    }

    override fun hideBuyoutMoney() = tvBuyout.setGone()

    /**
     * The chat opens for this order with its creator id and the DELIVERY kind.
     */
    override fun openChat() = Launcher.startChatActivity(this, presenter.order.orderId, presenter.order.creator.creatorId, orderKind = OrderKind.DELIVERY)

    override fun setRoutePointCompleted(position: Int, isCompleted: Boolean) = Unit

    override fun setPaymentInfoVisibility(isVisible: Boolean, paymentName: String) = tvPrice.setVisibleOrGone(isVisible)

    override fun showPaymentDetails(details: PaymentDetails, currencySymbol: String) = Unit

    override fun showRoutePointsOnMap(points: List<MapRoutePoint>) = Unit

    override fun showRoutePoint(point: RoutePoint) = Unit

    /**
     * isPickUpPoint and isToDoor are ignored; the comment replaces whatever the comment view held.
     */
    override fun showRoutePointComment(comment: String, isPickUpPoint: Boolean, isToDoor: Boolean?) = setActualCommentText(comment)

    override fun showSenderContact(name: String, phone: String) = Unit

    override fun showRecipientContact(name: String, phone: String) = Unit

    override fun showCallDialog(name: String, phone: String) = Unit

    override fun openMessenger(phone: String, message: String) {
        // The smsto URI carries the number, and the sms_body extra carries the prefilled text for
        // the messaging app.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")).putExtra("sms_body", message))
    }

    override fun copyToClipboard(label: String, text: String) {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))
        // The toast shows the copied text itself, not the label.
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * The reason is passed first and the title second.
     */
    override fun showCancelReason(title: String, reason: String) = showSimpleMessage(reason, title)
}
