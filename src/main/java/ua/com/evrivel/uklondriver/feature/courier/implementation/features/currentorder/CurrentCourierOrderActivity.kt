/*
 * Drives a courier's current-order screen: it inflates one swipe layout whose content holds a
 * bottom sheet, a route list, status and cost views and a map fragment, then renders whatever the
 * injected presenter pushes through the view interface. Control flows two ways. The presenter
 * calls the interface methods to set texts, colors and visibility or to open dialogs and other
 * screens. Swipes, button taps, route-list clicks and dialog callbacks each call back into one
 * presenter method. Dialogs the screen tracks are kept in nullable fields so that a newer one of
 * the same kind dismisses the older one first. onPause dismisses them, and onStop dismisses them
 * allowing state loss and clears the fields. onCreate must attach the presenter, pass the order id
 * and attach the router before the toolbar, list, swipe and map are wired.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zerobranch.layout.SwipeLayout
import app.dialog2.MessageDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import alerts.createMessageDialog
import app.dialog.BaseActivity
import ui.binding.ScrollTextBinding
import ui.binding.SwipeContentBinding
import ui.binding.SwipeItemBinding
import courier.R
import app.dialog.ColoredDialogFragment.ColorSchema
import app.dialog.ColoredDialogFragment.LinkStyle as ContentType
import app.order5.MapRoutePoint
import app.order5.OrderCost
import app.order5.OrderState
import app.order5.RoutePoint
import app.courier.navigation.CourierNavigator
import app.courier.order3.isOrderReturning
import app.courier.navigation.formatAmount
import app.courier.navigation.getOrderStateTitle
import app.courier.navigation.getOrderTitle
import courier.dialog.DeliveryTypeInformerDialog
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locale.getFormattedStringSafe
import locale.getQuantityStringSafe
import locale.getStringSafe
import messages.CancelLabelMessage
import app.courier.order3.CourierOrder
import app.money.MoneyAmount
import app.ui2.CheckMarkStyle
import app.money.format
import app.money.formatByPolicy
import navigation.Router
import courier.navigation.CourierNavigatorFragment
import courier.end.CourierEndType
import org.kodein.di.instance
import app.delivery.presentation.buildPaymentSpannable
import app.notification.CancelNotificationRequest
import dalnemex.DalneMexView
import app.dialog.BaseBottomSheetFragment as ExtraBottomSheet
import ui.techsupport.OpenedFrom
import ui.techsupport.TechSupportBottomSheet as CourierTechSupportBottomSheet
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.mapfragment.CourierMapFragment
import app.common.TextSpanFormatter
import utils.copyToClipboard
import utils.fromHtmlCompat
import views.setBackgroundTintRes
import views.setDrawableStart
import views.setExpandedOnShow
import views.setGone
import views.setVisible
import views.setVisibleOrGone

// The swipe item's included content layout, under the name this screen uses.
private val SwipeItemBinding.content: SwipeContentBinding
    get() = itemHeader

/**
 * Besides the order view contract, it implements DalneMexView and the route adapter's
 * RoutePointListener, so the adapter reports row clicks straight to this activity, which forwards
 * them by position.
 */
