/*
 * Drives the active-order screen as the view that CurrentOrderPresenter calls. Each view or router
 * override rewrites one part of the inflated InfoScreenBinding, switches the swipe to a new state,
 * or shows a dialog or sheet. Input flows the other way: the swipe layout, the info-bar buttons,
 * both chain-of-orders views, the route list and every dialog button call presenter methods.
 * Dialogs and sheets live in nullable fields so a new instance can replace the old one; they are
 * closed on pause and released on stop. The presenter is attached in onCreate before it gets the
 * order id, and the router is attached only between onStart and onStop.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import android.os.Build
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.base.BaseNetworkActivity
import app.filters.ui.ChainActionsBottomSheet
import app.chat3.ClientInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.route.AddConditionAdapter
import app.route.AddConditionItem
import app.binding.InfoScreenBinding
import app.dialog.ColoredDialogFragment.ColorSchema
import app.dialog2.MessageDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.domain.DeferredPaymentState
import app.domain.OrderKind
import extensions.disable
import extensions.enable
import extensions.expandOnShow
import extensions.gone
import extensions.isDisplayed
import extensions.setBackgroundTintRes
import extensions.setDrawableStart
import extensions.setDrawableTop
import extensions.setImageWithTint
import extensions.setTextColorRes
import extensions.setTintedDrawableTop
import extensions.visible
import app.theme2.ActivityTransitions
import app.theme2.ThemeManager
import app.ui2.CheckMarkStyle
import helpers.buildAddressText
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locale.getFormattedStringSafe
import locale.getStringSafe
import messages.CancelLabelMessage
import app.money.MoneyAmount
import navigation.Router
import app.settings.navigation.NavigatorBottomSheet
import app.notification.CancelNotificationRequest
import numeric.intToDisplayString
import app.order5.MapRoutePoint
import order.Order
import app.order5.Product
import app.order5.ProductType
import app.order5.RoutePoint
import app.courier.orders.CallMessageAdapter
import orders.CurrentOrderOpenSource
import app.courier.orders.OrderActionsView
import org.kodein.di.instance
import app.payment4.PaymentDetails
import order.outcome.PaidIdleStarted
import app.methodselection.FastSearchSettingsBottomSheet
import ui.techsupport.OpenedFrom
import ui.techsupport.TechSupportBottomSheet
import app.support2.DateTimeUtils
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import ua.com.evrivel.uklondriver.features.mapfragment.MapFragment
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsActivity
import usecase.IsWazeAutomaticReturnEnabledUseCase
import utils.OrdersCountFormatter
import utils.PassengerNameFormatter
import utils.copyToClipboard
import app.navigation2.NavigationEventsCallback
import app.navigation2.WazeNavigator
import app.ui.listeners.SwipeListeners

/**
 * Implements three callback surfaces. The presenter drives CurrentOrderView and OrderActionsView,
 * and RouteAdapter.RouteItemListener receives taps from the route list that setupRoutesList wires
 * up.
 */