class CurrentCourierOrderActivity :
    BaseActivity(),
    CurrentCourierOrderView,
    DalneMexView,
    CourierRouteAdapter.RoutePointListener {

    /**
     * Assigned only in setupMapFragment, the last step of onCreate, so showTitle, showItems and
     * showMap may run only after onCreate has returned; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapFragment: CourierMapFragment
    /**
     * Holds the navigator picker currently shown; showWarning replaces it, onPause dismisses it
     * and onStop dismisses it allowing state loss and sets it to null.
     */
    private var navigatorFragment: CourierNavigatorFragment? = null
    private var techSupportSheet: CourierTechSupportBottomSheet? = null
    /**
     * Each dialog field keeps the last instance of one kind so the next show can dismiss it first;
     * buyoutDialog is shared by four different buyout prompts, which therefore replace one
     * another.
     */
    private var confirmDialog: RequestDialogFragment? = null
    private var warningDialog: RequestDialogFragment? = null
    private var paymentDialog: MessageDialogFragment? = null
    private var buyoutDialog: RequestDialogFragment? = null
    private var buyoutConfirmDialog: MessageDialogFragment? = null
    private var idleDialog: MessageDialogFragment? = null
    private var errorDialog: MessageDialogFragment? = null
    private var deliveryTypeDialog: DeliveryTypeInformerDialog? = null
    private var extraSheet: ExtraBottomSheet? = null
    private var actionsSheet: BottomSheetDialog? = null
    /**
     * Pending coroutine that withdraws the clipboard hint; showDriverMessage restarts it and
     * onStop cancels and clears it.
     */
    private var liveLocationJob: Job? = null

    /**
     * Built on first use in setupOrderList with this activity as its listener, which is how
     * onItemClick and onItemLongClick receive positions.
     */
    private val routeAdapter by lazy { CourierRouteAdapter(this) }
    /**
     * Kodein's by instance() resolves the presenter on first access, which happens in onCreate's
     * attachView call.
     */
    private val presenter: CurrentCourierOrderPresenter by instance()

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity is started; the result itself is ignored.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Whatever the launched screen returns, the swipe layout is reset through the same
            // call the right-panel tap uses.
            resetSwipe()
        }

    /**
     * Read from the intent on every access, and null when the extra is absent; the presenter
     * receives it unchanged.
     */
    private val currentOrderId: String?
        get() = intent.getStringExtra("EXTRA_CURRENT_ORDER_ID")

    /**
     * Inflated on first access, which is setContentView in onCreate; every view this screen
     * touches comes from this single binding.
     */
    private val binding: SwipeItemBinding by lazy { SwipeItemBinding.inflate(layoutInflater) }

    /**
     * Puts the distance label into a loading state with placeholder text and background, no
     * compound drawables and a shimmering icon; showLink later replaces all of these and stops the
     * shimmer, and hideBadge hides the block.
     */
    private fun setupHeaderTitle() {
        val driverLocation = binding.content.driverLocation
        val distanceView = driverLocation.tvDistanceToClient
        distanceView.text = getString(R.string.distance_calculating)
        distanceView.setBackgroundResource(R.drawable.bg_distance_placeholder)
        distanceView.setCompoundDrawablesRelative(null, null, null, null)
        distanceView.setVisible()
        driverLocation.icon.startShimmer()
    }

    /**
     * Called from onCreate and again from showStartScreen, so the start screen always opens with
     * the sheet fully expanded.
     */
    private fun expandBottomSheet() {
        BottomSheetBehavior.from(binding.content.sheet)
            .state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupOrderList() {
        binding.content.list.apply {
            layoutManager = LinearLayoutManager(this@CurrentCourierOrderActivity)
            adapter = routeAdapter
        }
    }

    /**
     * The swipe itself carries no order logic: a completed open only notifies the presenter, which
     * decides what the swipe means in the current order state.
     */
    private fun setupSwipe() {
        val b = binding
        b.swipeLayout.setOnActionsListener(
            object : SwipeLayout.SwipeActionsListener {

                // Direction and continuity are ignored, so an opening from either side produces
                // the same presenter call.
                override fun onOpen(direction: Int, isContinuous: Boolean) {
                    presenter.onSwipeCompleted()
                }

                override fun onClose() = Unit
            },
        )
        // Tapping the right panel calls x() on the swipe layout, the same call resetSwipe makes.
        b.rightPanel.setOnClickListener {
            b.swipeLayout.x()
        }
    }

    /**
     * The navigation icon finishes the activity, and initToolbar receives the toolbar's current
     * title or an empty string when none is set.
     */
    private fun setupToolbar() {
        val toolbar = binding.actionPanel.toolbar
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        initToolbar(toolbar, toolbar.title?.toString().orEmpty())
    }

    /**
     * Builds the body of the actions sheet. Each of the five entries is visible only when its flag
     * in ActionParameters is true. Tapping one cancels the sheet before the presenter callback
     * runs, so the sheet is closed even when the presenter opens another screen. Example: with
     * only isSupportEnabled true, the sheet shows secondText alone.
     */
    private fun createActionsView(actionParameters: CurrentCourierOrderView.ActionParameters): View {
        val b = ScrollTextBinding.inflate(layoutInflater)

        b.fifthText.apply {
            visibility = if (actionParameters.isCancelOrderEnabled) View.VISIBLE else View.GONE
            setOnClickListener {
                actionsSheet?.cancel()
                presenter.onFifthActionClicked()
            }
        }

        b.secondText.apply {
            visibility = if (actionParameters.isSupportEnabled) View.VISIBLE else View.GONE
            setOnClickListener {
                actionsSheet?.cancel()
                presenter.onSecondActionClicked()
            }
        }

        b.fourthText.apply {
            visibility = if (actionParameters.idle.isEnabled) View.VISIBLE else View.GONE
            // The label and the click both follow idle.isStarted as it was when the sheet was
            // built, so new parameters need another updateActions call.
            text = if (!actionParameters.idle.isStarted) {
                getStringSafe(R.string.status_ready_title)
            } else {
                getStringSafe(R.string.action_toggle_off)
            }
            setOnClickListener {
                actionsSheet?.cancel()
                presenter.onFourthActionClicked(actionParameters.idle.isStarted)
            }
        }
        b.firstText.apply {
            visibility = if (actionParameters.isParcelNotDelivered) View.VISIBLE else View.GONE
            setOnClickListener {
                actionsSheet?.cancel()
                presenter.onFirstActionClicked()
            }
        }

        b.thirdText.apply {
            visibility = if (actionParameters.isAccidentInformEnabled) View.VISIBLE else View.GONE
            setOnClickListener {
                actionsSheet?.cancel()
                presenter.onThirdActionClicked()
            }
        }

        return b.root
    }

    /**
     * Shared by every swipe-bar state. The two background arguments are color resources applied as
     * backgrounds, and y(false) is always called on the swipe layout afterwards. Swipe enabling is
     * left to each caller.
     */
    private fun setStatusTexts(
        title: String,
        subtitle: String,
        leftBackground: Int,
        rightBackground: Int,
    ) {
        binding.apply {
            titleText.text = title
            subtitleText.text = subtitle
            leftPanel.setBackgroundResource(leftBackground)
            rightPanel.setBackgroundResource(rightBackground)
            swipeLayout.y(false)
        }
    }

    /**
     * Builds an error-titled message dialog with an OK button; hideCancel is its only caller here.
     */
    private fun showFailureDialog(
        @StringRes messageRes: Int,
        colorSchema: ColorSchema,
    ) {
        val title = getStringSafe(R.string.dialog_error_title)
        showMessageDialog(
            message = getStringSafe(messageRes),
            title = title,
            negativeText = getStringSafe(R.string.dialog_ok),
            colorSchema = colorSchema,
        )
    }

    /**
     * Used by hideCompleteButton and showSupport, whose states show no recipient line.
     */
    private fun hideDeliveryName() {
        binding.content.deliveryNameText.setGone()
    }

    /**
     * Produces a two-color line, with the label in text_secondary, the name in text_primary and
     * ":" passed as the separator argument, then makes the line visible.
     */
    private fun setRecipientText(
        @StringRes labelRes: Int,
        name: String,
    ) {
        val nameView = binding.content.deliveryNameText
        val context = nameView.context
        nameView.text =
            TextSpanFormatter.buildTwoColorText(
                context,
                R.color.text_secondary,
                R.color.text_primary,
                context.getStringSafe(labelRes),
                name,
                ":",
            )
        nameView.setVisible()
    }

    /**
     * Hands the whole route to the adapter, which replaces what the list showed.
     */
    override fun showActions(route: CourierRoute) {
        routeAdapter.setRoute(route)
    }

    /**
     * Pickup state: default panel colors, swipe enabled, and the name shown under the sender
     * label.
     */
    override fun showClientName(senderName: String) {
        setStatusTexts(
            getStringSafe(R.string.swipe_pickup_title),
            getStringSafe(R.string.swipe_pickup_subtitle),
            R.color.swipe_left_default,
            R.color.swipe_right_default,
        )
        binding.swipeLayout.setEnabledSwipe(true)
        setRecipientText(R.string.sender_label, senderName)
    }

    /**
     * The payment spannable is turned into a String, so any spans are dropped and the dialog gets
     * plain text. Closing this dialog calls onPaymentDialogClosed, which is the only difference
     * from showAddressDetails.
     */
    override fun showAddressPoint(
        routePoint: CourierOrder.Route.RoutePoint,
        currencySymbol: String,
    ) {
        showMessageDialog(
            message =
                buildPaymentSpannable(
                    routePoint.payment,
                    routePoint.client.type,
                    currencySymbol,
                ).toString(),
            title = getStringSafe(R.string.payment_details_title),
            colorSchema = ColorSchema.GREEN,
            listener = { presenter.onPaymentDialogClosed() },
        )
    }

    /**
     * Replaces any buyout prompt with the unavailable notice. Confirm reports onBuyoutConfirmed,
     * while the secondary button and dismissal both report onDialogDismissed.
     */
    override fun showErrorState() {
        buyoutDialog?.dismiss()
        buyoutDialog =
            createDialog(
                title = getStringSafe(R.string.buyout_unavailable_title),
                description = getStringSafe(R.string.buyout_unavailable_message),
                confirmationText = getStringSafe(R.string.dialog_confirm),
                onPrimaryClick = { presenter.onBuyoutConfirmed() },
                onSecondaryClick = { presenter.onDialogDismissed() },
                onDismiss = { presenter.onDialogDismissed() },
            ).apply { showIfNotAdded(supportFragmentManager) }
    }

    /**
     * Shows the payment block with the cash amount and the balance delta; hideRoute hides it
     * again.
     */
    override fun showRoute(
        orderCashAmount: MoneyAmount,
        balanceDelta: MoneyAmount,
        currencySymbol: String,
    ) {
        val paymentDetailsView = binding.content.paymentDetailsView
        paymentDetailsView.setVisible()
        paymentDetailsView.showBalanceDelta(orderCashAmount, balanceDelta, currencySymbol)
    }

    /**
     * tvRideStatusDescription, tvPickupTime and tvIdleCountDown form a one-of-three slot. Each of
     * showImage, showPhone, showComment, updateTimer and showTitleRes hides the other two before
     * showing its own. This one fills the countdown and sets its background.
     */
    override fun showImage(
        time: String,
        backgroundRes: Int,
    ) {
        val content = binding.content
        content.tvRideStatusDescription.setGone()
        content.tvPickupTime.setGone()
        val countDownView = content.tvIdleCountDown
        countDownView.text = time
        countDownView.setBackgroundResource(backgroundRes)
        countDownView.setVisible()
    }

    /**
     * Every call dismisses the previous sheet and immediately builds and shows a new one. This
     * refreshes the parameters captured by the entries and also opens the sheet.
     */
    override fun updateActions(actionParameters: CurrentCourierOrderView.ActionParameters) {
        actionsSheet?.dismiss()
        actionsSheet =
            BottomSheetDialog(
                this,
                R.style.ActionsBottomSheetDialog,
            ).also {
                it.setContentView(createActionsView(actionParameters))
                it.setExpandedOnShow()
                it.show()
            }
    }

    override fun showState(
        recipientName: String,
        isNewOrder: Boolean,
        isPickupClient: Boolean,
        isReady: Boolean,
    ) {
        // Panel colors depend only on isNewOrder: accent colors for a new order, default colors
        // otherwise.
        val (leftBackground, rightBackground) =
            if (isNewOrder) {
                Pair(R.color.swipe_left_accent, R.color.swipe_right_accent)
            } else {
                Pair(R.color.swipe_left_default, R.color.swipe_right_default)
            }
        // The first true flag wins, in the order isReady, isNewOrder, isPickupClient. Example:
        // isReady and isNewOrder both true give the ready texts on accent colors. isPickupClient
        // alone gives the pickup-client title with the delivery subtitle on default colors.
        val (title, subtitle) =
            when {
                isReady ->
                    Pair(
                        getStringSafe(R.string.status_ready_title),
                        getStringSafe(R.string.status_ready_subtitle),
                    )
                isNewOrder ->
                    Pair(
                        getStringSafe(R.string.swipe_new_order_title),
                        getStringSafe(R.string.swipe_new_order_subtitle),
                    )
                isPickupClient ->
                    Pair(
                        getStringSafe(R.string.swipe_pickup_client_title),
                        getStringSafe(R.string.swipe_delivery_subtitle),
                    )
                else ->
                    Pair(
                        getStringSafe(R.string.swipe_delivery_title),
                        getStringSafe(R.string.swipe_delivery_subtitle),
                    )
            }
        setStatusTexts(title, subtitle, leftBackground, rightBackground)
        binding.swipeLayout.setEnabledSwipe(true)
        setRecipientText(R.string.recipient_label, recipientName)
    }

    /**
     * Fills the pickup-time line without resetting its text color, so a negative-minutes color set
     * earlier by updateTimer remains.
     */
    override fun showPhone(time: String) {
        val content = binding.content
        content.tvRideStatusDescription.setGone()
        content.tvIdleCountDown.setGone()
        val pickupTimeView = content.tvPickupTime
        pickupTimeView.setVisible()
        pickupTimeView.text = time
    }

    /**
     * The title comes from the order state. The destination line formats the order title, derived
     * from the state and the given route points, together with a fixed suffix through
     * two_values_format.
     */
    override fun showOrderItems(
        trackingNumbers: List<CourierOrder.Route.RoutePoint>,
        orderState: OrderState,
    ) {
        val b = binding.content
        val titleView = b.tvDestinationTitle
        titleView.setVisible()
        titleView.text = getOrderStateTitle(this, orderState)
        val destinationView = b.tvDestination
        destinationView.setVisible()
        destinationView.text =
            String.format(
                getStringSafe(R.string.two_values_format),
                getOrderTitle(this, orderState, trackingNumbers),
                getStringSafe(R.string.destination_suffix),
            )
    }

    /**
     * The informer's companion show returns the instance, which is kept so the next call, onPause
     * or onStop can dismiss it; the amount is formatted together with the currency symbol.
     */
    override fun showPaymentInfo(
        isCash: Boolean,
        amount: MoneyAmount,
        symbol: String,
    ) {
        deliveryTypeDialog?.dismiss()
        deliveryTypeDialog =
            DeliveryTypeInformerDialog.show(
                supportFragmentManager,
                isCash,
                amount.formatAmount(this, symbol),
            )
    }

    /**
     * Finished state: both panels get the same disabled color and swiping is turned off, so the
     * bar can no longer trigger onSwipeCompleted.
     */
    override fun showCompleteButton() {
        val title = getStringSafe(R.string.swipe_completed_title)
        val subtitle = getStringSafe(R.string.swipe_completed_subtitle)
        val background = R.color.swipe_disabled
        setStatusTexts(title, subtitle, background, background)
        binding.swipeLayout.setEnabledSwipe(false)
    }

    /**
     * Renders exactly the same state as showSupport: finish texts on accent colors, swipe enabled
     * and the recipient line hidden.
     */
    override fun hideCompleteButton() {
        setStatusTexts(
            getStringSafe(R.string.swipe_finish_title),
            getStringSafe(R.string.swipe_finish_subtitle),
            R.color.swipe_left_accent,
            R.color.swipe_right_accent,
        )
        binding.swipeLayout.setEnabledSwipe(true)
        hideDeliveryName()
    }

    /**
     * Plain red error dialog, not tracked in a field, so onPause and onStop do not close it from
     * here.
     */
    override fun showProgress() {
        showMessageDialog(
            message = getStringSafe(R.string.error_order_progress),
            title = getStringSafe(R.string.dialog_error_title),
            colorSchema = ColorSchema.RED,
        )
    }

    /**
     * Locale.US fixes formatting of the Float, so any decimal in distance_format is written with a
     * dot whatever the device locale.
     */
    override fun setProgress(distance: Float) {
        binding.actionPanel.progressText.text =
            String.format(
                Locale.US,
                getStringSafe(R.string.distance_format),
                distance,
                getStringSafe(R.string.distance_unit),
            )
    }

    /**
     * Opens tech support marked as opened from the current order, replacing any sheet still shown.
     */
    override fun showRetry() {
        techSupportSheet?.dismiss()
        techSupportSheet =
            CourierTechSupportBottomSheet
                .newInstance(OpenedFrom.CURRENT_ORDER)
                .apply { showIfNotAdded(supportFragmentManager) }
    }

    /**
     * Uses its own field, separate from buyoutDialog, so it can stand alongside one of the four
     * buyout prompts. The amount is formatted with coins shown. The positive button opens dropoff
     * details with the same ids, and the negative button reports a dismissal.
     */
    override fun showBuyoutDialog(
        buyout: OrderCost,
        orderId: String,
        dropoffId: Int?,
        clientPhone: String,
    ) {
        buyoutConfirmDialog?.dismiss()
        val title = getStringSafe(R.string.buyout_title)
        val message =
            String.format(
                getStringSafe(R.string.buyout_payment_format),
                getStringSafe(R.string.buyout_payment_label),
                buyout.amount.formatByPolicy(MoneyAmount.CoinsPolicy.SHOW_COINS),
                buyout.currencySymbol,
            )
        buyoutConfirmDialog =
            createMessageDialog(
                title = title,
                message = message,
                contentType = ContentType.TEXT,
                onPositiveClick = { showDropoffDetails(orderId, dropoffId, clientPhone) },
                onNegativeClick = { presenter.onDialogDismissed() },
            ).apply { showIfNotAdded(supportFragmentManager) }
    }

    /**
     * Repeated copies restart the three-second timer, because the old job is cancelled first.
     * Example: copies at 0 s and 2 s withdraw the hint once, at 5 s. If activityScope is null, no
     * job starts and the hint stays. The coordinates go to the clipboard under the label "Address
     * lat lng".
     */
    override fun showDriverMessage(latLng: String) {
        notificator.post(CancelLabelMessage(this))
        liveLocationJob?.cancel()
        // The copied hint is withdrawn again after three seconds
        liveLocationJob =
            activityScope?.launch {
                delay(3000L)
                notificator.post(CancelNotificationRequest(CancelLabelMessage::class.java))
            }
        copyToClipboard("Address lat lng", latLng)
    }

    /**
     * Delivery buyout prompt. The amount uses the default format, unlike showBuyoutDialog. Confirm
     * and the secondary button report acceptance and decline, and dismissal reports
     * onDialogDismissed.
     */
    override fun showDeliveryStatus(buyout: OrderCost) {
        buyoutDialog?.dismiss()
        val title = getStringSafe(R.string.buyout_title)
        val message =
            String.format(
                getStringSafe(R.string.buyout_format),
                getStringSafe(R.string.buyout_accept_label),
                buyout.amount.format(),
                buyout.currencySymbol,
            )
        buyoutDialog =
            createDialog(
                title = title,
                description = message,
                confirmationText = getStringSafe(R.string.dialog_confirm),
                onPrimaryClick = { presenter.onBuyoutAccepted() },
                onSecondaryClick = { presenter.onBuyoutDeclined() },
                onDismiss = { presenter.onDialogDismissed() },
            ).apply { showIfNotAdded(supportFragmentManager) }
    }

    override fun showSupport() {
        setStatusTexts(
            getStringSafe(R.string.swipe_finish_title),
            getStringSafe(R.string.swipe_finish_subtitle),
            R.color.swipe_left_accent,
            R.color.swipe_right_accent,
        )
        binding.swipeLayout.setEnabledSwipe(true)
        hideDeliveryName()
    }

    /**
     * Hides both destination lines that showOrderItems made visible.
     */
    override fun hideSupport() {
        val content = binding.content
        content.tvDestinationTitle.setGone()
        content.tvDestination.setGone()
    }

    /**
     * Hides the comment view that showFlag fills and shows.
     */
    override fun showDialog() {
        binding.content.viewComment.setGone()
    }

    /**
     * Shares errorDialog with showToast, so whichever is called later replaces the other. The
     * checkbox starts unchecked, and the callback's argument is passed unchanged to
     * onMessageDialogResult.
     */
    override fun showMessageId(count: Int) {
        errorDialog?.dismiss()
        errorDialog =
            createMessageDialog(
                title = getStringSafe(R.string.waiting_dialog_title),
                message = getFormattedStringSafe(R.string.waiting_dialog_message, count),
                checkBoxText = getStringSafe(R.string.dialog_do_not_show_again),
                isCheckBoxChecked = false,
                buttonText = getStringSafe(R.string.dialog_got_it),
                onButtonClick = { presenter.onMessageDialogResult(it) },
            ).apply { showIfNotAdded(supportFragmentManager) }
    }

    /**
     * Buyout-required prompt, with the same callbacks as showDeliveryStatus, placed in the shared
     * buyoutDialog field.
     */
    override fun hideMap() {
        buyoutDialog?.dismiss()
        buyoutDialog =
            createDialog(
                title = getStringSafe(R.string.buyout_required_title),
                description = getStringSafe(R.string.buyout_required_message),
                confirmationText = getStringSafe(R.string.dialog_confirm),
                onPrimaryClick = { presenter.onBuyoutAccepted() },
                onSecondaryClick = { presenter.onBuyoutDeclined() },
                onDismiss = { presenter.onDialogDismissed() },
            ).apply { showIfNotAdded(supportFragmentManager) }
    }

    /**
     * count is passed twice: once to pick the plural form and once as the format argument.
     * Example: 3 selects the form for 3 and inserts 3. The checkbox state is left to
     * createMessageDialog's default here.
     */
    override fun showToast(count: Int) {
        errorDialog?.dismiss()
        errorDialog =
            createMessageDialog(
                title = getStringSafe(R.string.points_dialog_title),
                message = getQuantityStringSafe(R.plurals.points_dialog_message, count, count),
                checkBoxText = getStringSafe(R.string.dialog_do_not_show_again),
                buttonText = getStringSafe(R.string.dialog_got_it),
                onButtonClick = { presenter.onToastDialogResult(it) },
            ).apply { showIfNotAdded(supportFragmentManager) }
    }

    override fun showRating() {
        val title = getStringSafe(R.string.rating_title)
        showMessageDialog(
            message = getStringSafe(R.string.rating_message),
            title = title,
            negativeText = getStringSafe(R.string.dialog_ok),
            colorSchema = ColorSchema.GREEN,
        )
    }

    /**
     * The encoded polyline is passed unchanged to the map fragment, so it needs mapFragment to be
     * initialised.
     */
    override fun showTitle(polyline: String) {
        mapFragment.setPolyline(polyline)
    }

    /**
     * A null phone becomes an empty string. Launching through activityLauncher means the swipe is
     * reset when that screen returns.
     */
    override fun showDropoffDetails(
        orderId: String,
        dropoffId: Int?,
        clientPhone: String?,
    ) {
        CourierNavigator.openDradeLia(this, orderId, dropoffId, clientPhone.orEmpty(), activityLauncher)
    }

    override fun showSubtitle(orderId: String) {
        // The returning flag is read from the presenter's current order when the screen opens, not
        // when it was passed in.
        CourierNavigator.openTrackingNumbers(this, orderId, presenter.order.isOrderReturning)
    }

    // The order's contacts; a parcel on its way back has the return's own.
    override fun showMessage(orderId: String) {
        if (presenter.order.isOrderReturning) CourierNavigator.openContactForReturn(this, orderId)
        else CourierNavigator.openContact(this, orderId)
    }

    /**
     * Opens the order-action screen in cancellation mode; openReturnReasons opens the same screen
     * in returning mode.
     */
    override fun showError(orderId: String) {
        CourierNavigator.openOrderAction(this, orderId, CourierEndType.CANCELLATION)
    }

    override fun openReturnReasons(orderId: String) = CourierNavigator.openOrderAction(this, orderId, CourierEndType.RETURNING)

    override fun showItems(mapRoutePoints: List<MapRoutePoint>) {
        mapFragment.setRoutePoints(mapRoutePoints)
    }

    override fun showComment(desiredArrivalTime: String) {
        val content = binding.content
        content.tvRideStatusDescription.setGone()
        content.tvIdleCountDown.setGone()
        val pickupTimeView = content.tvPickupTime
        pickupTimeView.setVisible()
        pickupTimeView.text = desiredArrivalTime
    }

    /**
     * The cost chip has five variants that differ only in icon and tint: this one, showOrderInfo,
     * showAddress, showLabel and showDetails. Each formats the cost and symbol through
     * two_values_format.
     */
    override fun showPhoneAndName(
        orderCost: String,
        currencySymbol: String,
    ) {
        binding.actionPanel.tvCost.apply {
            text = String.format(getStringSafe(R.string.two_values_format), orderCost, currencySymbol)
            setDrawableStart(R.drawable.ic_cost_default)
            setBackgroundTintRes(R.color.cost_tint_secondary)
        }
    }

    /**
     * Shows a status text from a resource in the shared status slot, hiding the pickup-time and
     * countdown lines.
     */
    override fun showTitleRes(textRes: Int) {
        val content = binding.content
        content.tvPickupTime.setGone()
        content.tvIdleCountDown.setGone()
        val statusView = content.tvRideStatusDescription
        statusView.text = getStringSafe(textRes)
        statusView.setVisible()
    }

    override fun setButtonEnabled(
        orderId: String,
        isEnabled: Boolean,
    ) {
        // The rating screen takes only the order id.
        CourierNavigator.openRating(this, orderId)
    }

    /**
     * Red error dialog shown when going online fails, not tracked in a field.
     */
    override fun showOnline() {
        showMessageDialog(
            message = getStringSafe(R.string.error_go_online),
            title = getStringSafe(R.string.dialog_error_title),
            colorSchema = ColorSchema.RED,
        )
    }

    /**
     * Success dialog with an empty title and an OK button on the green scheme.
     */
    override fun showOffline() {
        showMessageDialog(
            message = getStringSafe(R.string.order_success_message),
            title = "",
            negativeText = getStringSafe(R.string.dialog_ok),
            colorSchema = ColorSchema.GREEN,
        )
    }

    override fun showOrderInfo(
        orderCost: String,
        currencySymbol: String,
    ) {
        binding.actionPanel.tvCost.apply {
            text = String.format(getStringSafe(R.string.two_values_format), orderCost, currencySymbol)
            setDrawableStart(R.drawable.ic_cost_alert)
            setBackgroundTintRes(R.color.cost_tint_warning)
        }
    }

    /**
     * The color is chosen by sign: zero or more minutes use text_primary, and a negative value
     * such as -3 uses text_negative. The color is set on every call, so the line recovers once
     * minutes return to zero or above.
     */
    override fun updateTimer(minutes: Long) {
        val content = binding.content
        content.tvRideStatusDescription.setGone()
        content.tvIdleCountDown.setGone()
        val pickupTimeView = content.tvPickupTime
        pickupTimeView.setVisible()
        pickupTimeView.text = String.format(getStringSafe(R.string.minutes_format), minutes)
        pickupTimeView.setTextColor(
            ContextCompat.getColor(
                pickupTimeView.context,
                if (minutes >= 0L) {
                    R.color.text_primary
                } else {
                    R.color.text_negative
                },
            ),
        )
    }

    override fun showAddress(
        orderCost: String,
        currencySymbol: String,
    ) {
        binding.actionPanel.tvCost.apply {
            text = String.format(getStringSafe(R.string.two_values_format), orderCost, currencySymbol)
            setDrawableStart(R.drawable.ic_cost_regular)
            setBackgroundTintRes(R.color.cost_tint_primary)
        }
    }

    /**
     * Return buyout prompt. Confirm reports onBuyoutConfirmed and the secondary button reports
     * onBuyoutReturned. It shares buyoutDialog with the other three buyout prompts.
     */
    override fun showState(buyout: OrderCost) {
        buyoutDialog?.dismiss()
        val title = getStringSafe(R.string.buyout_title)
        val message =
            String.format(
                getString(R.string.buyout_format),
                getStringSafe(R.string.buyout_return_label),
                buyout.amount.format(),
                buyout.currencySymbol,
            )
        buyoutDialog =
            createDialog(
                title = title,
                description = message,
                confirmationText = getStringSafe(R.string.dialog_confirm),
                onPrimaryClick = { presenter.onBuyoutConfirmed() },
                onSecondaryClick = { presenter.onBuyoutReturned() },
                onDismiss = { presenter.onDialogDismissed() },
            ).apply { showIfNotAdded(supportFragmentManager) }
    }

    override fun showLabel(
        orderCost: String,
        currencySymbol: String,
    ) {
        binding.actionPanel.tvCost.apply {
            text = String.format(getStringSafe(R.string.two_values_format), orderCost, currencySymbol)
            setDrawableStart(R.drawable.ic_cost_special)
            setBackgroundTintRes(R.color.cost_tint_neutral)
        }
    }

    /**
     * Red warning dialog where only the primary button reaches the presenter; the cancel button
     * sends no callback here.
     */
    override fun hideLabel() {
        warningDialog?.dismiss()
        val title = getStringSafe(R.string.warning_title)
        val message = getStringSafe(R.string.warning_message)
        val confirmText = getStringSafe(R.string.warning_confirm)
        val cancelText = getStringSafe(R.string.warning_cancel)
        warningDialog =
            createDialog(
                title = title,
                description = message,
                colorSchema = ColorSchema.RED,
                cancellationText = cancelText,
                confirmationText = confirmText,
                onPrimaryClick = { presenter.onWarningConfirmed() },
            ).apply { showIfNotAdded(supportFragmentManager) }
    }

    /**
     * Ends the loading state that setupHeaderTitle began. It stops the shimmer, sets the distance
     * icon, removes the placeholder background and formats the distance with its unit.
     */
    override fun showLink(distanceToFirstPoint: String) {
        val driverLocation = binding.content.driverLocation
        driverLocation.root.setVisible()
        driverLocation.icon.stopShimmer()
        val distanceView = driverLocation.tvDistanceToClient
        distanceView.setDrawableStart(R.drawable.ic_distance)
        distanceView.background = null
        distanceView.text =
            getString(
                R.string.distance_to_client_format,
                distanceToFirstPoint,
                getStringSafe(R.string.distance_unit),
            )
        distanceView.setVisible()
    }

    /**
     * Hides the whole driver-location block, including the icon, and stops its shimmer so no
     * animation runs while hidden; showBadge brings back only the root.
     */
    override fun hideBadge() {
        val driverLocation = binding.content.driverLocation
        driverLocation.root.setGone()
        driverLocation.tvDistanceToClient.setGone()
        val icon = driverLocation.icon
        icon.stopShimmer()
        icon.setGone()
    }

    override fun hideLink() {
        showMessageDialog(
            message = getStringSafe(R.string.error_open_link),
            title = getStringSafe(R.string.dialog_error_title),
            colorSchema = ColorSchema.RED,
        )
    }

    /**
     * Unlike the other cost variants, this one sets no icon, so the chip keeps whichever start
     * drawable an earlier variant applied.
     */
    override fun showDetails(
        orderCost: String,
        currencySymbol: String,
    ) {
        binding.actionPanel.tvCost.apply {
            text = String.format(getStringSafe(R.string.two_values_format), orderCost, currencySymbol)
            setBackgroundTintRes(R.color.cost_tint_primary)
        }
    }

    /**
     * Tip dialog kept in idleDialog; the callback's argument goes unchanged to onTipDialogResult.
     */
    override fun showTip() {
        idleDialog?.dismiss()
        idleDialog =
            createMessageDialog(
                title = getStringSafe(R.string.tip_dialog_title),
                message = getStringSafe(R.string.tip_dialog_message),
                checkBoxText = getStringSafe(R.string.dialog_do_not_show_again),
                buttonText = getStringSafe(R.string.dialog_got_it),
                onButtonClick = { presenter.onTipDialogResult(it) },
            ).apply { showIfNotAdded(supportFragmentManager) }
    }

    /**
     * The click listener captures isActive at this call, so the caption must be rebound whenever
     * the state changes. Example: with isActive true, the active icon and title are shown and a
     * tap reports true. isVisible affects only visibility.
     */
    override fun setButtonsEnabled(
        isActive: Boolean,
        isVisible: Boolean,
    ) {
        val iconCaption = binding.content.iconCaption
        iconCaption.setIconResource(R.drawable.bg_icon_caption)
        iconCaption.setOnIconClickListener { presenter.onIconCaptionClicked(isActive) }
        val (iconRes, titleRes) =
            if (isActive) {
                R.drawable.ic_caption_active to R.string.icon_caption_active
            } else {
                R.drawable.ic_caption_inactive to R.string.icon_caption_inactive
            }
        iconCaption.setImageResource(iconRes)
        iconCaption.setTitle(getStringSafe(titleRes))
        iconCaption.setVisibleOrGone(isVisible)
    }

    /**
     * Opens the navigator picker for one route point, replacing any earlier picker. Choosing a
     * navigator closes the picker and reports the point to the presenter.
     */
    override fun showWarning(routePoint: RoutePoint) {
        navigatorFragment?.dismiss()
        val fragment = CourierNavigatorFragment()
        fragment.setListener(
            object : CourierNavigatorFragment.NavigatorListener {
                override fun onNavigatorChosen() {
                    navigatorFragment?.dismiss()
                    presenter.onNavigatorChosen(routePoint)
                }
            },
        )
        navigatorFragment = fragment
        fragment.showIfNotAdded(supportFragmentManager)
    }

    override fun openDropoffPoint(
        orderId: String,
        currentPointId: Int?,
    ) {
        CourierNavigator.openQuataTo(this, orderId, currentPointId)
    }

    override fun showNote(returnRecipientName: String) {
        setStatusTexts(
            getStringSafe(R.string.swipe_return_title),
            getStringSafe(R.string.swipe_delivery_subtitle),
            R.color.swipe_left_default,
            R.color.swipe_right_default,
        )
        binding.swipeLayout.setEnabledSwipe(true)
        setRecipientText(R.string.return_recipient_label, returnRecipientName)
    }

    /**
     * When the launcher invokes its callback, the presenter is told navigation started and the
     * picker opens for the destination point that the callback supplies.
     */
    override fun navigate(
        navigator: Navigator,
        routePoint: RoutePoint,
    ) {
        Router.NavigatorLauncher.launch(this, navigator, routePoint) { destinationPoint ->
            presenter.onNavigationStarted()
            showWarning(destinationPoint)
        }
    }

    /**
     * The title depends on isAlternative. Web links and phone numbers in the comment become
     * tappable.
     */
    override fun showFlag(
        comment: String,
        isAlternative: Boolean,
    ) {
        val commentView = binding.content.viewComment
        commentView.setTitleAndComment(
            getStringSafe(
                if (isAlternative) R.string.comment_title_alternative else R.string.comment_title,
            ),
            comment,
        )
        commentView.setLinkifyMask(Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)
        commentView.setVisible()
    }

    override fun showCancel() {
        showMessageDialog(
            message = getStringSafe(R.string.error_order_cancel_request),
            title = getStringSafe(R.string.dialog_error_title),
            colorSchema = ColorSchema.RED,
        )
    }

    /**
     * Same payment dialog as showAddressPoint, but closing it reports nothing to the presenter.
     */
    override fun showAddressDetails(
        routePoint: CourierOrder.Route.RoutePoint,
        currencySymbol: String,
    ) {
        showMessageDialog(
            message =
                buildPaymentSpannable(
                    routePoint.payment,
                    routePoint.client.type,
                    currencySymbol,
                ).toString(),
            title = getStringSafe(R.string.payment_details_title),
            colorSchema = ColorSchema.GREEN,
        )
    }

    /**
     * Error-titled dialog whose color comes from the caller; showErrorMessage always passes red.
     */
    override fun showMessageWithAction(
        messageRes: Int,
        colorSchema: ColorSchema,
    ) {
        showMessageDialog(
            message = getStringSafe(messageRes),
            title = getStringSafe(R.string.dialog_error_title),
            colorSchema = colorSchema,
        )
    }

    override fun hideCancel() {
        showFailureDialog(R.string.order_failure_message, ColorSchema.RED)
    }

    override fun onItemLongClick(position: Int) {
        presenter.onItemLongClick(position)
    }

    /**
     * Opens the settings screen.
     */
    override fun hideActions() {
        CourierNavigator.openSettings(this)
    }

    /**
     * Same text as showNoNetworkDialog, but with the dialog's default color scheme instead of red.
     */
    override fun showNoInternet() {
        showMessageDialog(
            message = getStringSafe(R.string.error_no_connection),
            title = getStringSafe(R.string.dialog_error_title),
        )
    }

    override fun hideCallButton() {
        binding.content.contactPanel.root.setGone()
    }

    override fun hideRoute() {
        binding.content.paymentDetailsView.setGone()
    }

    override fun showCallButton() {
        binding.content.contactPanel.root.setVisible()
    }

    override fun setVisible(isVisible: Boolean) {
        binding.content.viewAgeVerification.setVisibleOrGone(isVisible)
    }

    override fun onItemClick(position: Int) {
        presenter.onItemClick(position)
    }

    override fun close() {
        finish()
    }

    override fun hideTip() {
        binding.actionPanel.tvCost.setGone()
    }

    override fun showStartScreen() {
        setupHeaderTitle()
        expandBottomSheet()
    }

    override fun showFinishScreen() {
        hideBadge()
        showCompleteButton()
    }

    override fun showBadge() {
        binding.content.driverLocation.root.setVisible()
    }

    override fun showErrorMessage(message: Int) {
        showMessageWithAction(message, ColorSchema.RED)
    }

    override fun showEmptyState() {
        binding.content.list.setGone()
    }

    override fun hideEmptyState() {
        binding.content.list.setVisible()
    }

    override fun showMap() {
        mapFragment.view?.setVisible()
    }

    override fun showEmptyMessage() {
        binding.content.tvHint.setGone()
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        binding.swipeLayout.setEnabledSwipe(enabled)
    }

    override fun showNoNetworkDialog() {
        showMessageDialog(
            message = getStringSafe(R.string.error_no_connection),
            title = getStringSafe(R.string.dialog_error_title),
            colorSchema = ColorSchema.RED,
        )
    }

    /**
     * While offline, back shows the no-network dialog instead of leaving the screen.
     */
    override fun onBackPressedOffline() = showNoNetworkDialog()

    // The order's requests show the progress dialog while they run.
    override fun setLoading(orderId: String, isLoading: Boolean) {
        if (isLoading) showProgress(CheckMarkStyle.DEFAULT) else hideProgress()
    }

    /**
     * Called from the activity-result callback so the bar is back in place after a launched screen
     * returns.
     */
    private fun resetSwipe() {
        binding.swipeLayout.x()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view goes in before setupHeaderTitle, since the binding is inflated on this
        // first access.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupHeaderTitle()
        // The presenter needs the view, the order id and the router before the remaining setup,
        // and it may start rendering right away.
        presenter.attachView(this)
        presenter.setOrderId(currentOrderId)
        presenter.attachRouter(this)
        setupToolbar()
        setupOrderList()
        expandBottomSheet()
        setupSwipe()
        // Last step, so map-dependent view calls are valid only once onCreate has finished.
        setupMapFragment()
    }

    override fun onDestroy() {
        // The presenter lets go of the view and router before the activity is torn down, so no
        // late result reaches a destroyed screen.
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroy()
    }

    override fun onPause() {
        // A visible actions sheet is cancelled and then dismissed, but the field is kept, so a
        // later updateActions dismisses the stale instance harmlessly.
        actionsSheet?.let {
            if (it.isShowing) {
                it.cancel()
            }
            it.dismiss()
        }
        // Every tracked dialog closes on each pause, so none stays over the screen while another
        // activity or prompt is in front.
        navigatorFragment?.dismiss()
        techSupportSheet?.dismiss()
        confirmDialog?.dismiss()
        warningDialog?.dismiss()
        paymentDialog?.dismiss()
        buyoutDialog?.dismiss()
        buyoutConfirmDialog?.dismiss()
        idleDialog?.dismiss()
        errorDialog?.dismiss()
        deliveryTypeDialog?.dismiss()
        extraSheet?.dismiss()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        val b = binding.content
        // Listeners are attached on every start; a repeated start just replaces them with
        // equivalent ones.
        b.btnOrderActions.setOnClickListener { presenter.onOrderActionsClicked() }
        b.btnNavigation.setOnClickListener { presenter.onNavigationClicked() }
        b.tvDestination.setOnClickListener { presenter.onDestinationClicked() }
        b.contactPanel.root.setOnClickListener {
            presenter.onContactPanelClicked()
        }
    }

    override fun onStop() {
        // By onStop the instance state may already be saved, and a plain dismiss would then throw
        // IllegalStateException. Dismissing with state loss avoids that, and nulling the fields
        // drops the references.
        hideProgress()
        liveLocationJob?.cancel()
        liveLocationJob = null
        navigatorFragment?.dismissAllowingStateLoss()
        navigatorFragment = null
        techSupportSheet?.dismissAllowingStateLoss()
        techSupportSheet = null
        confirmDialog?.dismissAllowingStateLoss()
        confirmDialog = null
        warningDialog?.dismissAllowingStateLoss()
        warningDialog = null
        paymentDialog?.dismissAllowingStateLoss()
        paymentDialog = null
        buyoutDialog?.dismissAllowingStateLoss()
        buyoutDialog = null
        buyoutConfirmDialog?.dismissAllowingStateLoss()
        buyoutConfirmDialog = null
        idleDialog?.dismissAllowingStateLoss()
        idleDialog = null
        errorDialog?.dismissAllowingStateLoss()
        errorDialog = null
        deliveryTypeDialog?.dismissAllowingStateLoss()
        deliveryTypeDialog = null
        extraSheet?.dismissAllowingStateLoss()
        extraSheet = null
        super.onStop()
    }

    private fun setupMapFragment() {
        // The layout must hold a CourierMapFragment under R.id.map_fragment; if it is missing or
        // of another type, the cast throws.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as CourierMapFragment
    }

    companion object
}