class CurrentOrderActivity : BaseNetworkActivity(), CurrentOrderView, OrderActionsView,
    RouteAdapter.RouteItemListener {

    /**
     * Assigned by initMapFragment during onCreate. showCarNumber and showRoutePoints read it, so
     * reading it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mapFragment: MapFragment
    /**
     * Each of these fields holds the latest instance of one dialog or sheet. The show method that
     * owns a field dismisses the old instance before storing the new one, so at most one copy per
     * field is on screen.
     */
    private var actionSheet: BottomSheetDialog? = null
    private var clientsSheet: BottomSheetDialog? = null
    private var routeSheet: NavigatorBottomSheet? = null
    private var primaryDialog: RequestDialogFragment? = null
    private var retryDialog: RequestDialogFragment? = null
    private var secondaryDialog: RequestDialogFragment? = null
    private var cancelDialog: RequestDialogFragment? = null
    private var currentOrderSheet: TechSupportBottomSheet? = null
    private var orderSheet: FastSearchSettingsBottomSheet? = null
    private var boolDialog: RequestDialogFragment? = null
    private var bottomSheet: ChainActionsBottomSheet? = null
    private var threeButtonDialog: RequestDialogFragment? = null
    private var tertiaryDialog: RequestDialogFragment? = null
    private var clientsAdapter: CallMessageAdapter? = null
    /**
     * The pending coroutine that removes the copied-address notification. showNote cancels and
     * replaces it, and onStop cancels it and sets it to null.
     */
    private var addressJob: Job? = null

    private val conditionsAdapter: AddConditionAdapter by lazy { AddConditionAdapter() }
    /**
     * Built with this activity as its listener, so route taps come back through onItemClick and
     * onItemLongClick.
     */
    private val routesAdapter: RouteAdapter by lazy { RouteAdapter(this) }
    /**
     * Lazy, so the tracker is built on first use, after routeCallback below has been initialised.
     * An eager initialiser here would run in declaration order and would receive the field before
     * it was set.
     */
    private val locationTracker: WazeNavigator by lazy { WazeNavigator(this, routeCallback) }
    private val presenter: CurrentOrderPresenter by instance()
    private val isWazeAutomaticReturnEnabledUseCase: IsWazeAutomaticReturnEnabledUseCase by instance()
    override val screenName: String = "active_order"
    /**
     * Inflated lazily on first access. onCreate passes its root to setContentView before any other
     * method touches the views.
     */
    private val binding by lazy { InfoScreenBinding.inflate(layoutInflater) }

    /**
     * Handed to the tracker when the tracker is built.
     */
    private val routeCallback: NavigationEventsCallback = object : NavigationEventsCallback {

        // Runs in activityScope, so nothing happens when that scope is null. The app is brought
        // back only when the injected automatic-return use case returns true, and the return is
        // tracked before returnToApp is called.
        override fun onNavigationFinished() {
            activityScope?.launch {
                if (isWazeAutomaticReturnEnabledUseCase.invoke()) {
                    presenter.trackWazeAutoReturn()
                    locationTracker.returnToApp()
                }
            }
        }
    }

    /**
     * Fills the distance and order-count slots with placeholder labels on the history-label
     * background and starts both shimmers, and hides the rating. showComment or hideComment end
     * the distance placeholder, and showRating ends the rider placeholder.
     */
    private fun setupRatingViews() {
        binding.includedInfoBar.clientInfo.apply {
            tvDistanceToClient.apply {
                text = getString(R.string.driver_rating_tip)
                setBackgroundResource(R.drawable.shape_active_order_history_label)
                setDrawableStart(0)
                visible()
            }
            shimmerDistance.startShimmer()
            tvClientRating.gone()
            riderOrdersCountText.apply {
                text = getString(R.string.driver_number_of_orders)
                setBackgroundResource(R.drawable.shape_active_order_history_label)
                setDrawableStart(0)
                visible()
            }
            shimmerRiderInfo.startShimmer()
        }
    }

    /**
     * Reads the open-source extra. On API 33 (TIRAMISU) and above it uses the typed overload;
     * below that it uses the untyped one with a safe cast. On either path a missing extra, or one
     * of another type, gives null.
     */
    private fun getOpenSource(): CurrentOrderOpenSource? {
        val intent = intent
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_OPEN_SOURCE", CurrentOrderOpenSource::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_OPEN_SOURCE") as? CurrentOrderOpenSource
        }
    }

    /**
     * Picks the formatter from the deferred-payment state. REJECTED, UNSPECIFIED and CONFIRMED use
     * formatDate on the pickup time; the other three use formatPickupTime with this context. The
     * when is an expression over the enum, so it must stay exhaustive, and a new state will not
     * compile until it is added to one branch.
     */
    private fun getOrderStatusText(order: Order): String = when (order.deferredState) {
        DeferredPaymentState.REJECTED, DeferredPaymentState.UNSPECIFIED, DeferredPaymentState.CONFIRMED ->
            DateTimeUtils.formatDate(order.pickupTime)
        DeferredPaymentState.NOT_DEFERRED, DeferredPaymentState.RESERVED, DeferredPaymentState.CONFIRMATION_REQUESTED ->
            DateTimeUtils.formatPickupTime(order.pickupTime, this)
    }

    /**
     * Same lookup as getOpenSource, for the pre-action extra. onCreate forwards the result to the
     * presenter only when it is not null.
     */
    private fun getPreAction(): CurrentOrderAction? {
        val intent = intent
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_PRE_ACTION", CurrentOrderAction::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_PRE_ACTION") as? CurrentOrderAction
        }
    }

    /**
     * Hides the cancel-order entry for a suspended order. Otherwise a click cancels the action
     * sheet and asks the presenter to cancel. actionSheet is still unassigned while this runs, but
     * showPresenterAction assigns it before the sheet can be tapped, so the !! finds it when a
     * click arrives.
     */
    private fun bindCancelAction(content: View, parameters: CurrentOrderPresenter.ActionParameters) {
        val btn = content.findViewById<TextView>(R.id.label_dialog_cancel_order)
        if (parameters.isOrderSuspended) {
            btn.gone()
        } else {
            btn.visible()
            btn.setOnClickListener {
                actionSheet!!.cancel()
                presenter.onCancelClicked()
            }
        }
    }

    /**
     * Chooses the idle entry in priority order. A suspended order hides it. An active idle shows
     * the end label. Otherwise isNeedToShowIdleBtn shows the start label, and failing that the
     * entry is hidden. For example, with isIdleActive and isNeedToShowIdleBtn both true, the end
     * label wins.
     */
    private fun bindStatusButton(content: View, parameters: CurrentOrderPresenter.ActionParameters) {
        val label = content.findViewById<TextView>(R.id.label_dialog_call_to_taxi)
        label.visible()
        if (parameters.isOrderSuspended) {
            label.gone()
        } else if (parameters.isIdleActive) {
            label.visibility = View.VISIBLE
            label.text = getStringSafe(R.string.label_end_idle)
        } else if (parameters.isNeedToShowIdleBtn) {
            label.visibility = View.VISIBLE
            label.text = getStringSafe(R.string.label_start_idle)
        } else {
            label.gone()
        }
        // The enabled flag and the click listener are applied in every branch, including the
        // hidden ones.
        label.isEnabled = parameters.isIdleBtnEnabled
        label.setOnClickListener {
            actionSheet!!.cancel()
            presenter.onIdleActionClicked()
        }
    }

    /**
     * For any order that is not suspended, the navigator entry is visible and opens the navigator
     * from the order. It stays visible but disabled while the order waits for confirmation.
     */
    private fun bindToggleAction(content: View, parameters: CurrentOrderPresenter.ActionParameters) {
        content.findViewById<TextView>(R.id.label_dialog_cancel_intercity).apply {
            if (!parameters.isOrderSuspended) {
                visible()
                setOnClickListener {
                    actionSheet!!.cancel()
                    presenter.openNavigatorFromOrder()
                }
                if (parameters.isOrderWaitingForConfirmation) {
                    disable()
                } else {
                    enable()
                }
            } else {
                gone()
            }
        }
    }

    /**
     * Shown only when prolongation is enabled and the order is not suspended. Its click goes to
     * the presenter's support handler.
     */
    private fun bindOptionalAction(content: View, parameters: CurrentOrderPresenter.ActionParameters) {
        val label = content.findViewById<TextView>(R.id.label_dialog_call)
        if (parameters.isProlongationEnabled && !parameters.isOrderSuspended) {
            label.visible()
            label.setOnClickListener {
                actionSheet!!.cancel()
                presenter.onSupportClicked()
            }
        } else {
            label.gone()
        }
    }

    /**
     * Opens the info-bar sheet fully at creation. showLabel later sets the peek height that
     * applies when the sheet is collapsed.
     */
    private fun expandBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.includedInfoBar.bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupRoutesList() {
        binding.includedInfoBar.rvRoute.apply {
            layoutManager = LinearLayoutManager(this@CurrentOrderActivity)
            // Turns off nested scrolling for the route list. setRouteIndex scrolls this list to a
            // given point.
            isNestedScrollingEnabled = false
            adapter = routesAdapter
        }
    }

    /**
     * The open gesture gives the presenter the Int stored as the arrival panel's tag. It gives
     * null when no tag is set or the tag is not numeric.
     */
    private fun setupSwipeAction() {
        with(binding) {
            swipeLayout.setOnActionsListener(SwipeListeners.createOpenListener {
                // showStartRideConfirmation stores the tag and hideMap clears it. So after
                // showStartRideConfirmation(2) a swipe passes 2, but once any swipe-state method
                // has run it passes null.
                presenter.handleOrderStateNavigation(layoutArrivalStateNavigationInfo.tag?.toString()?.toIntOrNull())
            })
            swipeBackgroundSecondary.setOnClickListener { swipeLayout.x() }
        }
    }

    /**
     * Two toolbars get navigation handlers. The included toolbar's button finishes the activity,
     * while binding.toolbar's button only hides the arrival panel through hideMap.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.includedToolbar.toolbar)
        binding.includedToolbar.toolbar.setNavigationOnClickListener { finish() }
        hideTitle()
        binding.toolbar.setNavigationOnClickListener { hideMap() }
    }

    /**
     * Builds the more-actions content from ActionParameters. The plain cancel-send entry is always
     * visible, and the four bind helpers decide whether the other entries show and are enabled.
     * Every entry cancels actionSheet before calling the presenter, so any choice also closes the
     * sheet.
     */
    private fun createMoreActionsView(parameters: CurrentOrderPresenter.ActionParameters): View {
        val content = layoutInflater.inflate(R.layout.dialog_current_order_more_actions, null)
        content.findViewById<TextView>(R.id.label_dialog_cancel).apply {
            visible()
            setOnClickListener {
                actionSheet!!.cancel()
                presenter.onCancelSendClicked()
            }
        }
        bindOptionalAction(content, parameters)
        bindStatusButton(content, parameters)
        bindToggleAction(content, parameters)
        bindCancelAction(content, parameters)
        return content
    }

    /**
     * Replaces clientsAdapter with a new adapter on every call. The close lambda becomes the
     * adapter's first listener, the second listener sends a message through the presenter, and
     * repliedTo goes to the adapter unchanged.
     */
    private fun createClientsView(
        clients: List<ClientInfo>,
        repliedTo: Boolean,
        close: (ClientInfo) -> Unit
    ): View {
        clientsAdapter = CallMessageAdapter(close, { clientInfo ->
            presenter.onMessageClientClicked(clientInfo)
        }, repliedTo).apply { setItems(clients) }
        return layoutInflater.inflate(R.layout.partial_recycler_view, null).apply {
            findViewById<RecyclerView>(R.id.recyclerView_layout).apply {
                adapter = clientsAdapter
                layoutManager = LinearLayoutManager(this@CurrentOrderActivity)
            }
        }
    }

    private fun setSwipeColors(@ColorRes primaryColorRes: Int, @ColorRes secondaryColorRes: Int) {
        binding.apply {
            swipeBackgroundPrimary.setBackgroundResource(primaryColorRes)
            swipeBackgroundSecondary.setBackgroundResource(secondaryColorRes)
            swipeLayout.y(false)
        }
    }

    /**
     * Both text colours default to swipeTextColor. In this class only setTabPosition overrides
     * them.
     */
    private fun setSwipeText(
        firstLabel: String,
        secondLabel: String,
        @ColorRes primaryColorRes: Int = R.color.swipeTextColor,
        @ColorRes secondaryColorRes: Int = R.color.swipeTextColor
    ) {
        binding.apply {
            tvSwipe.text = firstLabel
            tvSwipe.setTextColorRes(primaryColorRes)
            tvSwipeHint.text = secondLabel
            tvSwipeHint.setTextColorRes(secondaryColorRes)
            swipeLayout.y(false)
        }
    }

    /**
     * Hides the static chain icon and plays a Lottie animation in its place. getChainAnimationRes
     * picks the animation from the theme code and the home-method flag. setOrderSuspended and
     * setEnabled switch back to the static icon and cancel the animation.
     */
    override fun setItemState(themeCode: Int, isHomeMethod: Boolean) {
        binding.includedToolbar.ibChainOfOrders.gone()
        binding.includedToolbar.lottieChainOfOrders.apply {
            visible()
            setAnimation(getChainAnimationRes(isHomeMethod, themeCode))
            playAnimation()
        }
    }

    override fun showRoute(route: Route) {
        routesAdapter.setRoute(route)
    }

    /**
     * Sets one of four looks for the primary action button. Here the button is not clickable and
     * the down arrow and text are gray. clearRoute, showNavigation and showPrice set the other
     * looks. Padding is set on every call because the looks differ in top padding and drawable
     * spacing.
     */
    override fun showEmptyState() {
        binding.includedInfoBar.btnPrimaryAction.apply {
            isClickable = false
            setTintedDrawableTop(R.drawable.ic_arrow_down, R.color.colorGray)
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.spacing_small)
            setPadding(
                resources.getDimensionPixelSize(R.dimen.spacing_normal),
                resources.getDimensionPixelSize(R.dimen.keyline),
                resources.getDimensionPixelSize(R.dimen.spacing_normal),
                resources.getDimensionPixelSize(R.dimen.keyline)
            )
            setTextColorRes(R.color.colorGray)
        }
    }

    /**
     * Shows the static chain icon tinted white and enabled, and stops any chain animation.
     * setEnabled shows the same icon tinted with the disabled colour and with isEnabled false.
     */
    override fun setOrderSuspended(isHomeMethod: Boolean) {
        binding.includedToolbar.ibChainOfOrders.apply {
            setImageResource(if (isHomeMethod) R.drawable.ic_chain_home else R.drawable.ic_chain)
            visible()
            setColorFilter(ContextCompat.getColor(context, R.color.colorWhite))
            isEnabled = true
        }
        binding.includedToolbar.lottieChainOfOrders.apply {
            gone()
            cancelAnimation()
        }
    }

    /**
     * Hides the destination-sector label and value. showPhone shows both again with the sector
     * text.
     */
    override fun showDialog() {
        binding.includedInfoBar.apply {
            labelDestinationSector.visibility = View.GONE
            tvDestinationSector.visibility = View.GONE
        }
    }

    /**
     * Fills the payment details view with the balance delta and reveals it. showMap and showPopup
     * put other content into the same view, and hidePopup hides the whole view.
     */
    override fun showAddressChange(orderCashAmount: MoneyAmount, balanceDelta: MoneyAmount, currencySymbol: String) {
        binding.includedInfoBar.paymentDetailsView.showBalanceDelta(orderCashAmount, balanceDelta, currencySymbol)
        binding.includedInfoBar.paymentDetailsView.visible()
    }

    override fun clearRoute() {
        binding.includedInfoBar.btnPrimaryAction.apply {
            setTintedDrawableTop(R.drawable.ic_arrow_up, R.color.colorWhite)
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.spacing_small)
            setPadding(
                resources.getDimensionPixelSize(R.dimen.spacing_normal),
                resources.getDimensionPixelSize(R.dimen.keyline),
                resources.getDimensionPixelSize(R.dimen.spacing_normal),
                resources.getDimensionPixelSize(R.dimen.keyline)
            )
        }
    }

    /**
     * tvPickupTime, tvRideStatusDescription and tvIdleCountDown share one slot. showIcon,
     * showOrder, setDuration2 and showErrorMessage each make one of them visible and hide the
     * other two. Here the countdown text gets the badge background the caller supplies.
     */
    override fun showIcon(displayString: String, @DrawableRes badgeRes: Int) {
        binding.includedInfoBar.apply {
            tvPickupTime.gone()
            tvRideStatusDescription.gone()
            tvIdleCountDown.apply {
                text = displayString
                setBackgroundResource(badgeRes)
                visible()
            }
        }
    }

    override fun showPhone(destinationSector: String) {
        binding.includedInfoBar.apply {
            labelDestinationSector.visibility = View.VISIBLE
            tvDestinationSector.visibility = View.VISIBLE
            tvDestinationSector.text = destinationSector
        }
    }

    /**
     * Opens the ride-hailing chat. A null rider id is passed as an empty string.
     */
    override fun showDialog(orderId: String, riderId: String?) {
        Router.openChat(this, orderId, riderId.orEmpty(), orderKind = OrderKind.RIDE_HAILING)
    }

    /**
     * This error dialog and the similar ones below call the inherited showColoredDialog with the
     * shared failure title; most pass the RED schema.
     */
    override fun showOrderTakenError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_order_taken),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = ColorSchema.RED
        )
    }

    /**
     * Formats with Locale.US and two decimals, so 4.876f shows as 4.88 with a dot whatever the
     * device locale. The value sits next to the ring icon. setProgress uses the same format with
     * the percent icon instead.
     */
    override fun setAmount(amount: Float) {
        binding.includedInfoBar.clientInfo.apply {
            tvRiderScore.visibility = View.VISIBLE
            tvRiderScore.text = String.format(Locale.US, "%.2f", amount)
            tvRiderScore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ring, 0, 0, 0)
        }
    }

    /**
     * Deferred orders get a padded badge with white text. Other orders get a transparent, unpadded
     * background in the description colour. The text comes from getOrderStatusText, which groups
     * the states differently: UNSPECIFIED is unstyled here yet formatted with formatDate, while
     * RESERVED gets the badge and is formatted with formatPickupTime.
     */
    override fun showOrder(order: Order) {
        // UNSPECIFIED and NOT_DEFERRED count as not deferred here. Every other state gets the
        // badge styling below.
        val isDeferred = order.deferredState != DeferredPaymentState.UNSPECIFIED &&
            order.deferredState != DeferredPaymentState.NOT_DEFERRED
        binding.includedInfoBar.apply {
            tvRideStatusDescription.gone()
            tvIdleCountDown.gone()
            tvPickupTime.apply {
                visible()
                if (isDeferred) {
                    setPadding(
                        resources.getDimension(R.dimen.spacing_small).toInt(), 0,
                        resources.getDimension(R.dimen.spacing_small).toInt(), 0
                    )
                    setBackgroundResource(R.drawable.orders_info_bar_background)
                    setTextColorRes(R.color.module_common_white)
                } else {
                    setPadding(0, 0, 0, 0)
                    setBackgroundResource(android.R.color.transparent)
                    setTextColorRes(R.color.service2DescriptionColor)
                }
                text = getOrderStatusText(order)
            }
        }
    }

    /**
     * Each swipe-state method sets the arrow, both texts, both colours and the enabled flag
     * together, then ends with hideMap, which also clears the tag the swipe passes on. This group
     * is hideOrder, showSuccess, hidePanel, setTabPosition, showOrderDetails, showOrderStatus,
     * showPickupState and showOrderCompleted. In this state the swipe shows the disabled texts and
     * colours and cannot be swiped.
     */
    override fun hideOrder() {
        binding.ivArrow.setImageWithTint(R.drawable.ic_swipe_arrow, R.color.module_common_white)
        setSwipeText(
            firstLabel = getStringSafe(R.string.swipe_disabled_title),
            secondLabel = getStringSafe(R.string.swipe_disabled_hint)
        )
        setSwipeColors(R.color.orderSwipeColorDisabled, R.color.orderSwipeColorDisabled)
        binding.swipeLayout.setEnabledSwipe(false)
        hideMap()
    }

    /**
     * The arrived swipe state, in the my-car colours, with swiping on. showLoadingBar delegates
     * here.
     */
    override fun showSuccess() {
        binding.ivArrow.setImageWithTint(R.drawable.ic_swipe_arrow, R.color.module_common_white)
        setSwipeText(
            firstLabel = getStringSafe(R.string.swipe_arrived_title),
            secondLabel = getStringSafe(R.string.swipe_arrived_hint)
        )
        setSwipeColors(R.color.orderSwipeColorPrimaryMyCar, R.color.orderSwipeColorSecondaryMyCar)
        binding.swipeLayout.setEnabledSwipe(true)
        hideMap()
    }

    /**
     * Shares primaryDialog with hideRetry, so showing either one dismisses the other. Pressing its
     * close button confirms the order close to the presenter.
     */
    override fun showSuccessMessage() {
        primaryDialog?.dismiss()
        val dialog = createDialog(
            title = getStringSafe(R.string.dialog_order_rejected_title),
            description = getStringSafe(R.string.dialog_order_rejected_message),
            colorSchema = ColorSchema.RED,
            drawableRes = R.drawable.ic_success_64,
            confirmationText = getStringSafe(R.string.dialog_action_close),
            onPrimaryClick = { presenter.onOrderClosedConfirmed() }
        )
        dialog.show(supportFragmentManager)
        primaryDialog = dialog
    }

    override fun showOrderCanceledError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_order_canceled),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = ColorSchema.RED
        )
    }

    /**
     * Opens ticket details for this order, marked as opened from the current order. A null id
     * becomes an empty string, and isActive is passed through.
     */
    override fun setPhoneEnabled(orderId: String?, isActive: Boolean) {
        Router.openTicketDetails(this, orderId.orEmpty(), TicketDetailsActivity.OpenedFrom.CURRENT_ORDER, isActive)
    }

    /**
     * Enables the legacy comment view with the real text and turns phone numbers and web URLs into
     * links. hideAddress puts the same view into a disabled loading state.
     */
    override fun showTitle(comment: String) {
        binding.includedInfoBar.viewCommentLegacy.apply {
            isEnabled = true
            setComment(comment)
            setLinkifyMask(Linkify.PHONE_NUMBERS or Linkify.WEB_URLS)
            visible()
        }
    }

    /**
     * The finish-route hint is formatted with position through intToDisplayString. Both texts use
     * the finish colour, and swiping stays off in this state.
     */
    override fun setTabPosition(position: Int) {
        binding.ivArrow.setImageWithTint(R.drawable.ic_swipe_finish, R.color.colorFinish)
        setSwipeText(
            firstLabel = getStringSafe(R.string.swipe_finish_route_title),
            secondLabel = getFormattedStringSafe(R.string.swipe_finish_route_hint, intToDisplayString(position)),
            primaryColorRes = R.color.colorFinish,
            secondaryColorRes = R.color.colorFinish
        )
        setSwipeColors(R.color.orderOrderFinish, R.color.orderOrderFinish)
        binding.swipeLayout.setEnabledSwipe(false)
        hideMap()
    }

    /**
     * Update-failed dialog with an OK neutral button and no colour-schema argument.
     */
    override fun hideStatusLine() {
        showColoredDialog(
            message = getStringSafe(R.string.error_update_failed_message),
            title = getStringSafe(R.string.error_update_failed_title),
            neutralButton = getStringSafe(R.string.btn_ok)
        )
    }

    /**
     * Formats with Locale.US, so number conversions in route_length_format follow US conventions.
     * The kilometre unit string is the last argument.
     */
    override fun setDistance(distance: Float) {
        binding.includedToolbar.tvRouteLength.apply {
            text = String.format(
                Locale.US,
                getStringSafe(R.string.route_length_format),
                distance,
                getStringSafe(R.string.unit_km)
            )
            visible()
        }
    }

    override fun showOrderCompletedError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_order_not_found),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = ColorSchema.RED
        )
    }

    /**
     * Replaces any open chain-actions sheet. Its first callback stops the chain of orders, and its
     * second calls onCancelEnabled on the presenter.
     */
    override fun showChat() {
        bottomSheet?.dismiss()
        val sheet = ChainActionsBottomSheet(
            { presenter.onStopChainOfOrders() },
            { presenter.onCancelEnabled() }
        )
        sheet.show(supportFragmentManager, null)
        bottomSheet = sheet
    }

    /**
     * Start-ride swipe state with the start-ride hint, in the my-car colours.
     */
    override fun hidePanel() {
        binding.ivArrow.setImageWithTint(R.drawable.ic_swipe_arrow, R.color.module_common_white)
        setSwipeText(
            firstLabel = getStringSafe(R.string.swipe_start_ride_title),
            secondLabel = getStringSafe(R.string.swipe_start_ride_hint)
        )
        setSwipeColors(R.color.orderSwipeColorPrimaryMyCar, R.color.orderSwipeColorSecondaryMyCar)
        binding.swipeLayout.setEnabledSwipe(true)
        hideMap()
    }

    /**
     * Opens tech support marked as opened from the current order. openSupport delegates here.
     */
    override fun showTimer() {
        currentOrderSheet?.dismiss()
        val sheet = TechSupportBottomSheet.newInstance(OpenedFrom.CURRENT_ORDER)
        sheet.show(supportFragmentManager, null)
        currentOrderSheet = sheet
    }

    /**
     * Shows the copied-label notification and schedules its removal 3000 ms later. Cancelling the
     * previous job first restarts that timer, so copies at 0 s and 2 s remove the label at 5 s,
     * not at 3 s. When activityScope is null no removal is scheduled. copyAddress delegates here.
     */
    override fun showNote(latLng: String) {
        notificator.post(CancelLabelMessage(this))
        addressJob?.cancel()
        // Hides the "copied" notification after a short delay
        addressJob = activityScope?.launch {
            delay(3000L)
            notificator.post(CancelNotificationRequest(CancelLabelMessage::class.java))
        }
        // The lat-lng text is copied to the clipboard under a fixed label.
        copyToClipboard("Address lat lng", latLng)
    }

    override fun setEnabled(isHomeMethod: Boolean) {
        binding.includedToolbar.ibChainOfOrders.apply {
            setImageResource(if (isHomeMethod) R.drawable.ic_chain_home else R.drawable.ic_chain)
            visible()
            setColorFilter(ContextCompat.getColor(context, R.color.colorDisabled))
            isEnabled = false
        }
        binding.includedToolbar.lottieChainOfOrders.apply {
            gone()
            cancelAnimation()
        }
    }

    /**
     * Hides both comment views. hideDriverInfo shows viewComment again but leaves the comments
     * list hidden.
     */
    override fun showDriverInfo() {
        binding.includedInfoBar.viewComment.gone()
        binding.includedInfoBar.commentsList.gone()
    }

    override fun showToast(clientPhone: String) {
        Router.openSms(this, clientPhone)
    }

    override fun showGeneralError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_action_failed),
            title = getStringSafe(R.string.dialog_title_failure)
        )
    }

    /**
     * Cancel-order dialog. The primary button tracks declining cancellation without a ticket, the
     * secondary sends the cancel, and dismissing the dialog tracks that the popup closed.
     */
    override fun showWaiting() {
        cancelDialog?.dismiss()
        val dialog = createDialog(
            title = getStringSafe(R.string.dialog_cancel_order_title),
            description = getStringSafe(R.string.dialog_cancel_order_message),
            confirmationText = getStringSafe(R.string.dialog_action_close),
            onPrimaryClick = { presenter.trackDeclineCancellationWithoutTicket() },
            onSecondaryClick = { presenter.onCancelSendClicked() },
            onDismiss = { presenter.trackConnectRiderPopupClosed() }
        )
        dialog.show(supportFragmentManager)
        cancelDialog = dialog
    }

    /**
     * Pickup swipe state in the normal colours. Delivery product types get the multistep title and
     * hint. showRouteState delegates here.
     */
    override fun showOrderDetails(productType: ProductType) {
        binding.ivArrow.setImageWithTint(R.drawable.ic_swipe_arrow, R.color.module_common_white)
        val labels = if (ProductType.isDelivery(productType)) {
            Pair(
                getStringSafe(R.string.swipe_pickup_multistep_title),
                getStringSafe(R.string.swipe_pickup_multistep_hint)
            )
        } else {
            Pair(getStringSafe(R.string.swipe_pickup_title), getStringSafe(R.string.swipe_pickup_hint))
        }
        setSwipeText(firstLabel = labels.first, secondLabel = labels.second)
        setSwipeColors(R.color.orderSwipeColorPrimaryNormal, R.color.orderSwipeColorSecondaryNormal)
        binding.swipeLayout.setEnabledSwipe(true)
        hideMap()
    }

    override fun showCarNumber(polyline: String) {
        mapFragment.setPolyline(polyline)
    }

    /**
     * Fills the payment details view with full payment details and reveals it.
     */
    override fun showMap(paymentDetails: PaymentDetails, currencySymbol: String) {
        binding.includedInfoBar.paymentDetailsView.showPaymentDetails(paymentDetails, currencySymbol)
        binding.includedInfoBar.paymentDetailsView.visible()
    }

    /**
     * Replaces any open fast-search settings sheet with one for this order id and visible flag.
     */
    override fun setLabel(visible: Boolean, orderId: String) {
        orderSheet?.dismiss()
        val sheet = FastSearchSettingsBottomSheet.newInstance(visible, orderId)
        sheet.show(supportFragmentManager, null)
        orderSheet = sheet
    }

    /**
     * Hides the arrival navigation panel and clears its tag, so a later swipe passes null to
     * handleOrderStateNavigation. binding.toolbar's navigation button also calls this.
     */
    override fun hideMap() {
        binding.layoutArrivalStateNavigationInfo.apply {
            tag = null
            gone()
        }
    }

    override fun showAlert(orderId: String, orderItemId: String?) {
        Router.openOrderItem(this, orderId, orderItemId.orEmpty(), OrderKind.RIDE_HAILING)
    }

    /**
     * Shows the client list in a new BottomSheetDialog after dismissing the old one.
     * callClientListener becomes the adapter's first listener.
     */
    override fun showItemsPicker(clients: List<ClientInfo>, repliedTo: Boolean, callClientListener: (ClientInfo) -> Unit) {
        clientsSheet?.dismiss()
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(createClientsView(clients, repliedTo, callClientListener))
        dialog.show()
        clientsSheet = dialog
    }

    /**
     * A null array becomes empty and null entries are dropped, so the array a, null, b reaches the
     * cancel-reasons screen as a, b. A null order id becomes an empty string.
     */
    override fun showCancelReasons(orderId: String?, orderCancelReasons: Array<String?>?) {
        Router.openCancelReasons(this, orderId.orEmpty(), orderCancelReasons.orEmpty().filterNotNull().toTypedArray())
    }

    /**
     * Arrival swipe state in the my-car colours. Delivery products get the multistep texts; other
     * products get the arrival title with the same arrived hint that showSuccess uses.
     */
    override fun showOrderStatus(productType: ProductType) {
        binding.ivArrow.setImageWithTint(R.drawable.ic_swipe_arrow, R.color.module_common_white)
        val firstLabel: String
        val secondLabel: String
        if (ProductType.isDelivery(productType)) {
            firstLabel = getStringSafe(R.string.swipe_arrival_multistep_title)
            secondLabel = getStringSafe(R.string.swipe_arrival_multistep_hint)
        } else {
            firstLabel = getStringSafe(R.string.swipe_arrival_title)
            secondLabel = getStringSafe(R.string.swipe_arrived_hint)
        }
        setSwipeText(firstLabel = firstLabel, secondLabel = secondLabel)
        setSwipeColors(R.color.orderSwipeColorPrimaryMyCar, R.color.orderSwipeColorSecondaryMyCar)
        binding.swipeLayout.setEnabledSwipe(true)
        hideMap()
    }

    override fun setProgress(progress: Float) {
        binding.includedInfoBar.clientInfo.apply {
            tvRiderScore.visibility = View.VISIBLE
            tvRiderScore.text = String.format(Locale.US, "%.2f", progress)
            tvRiderScore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_percent_2, 0, 0, 0)
        }
    }

    /**
     * Plays the loading animation in place of the static chain icon. The animation depends only on
     * the home-method flag, not on the theme.
     */
    override fun setVisible(isHomeMethod: Boolean) {
        binding.includedToolbar.ibChainOfOrders.gone()
        binding.includedToolbar.lottieChainOfOrders.apply {
            visible()
            setAnimation(if (isHomeMethod) R.raw.chain_home_loading else R.raw.chain_loading)
            playAnimation()
        }
    }

    override fun showRoutePoints(mapRoutePoints: List<MapRoutePoint>) {
        mapFragment.setMapRoutePoints(mapRoutePoints)
    }

    override fun hideRoutePoints() {
        val title = getStringSafe(R.string.error_route_mismatch_title)

        showColoredDialog(
            message = getStringSafe(R.string.error_route_mismatch_message),
            title = title
        )
    }

    /**
     * One of five cost-badge variants. showPair, showAddress, showInfo and showAlert2 differ only
     * in start icon and tint. showTitleAndSubtitle sets only the text and the tint, so it keeps
     * whatever icon an earlier call left. String.format runs here without an explicit locale, so
     * the default locale applies.
     */
    override fun showPair(orderCost: String, currencySymbol: String) {
        binding.includedToolbar.tvOrderCost.apply {
            text = String.format(getStringSafe(R.string.order_cost_format), orderCost, currencySymbol)
            setDrawableStart(R.drawable.ic_cost_bonus)
            setBackgroundTintRes(R.color.colorMultibonus)
        }
    }

    override fun restrictScreenCapture() = ActivityTransitions.restrictScreenCapture(this)

    /**
     * Puts the given string resource into the status-description slot and hides the other two slot
     * views.
     */
    override fun showErrorMessage(@StringRes error: Int) {
        binding.includedInfoBar.apply {
            tvPickupTime.gone()
            tvIdleCountDown.gone()
            tvRideStatusDescription.apply {
                text = getStringSafe(error)
                visible()
            }
        }
    }

    /**
     * Order-cancelled dialog stored in primaryDialog, with the same close action as
     * showSuccessMessage. showCancelled delegates here.
     */
    override fun hideRetry() {
        primaryDialog?.dismiss()
        val dialog = createDialog(
            title = getStringSafe(R.string.dialog_order_canceled_title),
            description = getStringSafe(R.string.dialog_order_canceled_message),
            colorSchema = ColorSchema.RED,
            drawableRes = R.drawable.ic_success_64,
            confirmationText = getStringSafe(R.string.dialog_action_close),
            onPrimaryClick = { presenter.onOrderClosedConfirmed() }
        )
        dialog.show(supportFragmentManager)
        primaryDialog = dialog
    }

    override fun showOrderUnavailableError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_order_unavailable),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showAddress(orderCost: String, currencySymbol: String) {
        binding.includedToolbar.tvOrderCost.apply {
            text = String.format(getStringSafe(R.string.order_cost_format), orderCost, currencySymbol)
            setDrawableStart(R.drawable.ic_cost_surge)
            setBackgroundTintRes(R.color.colorConditions)
        }
    }

    /**
     * Writes the waiting label, the duration and the minute unit into tvPickupTime, with its
     * background and padding removed. The text colour stays as the last showOrder call left it.
     * showEta delegates here, passing only the eta.
     */
    override fun setDuration2(duration: Long) {
        binding.includedInfoBar.apply {
            tvRideStatusDescription.gone()
            tvIdleCountDown.gone()
            tvPickupTime.visible()
            tvPickupTime.setBackgroundResource(android.R.color.transparent)
            tvPickupTime.setPadding(0, 0, 0, 0)
            tvPickupTime.text = String.format(
                getStringSafe(R.string.waiting_time_format),
                getStringSafe(R.string.label_waiting),
                duration,
                getStringSafe(R.string.unit_min)
            )
        }
    }

    /**
     * Also sets the bottom sheet's peek height to the content-visible dimension. The name is
     * formatted by PassengerNameFormatter before display.
     */
    override fun showLabel(passengerName: String) {
        BottomSheetBehavior.from(binding.includedInfoBar.bottomSheet).peekHeight =
            resources.getDimension(R.dimen.bottom_sheet_content_visible_height).toInt()
        binding.includedInfoBar.tvPassengerName.apply {
            visible()
            text = PassengerNameFormatter.format(this@CurrentOrderActivity, passengerName)
        }
    }

    override fun showInfo(orderCost: String, currencySymbol: String) {
        binding.includedToolbar.tvOrderCost.apply {
            text = String.format(getStringSafe(R.string.order_cost_format), orderCost, currencySymbol)
            setDrawableStart(R.drawable.ic_cost_fixed)
            setBackgroundTintRes(R.color.colorServicePlus)
        }
    }

    /**
     * Shows the newer comment view with links for phone numbers and web URLs, and hides the
     * comments list.
     */
    override fun showHint(comment: String) {
        binding.includedInfoBar.commentsList.gone()
        binding.includedInfoBar.viewComment.apply {
            visible()
            setComment(comment)
            setLinkifyMask(Linkify.PHONE_NUMBERS or Linkify.WEB_URLS)
        }
    }

    override fun showAlert2(orderCost: String, currencySymbol: String) {
        binding.includedToolbar.tvOrderCost.apply {
            text = String.format(getStringSafe(R.string.order_cost_format), orderCost, currencySymbol)
            setDrawableStart(R.drawable.ic_cost_toll)
            setBackgroundTintRes(R.color.colorToll)
        }
    }

    /**
     * Confirm dialog whose OK button calls dialOrderPhone; its cancel button only closes it.
     * showStatusChangeConfirmation delegates here.
     */
    override fun showCompleteDeliveryConfirmation() {
        boolDialog?.dismiss()
        val dialog = createDialog(
            title = getStringSafe(R.string.dialog_confirm_title),
            description = getStringSafe(R.string.dialog_confirm_message),
            confirmationText = getStringSafe(R.string.btn_ok),
            cancellationText = getStringSafe(R.string.btn_cancel),
            onPrimaryClick = { presenter.dialOrderPhone() }
        )
        dialog.show(supportFragmentManager)
        boolDialog = dialog
    }

    /**
     * Shows the message for resId under the failure title, in the caller's colour schema.
     * showTextRes does the same thing.
     */
    override fun showStatusText(resId: Int, colorSchema: ColorSchema) {
        showColoredDialog(
            message = getStringSafe(resId),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = colorSchema
        )
    }

    /**
     * With isCancelable false, back presses and outside taps do not close this dialog, so the
     * driver has to pick a button. Only the positive button reaches the presenter.
     */
    override fun showNotArrivedWarning() {
        tertiaryDialog?.dismiss()
        val dialog = createDialog(
            title = getStringSafe(R.string.dialog_alert_title),
            description = getStringSafe(R.string.dialog_alert_message),
            drawableRes = R.drawable.ic_alert,
            cancellationText = getStringSafe(R.string.dialog_alert_negative),
            confirmationText = getStringSafe(R.string.dialog_alert_positive),
            onPrimaryClick = { presenter.onAlertPositiveClicked() }
        )
        dialog.isCancelable = false
        dialog.show(supportFragmentManager)
        tertiaryDialog = dialog
    }

    /**
     * Fills the payment details view with the driver bonus and reveals it.
     */
    override fun showPopup(driverBonus: String, currencySymbol: String) {
        binding.includedInfoBar.paymentDetailsView.showDriverBonus(driverBonus, currencySymbol)
        binding.includedInfoBar.paymentDetailsView.visible()
    }

    override fun showBlockedError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_driver_blocked),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showOrderChangedError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_tariff_message),
            title = getStringSafe(R.string.error_tariff_title)
        )
    }

    /**
     * Yellow warning dialog. Its close button reports to the presenter that the idle-cancellation
     * dialog was dismissed.
     */
    override fun resetView() {
        retryDialog?.dismiss()
        val dialog = createDialog(
            title = getStringSafe(R.string.dialog_warning_title),
            description = getStringSafe(R.string.dialog_warning_message),
            colorSchema = ColorSchema.YELLOW,
            drawableRes = R.drawable.ic_attention,
            confirmationText = getStringSafe(R.string.dialog_action_close),
            onPrimaryClick = { presenter.onIdleCancellationDialogDismissed() }
        )
        dialog.show(supportFragmentManager)
        retryDialog = dialog
    }

    /**
     * Ends the distance placeholder: stops its shimmer, clears the placeholder background and
     * shows the distance with the kilometre unit and a distance icon.
     */
    override fun showComment(distanceToFirstPoint: String) {
        binding.includedInfoBar.clientInfo.apply {
            shimmerDistance.stopShimmer()
            tvDistanceToClient.setDrawableStart(R.drawable.ic_distance)
            tvDistanceToClient.background = null
            tvDistanceToClient.text =
                getString(R.string.distance_to_client_format, distanceToFirstPoint, getStringSafe(R.string.unit_km))
            tvDistanceToClient.visible()
        }
    }

    /**
     * Stops and hides the distance shimmer and hides the distance label itself.
     */
    override fun hideComment() {
        binding.includedInfoBar.clientInfo.apply {
            shimmerDistance.stopShimmer()
            shimmerDistance.gone()
            tvDistanceToClient.gone()
        }
    }

    /**
     * End-idle swipe state in the normal colours, with swiping on.
     */
    override fun showOrderCompleted() {
        binding.ivArrow.setImageWithTint(R.drawable.ic_swipe_arrow, R.color.module_common_white)
        setSwipeText(
            firstLabel = getStringSafe(R.string.label_end_idle),
            secondLabel = getStringSafe(R.string.swipe_idle_hint)
        )
        setSwipeColors(R.color.orderSwipeColorPrimaryNormal, R.color.orderSwipeColorSecondaryNormal)
        binding.swipeLayout.setEnabledSwipe(true)
        hideMap()
    }

    /**
     * When the built text is empty nothing changes, so an earlier address stays on screen.
     * Surrounding whitespace is trimmed before display.
     */
    override fun showFullAddress(from: String, to: String, comment: String) {
        val address = buildAddressText(this, from, to, comment).toString()
        if (address.isNotEmpty()) {
            binding.includedInfoBar.tvAddress.apply {
                visibility = View.VISIBLE
                text = address.trim()
            }
        }
    }

    override fun showTitleAndSubtitle(orderCost: String, currencySymbol: String) {
        binding.includedToolbar.tvOrderCost.apply {
            text = String.format(getStringSafe(R.string.order_cost_format), orderCost, currencySymbol)
            setBackgroundTintRes(R.color.colorServicePlus)
        }
    }

    /**
     * Shows the legacy comment view disabled, with the loading text, until showTitle supplies the
     * real comment.
     */
    override fun hideAddress() {
        binding.includedInfoBar.viewCommentLegacy.apply {
            isEnabled = false
            setComment(getStringSafe(R.string.text_comment_loading))
            visible()
        }
    }

    /**
     * Stores tag on the arrival panel for the swipe to read, then shows the panel.
     */
    override fun showStartRideConfirmation(tag: Int) {
        binding.layoutArrivalStateNavigationInfo.apply {
            this.tag = tag
            visible()
        }
    }

    /**
     * The order matters. Content is set before any view is used. The presenter is attached before
     * it receives the order id, the optional pre-action and the open-source tracking.
     * initMapFragment runs after setContentView so the map fragment can be found.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        setupRatingViews()
        presenter.attachView(this)
        presenter.setOrderId(getCurrentOrderId())
        getPreAction()?.let { presenter.setActionParameters(it) }
        presenter.trackStatusChangeOpen(getOpenSource())
        setupToolbar()
        setupRoutesList()
        expandBottomSheet()
        setupSwipeAction()
        initMapFragment()
        // Once the root has been laid out, tells the presenter whether the arrival panel is
        // displayed at that moment.
        runAfterLayout {
            presenter.onLayoutReady(binding.layoutArrivalStateNavigationInfo.isDisplayed())
        }
    }

    /**
     * Stops tracker navigation and detaches the presenter before the base teardown runs.
     */
    override fun onDestroy() {
        locationTracker.stopNavigation()
        presenter.detachView(this)
        super.onDestroy()
    }

    /**
     * Closes every dialog and sheet but keeps the references. The two BottomSheetDialogs are
     * cancelled if they are showing, then dismissed.
     */
    override fun onPause() {
        actionSheet?.apply {
            if (isShowing) cancel()
            dismiss()
        }
        clientsSheet?.apply {
            if (isShowing) cancel()
            dismiss()
        }
        routeSheet?.dismiss()
        primaryDialog?.dismiss()
        retryDialog?.dismiss()
        secondaryDialog?.dismiss()
        clientsSheet?.dismiss()
        cancelDialog?.dismiss()
        currentOrderSheet?.dismiss()
        boolDialog?.dismiss()
        bottomSheet?.dismiss()
        threeButtonDialog?.dismiss()
        tertiaryDialog?.dismiss()
        super.onPause()
    }

    /**
     * Attaches the router for the started period. Click listeners go on the two info-bar buttons
     * and on both chain views, static and animated, so whichever chain view is visible forwards to
     * the same presenter call.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachRouter(this)

        binding.apply {
            includedInfoBar.btnPrimaryAction.setOnClickListener { presenter.onPrimaryActionClicked() }
            includedInfoBar.btnSecondaryAction.setOnClickListener { presenter.onSecondaryActionClicked() }
            includedToolbar.ibChainOfOrders.setOnClickListener { presenter.onChainOfOrdersClicked() }
            includedToolbar.lottieChainOfOrders.setOnClickListener { presenter.onChainOfOrdersClicked() }
        }
    }

    /**
     * Detaches the router and removes message dialogs. Each stored dialog is then closed with
     * dismissAllowingStateLoss, which does not throw once state has been saved, and its field is
     * set to null so later ?.dismiss() calls do nothing. The copy-notification job is cancelled as
     * well.
     */
    override fun onStop() {
        presenter.detachRouter(this)
        dismissMessages()
        routeSheet?.dismissAllowingStateLoss()
        routeSheet = null
        primaryDialog?.dismissAllowingStateLoss()
        primaryDialog = null
        retryDialog?.dismissAllowingStateLoss()
        retryDialog = null
        secondaryDialog?.dismissAllowingStateLoss()
        secondaryDialog = null
        cancelDialog?.dismissAllowingStateLoss()
        cancelDialog = null
        boolDialog?.dismissAllowingStateLoss()
        boolDialog = null
        bottomSheet?.dismissAllowingStateLoss()
        bottomSheet = null
        threeButtonDialog?.dismissAllowingStateLoss()
        threeButtonDialog = null
        tertiaryDialog?.dismissAllowingStateLoss()
        tertiaryDialog = null
        addressJob?.cancel()
        addressJob = null
        super.onStop()
    }

    /**
     * Shows the navigator picker for routePoint. When selection finishes, the sheet is dismissed
     * and the presenter navigates to that point. The field is set before show, so the listener's
     * !! finds it.
     */
    override fun showPaymentType(routePoint: RoutePoint) {
        routeSheet?.dismiss()
        val sheet = NavigatorBottomSheet()
        sheet.setListener(object : NavigatorBottomSheet.Listener {

            override fun onSelectionFinished() {
                routeSheet!!.dismiss()
                presenter.navigateToRoutePoint(routePoint)
            }
        })
        routeSheet = sheet
        sheet.show(supportFragmentManager, null)
    }

    /**
     * Loads the items into the shared conditions adapter, then configures the list. showSnackbar
     * hides the list again.
     */
    override fun showOptions(conditions: List<AddConditionItem>) {
        conditionsAdapter.setItems(conditions)
        binding.includedInfoBar.rvConditions.apply {
            visibility = View.VISIBLE
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@CurrentOrderActivity)
            isNestedScrollingEnabled = false
            adapter = conditionsAdapter
        }
    }

    /**
     * Hides the rider shimmer and fades the rating in with a star over 225 ms. Float.toString
     * gives 4.9 for 4.9f and 5.0 for 5f. The order count, formatted by OrdersCountFormatter, is
     * shown with a history icon only when it is not null; otherwise its placeholder is hidden.
     */
    override fun showRating(clientRating: Float, completedOrdersCount: Int?) {
        binding.includedInfoBar.clientInfo.apply {
            shimmerRiderInfo.hideShimmer()
            tvClientRating.apply {
                setDrawableStart(R.drawable.ic_star)
                background = null
                text = clientRating.toString()
                animate().alpha(1f).setDuration(225L)
                visible()
            }
            if (completedOrdersCount != null) {
                riderOrdersCountText.apply {
                    setDrawableStart(R.drawable.ic_history_24dp)
                    background = null
                    text = OrdersCountFormatter.format(completedOrdersCount)
                    animate().alpha(1f).setDuration(225L)
                    visible()
                }
            } else {
                riderOrdersCountText.gone()
            }
        }
    }

    /**
     * Marked as needing API 34. Launches the chosen navigator through navigateTo and also starts
     * the tracker toward the point's coordinates, converted to Double.
     */
    @RequiresApi(34)
    override fun openScreen(navigator: Navigator, routePoint: RoutePoint) {
        navigateTo(navigator, routePoint)
        locationTracker.navigateTo(routePoint.latitude.toDouble(), routePoint.longitude.toDouble())
    }

    /**
     * Tracks the navigator by its localised title, then launches it. When the launcher calls back
     * with a destination, the presenter resets the navigator choice and the picker sheet opens
     * again for that point.
     */
    override fun navigateTo(navigator: Navigator, routePoint: RoutePoint) {
        presenter.trackUsedNavigation(getStringSafe(navigator.titleRes))
        Router.NavigatorLauncher.launch(this, navigator, routePoint) { destinationPoint ->
            presenter.resetNavigatorToDefault()
            showPaymentType(destinationPoint)
        }
    }

    /**
     * Replaces any open actions sheet. The field is assigned right after show and before any tap
     * can arrive, which is what the !! in the entry listeners relies on.
     */
    override fun showPresenterAction(actionParameters: CurrentOrderPresenter.ActionParameters) {
        actionSheet?.dismiss()
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        dialog.setContentView(createMoreActionsView(actionParameters))
        dialog.expandOnShow()
        dialog.show()
        actionSheet = dialog
    }

    override fun showOrderExpiredError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_order_expired),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showTextRes(resId: Int, colorSchema: ColorSchema) {
        showColoredDialog(
            message = getStringSafe(resId),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = colorSchema
        )
    }

    /**
     * Start-ride title with the pickup hint, in the my-car colours. showRetry delegates here.
     */
    override fun showPickupState() {
        binding.ivArrow.setImageWithTint(R.drawable.ic_swipe_arrow, R.color.module_common_white)
        setSwipeText(
            firstLabel = getStringSafe(R.string.swipe_start_ride_title),
            secondLabel = getStringSafe(R.string.swipe_pickup_hint)
        )
        setSwipeColors(R.color.orderSwipeColorPrimaryMyCar, R.color.orderSwipeColorSecondaryMyCar)
        binding.swipeLayout.setEnabledSwipe(true)
        hideMap()
    }

    /**
     * Shows the product-type view with the product's type and conditions. hideCarNumber hides it.
     */
    override fun showStatus(product: Product) {
        binding.includedInfoBar.productTypeView.visible()
        binding.includedInfoBar.productTypeView.bindProductType(product.productType, product.productConditions)
    }

    override fun callClient(clientPhone: String) {
        Router.openDialer(this, clientPhone)
    }

    /**
     * The primary button starts the idle request, and the secondary turns off idle auto return.
     * The dialog is stored in threeButtonDialog.
     */
    override fun showAutomaticIdleSuggestion() {
        threeButtonDialog?.dismiss()
        val title = getStringSafe(R.string.dialog_idle_title)
        val message = getStringSafe(R.string.dialog_idle_message)
        val positiveButton = getStringSafe(R.string.dialog_idle_positive)
        val dialog = createDialog(
            title = title,
            description = message,
            drawableRes = R.drawable.ic_attention,
            cancellationText = getStringSafe(R.string.dialog_idle_negative),
            confirmationText = positiveButton,
            onPrimaryClick = { presenter.startIdleRequest() },
            onSecondaryClick = { presenter.disableIdleAutoReturn() }
        )
        dialog.show(supportFragmentManager)
        threeButtonDialog = dialog
    }

    /**
     * Picks one of four animations. A dark theme with the home method gives chain_home_dark; a
     * light theme without it gives chain_light.
     */
    private fun getChainAnimationRes(isHomeMethod: Boolean, themeCode: Int): Int =
        if (ThemeManager.isDarkTheme(this, themeCode)) {
            if (isHomeMethod) R.raw.chain_home_dark else R.raw.chain_dark
        } else {
            if (isHomeMethod) R.raw.chain_home_light else R.raw.chain_light
        }

    /**
     * doOnLayout runs the action at once when the root is already laid out and no layout is
     * pending. Otherwise it runs the action after the next layout.
     */
    private fun runAfterLayout(action: () -> Unit) = binding.root.doOnLayout { action() }

    /** Dismisses the message dialogs this screen shows, the colored ones and the no-network one. */
    private fun dismissMessages() {
        // Checks only fragments added directly to supportFragmentManager. State loss is allowed,
        // so this also works from onStop.
        supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    /**
     * Null when the intent has no order id extra; passed to the presenter as it is.
     */
    private fun getCurrentOrderId(): String? = intent.getStringExtra("EXTRA_CURRENT_ORDER_ID")

    private fun initMapFragment() {
        // Expects a MapFragment at gmapContainer in the inflated layout. When none is found, the
        // cast to the non-null type throws.
        mapFragment = supportFragmentManager.findFragmentById(R.id.gmapContainer) as MapFragment
    }

    /**
     * Forwards a route-list tap with its adapter position. onItemLongClick does the same for long
     * presses.
     */
    override fun onItemClick(position: Int) {
        presenter.onRoutePointClicked(position)
    }

    override fun showProgress() {
        Router.openHome(this)
    }

    /**
     * There are two showMessage overloads. The resource one sets the info title, and the String
     * one further down shows a short toast.
     */
    override fun showMessage(@StringRes resId: Int) {
        binding.includedInfoBar.tvInfoTitle.text = getStringSafe(resId)
    }

    override fun hideDistance() {
        binding.includedToolbar.tvRouteLength.gone()
    }

    override fun hideCarNumber() {
        binding.includedInfoBar.productTypeView.gone()
    }

    /**
     * Starts tracker navigation toward the given coordinates.
     */
    override fun showLocation(latitude: Double, longitude: Double) {
        locationTracker.navigateTo(latitude, longitude)
    }

    override fun onItemLongClick(position: Int) {
        presenter.onRoutePointLongClicked(position)
    }

    override fun showEmpty() {
        binding.includedInfoBar.clientInfo.tvRiderScore.visibility = View.GONE
    }

    override fun showActions() {
        binding.tvCancellationByIdleInfo.visible()
    }

    override fun close() = finish()

    override fun showSnackbar() {
        binding.includedInfoBar.rvConditions.visibility = View.GONE
    }

    override fun hideStatusBanner() {
        binding.tvCancellationByIdleInfo.gone()
    }

    override fun showCallButton() {
        binding.includedInfoBar.tvAddress.visibility = View.GONE
    }

    override fun hideActions() {
        binding.swipeLayout.x()
    }

    override fun copyAddress(text: String) = showNote(text)

    override fun openSupport() = showTimer()

    override fun showLoader() = showProgress(CheckMarkStyle.DEFAULT, true, true)

    override fun hideLoader() = hideProgress()

    override fun showLoadingBar() = showSuccess()

    override fun showRouteState(productType: ProductType) = showOrderDetails(productType)

    override fun showEta(order: Order, eta: Long) = setDuration2(eta)

    /**
     * The event itself is not read. Like showActions, this shows the cancellation-by-idle info,
     * and hideStatusBanner hides it again.
     */
    override fun showPaidIdleEvent(event: PaidIdleStarted) = showActions()

    /**
     * Hides only the inner details block; the payment details view itself stays visible.
     */
    override fun showList() {
        binding.includedInfoBar.paymentDetailsView.clPaymentsDetails.gone()
    }

    override fun hideInfo() {
        binding.includedInfoBar.apply {
            tvPickupTime.gone()
            tvRideStatusDescription.gone()
        }
    }

    override fun hideErrorMessage() {
        binding.includedInfoBar.tvRideStatusDescription.gone()
    }

    override fun hideDetails() {
        binding.includedInfoBar.bottomSheet.gone()
    }

    override fun hideRating() {
        binding.includedInfoBar.clientInfo.apply {
            tvClientRating.gone()
            riderOrdersCountText.gone()
        }
    }

    override fun hideDriverInfo() {
        binding.includedInfoBar.viewComment.visible()
    }

    override fun showNoNetwork() = showNoNetworkDialog()

    /**
     * hideNoNetwork, hideStatusText and hideTextRes all call dismissMessages, which closes every
     * message dialog present.
     */
    override fun hideNoNetwork() {
        dismissMessages()
    }

    override fun hideStatusText() {
        dismissMessages()
    }

    override fun hideTextRes() {
        dismissMessages()
    }

    /**
     * Dismisses whatever primaryDialog holds, which can come from showSuccessMessage or from
     * hideRetry.
     */
    override fun hideSuccessMessage() {
        primaryDialog?.dismiss()
    }

    override fun showCancelled() = hideRetry()

    /**
     * The secondary button shows the raw count, so 0 shows as 0 and 12 as 12.
     */
    override fun showUnreadMessagesCount(count: Int) {
        binding.includedInfoBar.btnSecondaryAction.text = count.toString()
    }

    override fun showLocationHint() = showToastResource(R.string.gps_disabled_info_warning)

    override fun showStatusChangeConfirmation() = showCompleteDeliveryConfirmation()

    override fun showRetry() = showPickupState()

    /**
     * Scrolls the route list so the item at index is in view.
     */
    override fun setRouteIndex(index: Int) {
        binding.includedInfoBar.rvRoute.scrollToPosition(index)
    }

    /**
     * Clickable look with the rotated arrow, medium drawable spacing, and a smaller top padding
     * than the other three looks.
     */
    override fun showNavigation() {
        binding.includedInfoBar.btnPrimaryAction.apply {
            isClickable = true
            setDrawableTop(R.drawable.ic_arrow_down_rotated)
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.spacing_medium)
            setPadding(
                resources.getDimensionPixelSize(R.dimen.spacing_normal),
                resources.getDimensionPixelSize(R.dimen.spacing_small),
                resources.getDimensionPixelSize(R.dimen.spacing_normal),
                resources.getDimensionPixelSize(R.dimen.keyline)
            )
            setTextColorRes(R.color.colorWhite)
        }
    }

    /**
     * Same padding as showEmptyState, but clickable, with a white arrow and white text.
     */
    override fun showPrice() {
        binding.includedInfoBar.btnPrimaryAction.apply {
            isClickable = true
            setTintedDrawableTop(R.drawable.ic_arrow_down, R.color.colorWhite)
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.spacing_small)
            setPadding(
                resources.getDimensionPixelSize(R.dimen.spacing_normal),
                resources.getDimensionPixelSize(R.dimen.keyline),
                resources.getDimensionPixelSize(R.dimen.spacing_normal),
                resources.getDimensionPixelSize(R.dimen.keyline)
            )
            setTextColorRes(R.color.colorWhite)
        }
    }

    override fun hideButtons() {
        binding.includedInfoBar.btnPrimaryAction.gone()
        binding.includedInfoBar.btnSecondaryAction.gone()
    }

    override fun hidePopup() {
        binding.includedInfoBar.paymentDetailsView.gone()
    }

    override fun hideRouteInfo() {
        binding.includedInfoBar.rvRoute.gone()
    }

    override fun hideProgress10() = hideProgress()

    /**
     * Re-runs the presenter's onStart.
     */
    override fun refreshView() = presenter.onStart()

    /**
     * Empties the route list by giving the adapter a Route with no points and false as its second
     * argument.
     */
    override fun clearAll() = routesAdapter.setRoute(Route(emptyList(), false))

    /**
     * Does nothing when no view has focus. Otherwise hides the soft keyboard for the focused
     * view's window.
     */
    override fun hideKeyboard() {
        currentFocus?.let { focused ->
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
        }
    }

    /**
     * Goes through the dispatcher, so registered back callbacks run before the default handling.
     */
    override fun onBack() = onBackPressedDispatcher.onBackPressed()

    override fun showMessage(msg: String) = showShortToast(msg)

    /**
     * showAccountError, showHistoryError, showLeaseError and hideEmpty each show a red failure
     * dialog and differ only in the message. hideEmpty's message is the too-far-from-pickup
     * cancellation error.
     */
    override fun showAccountError() {
        showColoredDialog(
            message = getStringSafe(R.string.account_locked_error),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showHistoryError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_order_history),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showLeaseError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_vehicle_lease),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = ColorSchema.RED
        )
    }

    override fun hideEmpty() {
        showColoredDialog(
            message = getStringSafe(R.string.error_cancellation_too_far_from_pickup),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = ColorSchema.RED
        )
    }

    companion object
}
