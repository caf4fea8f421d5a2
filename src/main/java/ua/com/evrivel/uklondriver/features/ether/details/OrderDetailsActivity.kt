/*
 * Shows one order offer to a driver and lets them accept or refuse it. onCreate inflates a single
 * binding, fills it with shimmering placeholders and passes the intent's order ID, deferred flag
 * and offer timestamp to the presenter. It then attaches itself to the presenter as both view and
 * router. The presenter calls the view methods back to fill in the map, route, price label, client
 * rating, payment, comment and countdown, or to close this screen and open another. Clicks on
 * accept, refuse, back and dialog buttons go only to the presenter. The confirmation dialog and
 * the snackbar live in fields and are dismissed on pause and stop.
 */
package ua.com.evrivel.uklondriver.features.ether.details

import android.os.Bundle
import android.text.SpannableString
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.base.BaseNetworkActivity
import app.common.OrderFormatter
import app.common.TextSpanFormatter
import app.theme2.SnackbarWrapper
import app.theme2.makeSnackbar
import extensions.restrictScreenCapture
import app.dialog.ColoredDialogFragment
import app.dialog2.RequestDialogFragment
import app.binding.ArrivalTimeBinding
import app.domain.ReassignReason
import app.order5.MapRoutePoint
import app.order5.OrderCost
import app.order5.Product
import app.order5.RoutePoint
import app.payment4.PaymentDetails
import app.courier.orders.NotificationType
import app.product.ProductDescriptions
import app.route.AddConditionAdapter
import app.route.AddConditionItem
import app.routes.RouteAdapterItem
import app.routes.RouteListAdapter
import app.support2.DateTimeUtils
import app.locale.getFormattedStringSafe
import app.locale.getStringSafe
import app.money.format
import app.ui2.disableClickable
import app.ui2.gone
import app.ui2.setBackgroundTintColor
import app.ui2.setCompoundDrawableTop
import app.ui2.show
import app.ui2.showOverLockScreen
import app.ui3.Launcher
import navigation.AppNavigator
import app.di.instance
import app.di.type.TypeKey
import app.di.type.typeToken
import map.PolylineConfig
import orderdetails.OrderDetailsPresenter
import orderdetails.OrderDetailsView
import orderdetails.OrderOfferView
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.features.map.MapOrderDetailsFragment
import java.util.Locale

class OrderDetailsActivity : BaseNetworkActivity(), OrderDetailsView, OrderOfferView {

    /**
     * Resolved on first use by looking up the fragment in the inflated layout, so it must not be
     * read before setContentView. The non-null cast throws if no fragment of that type sits under
     * that id.
     */
    private val mapFragment: MapOrderDetailsFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.mapFragment) as MapOrderDetailsFragment
    }

    /**
     * The presenter is taken from the dependency container by a key built from the generic
     * supertype captured by PresenterTypeToken together with the presenter class.
     */
    private val presenter: OrderDetailsPresenter by instance(
        TypeKey(typeToken(PresenterTypeToken().superType), OrderDetailsPresenter::class.java),
        null
    )

    /**
     * Returned by screenName.
     */
    private val orderDetailsScreen: String = "order_details"

    /**
     * Inflated once on first access; onCreate passes its root to setContentView, so every view
     * method below works on this same view tree.
     */
    private val binding: ArrivalTimeBinding by lazy { ArrivalTimeBinding.inflate(layoutInflater) }

    /**
     * Holds the snackbar shown by setButtonsEnabled, so that a later call can dismiss it before
     * showing a new one; onStop clears it.
     */
    private var snackbar: SnackbarWrapper? = null

    private var dialog: RequestDialogFragment? = null

    /**
     * Only one decline confirmation exists at a time: showDeclineConfirmation dismisses the old
     * one before it stores the new one, and pause and stop dismiss it too.
     */
    private var confirmationDialog: RequestDialogFragment? = null

    /**
     * The delivery type is matched case-insensitively, so "TO_DOOR" and "to_door" both pick the
     * door text. For "By_Address" and "Ring twice" the result is the localized by-address text, a
     * period, a line break, then "Ring twice". Any other type adds nothing and returns the comment
     * unchanged.
     */
    private fun buildComment(comment: String, deliveryType: String): String {
        val additionalComment = when (deliveryType.lowercase()) {
            "to_door" -> getStringSafe(R.string.delivery_type_by_door)
            "by_address" -> getStringSafe(R.string.delivery_type_by_address)
            else -> null
        }
        return buildString {
            if (additionalComment != null) {
                append(additionalComment)
                append(".")
                append("\n")
            }
            append(comment)
        }
    }

    /**
     * Called after showTitle or showPickup has set the comment text, so the block appears only
     * once it has content.
     */
    private fun showCommentBlock() =
        binding.run {
            sheetBinding.run {
                commentSeparator.show()
                viewComment.show()
            }
        }

    /**
     * Three slots (distance, price, fee) get placeholder text and background, lose their top icon
     * and start shimmering. showDistance and hideDistance stop the panel shimmer. showRating stops
     * the bottom shimmer and stops the top one only when it gets a completed-orders count;
     * otherwise the top placeholder keeps shimmering.
     */
    private fun initPlaceholders() {
        binding.run {
            panelBinding.run {
                tvDistanceToClient.run {
                    text = getString(R.string.text_no_data)
                    setBackgroundResource(R.drawable.ic_placeholder)
                    setCompoundDrawableTop(null)
                    show()
                }
                shimmerLayout.startShimmer()
            }

            sheetBinding.run {
                priceText.run {
                    text = getString(R.string.text_no_data_trips)
                    setBackgroundResource(R.drawable.ic_placeholder)
                    setCompoundDrawableTop(null)
                    show()
                }
                shimmerTop.startShimmer()

                feeText.run {
                    text = getString(R.string.text_no_data_rating)
                    setBackgroundResource(R.drawable.ic_placeholder)
                    setCompoundDrawableTop(null)
                    show()
                }
                shimmerBottom.startShimmer()
            }
        }
    }

    /**
     * Joins the pickup label and the formatted time with ":" and colors the two parts differently;
     * used by showDelay.
     */
    private fun buildPickupText(pickupTime: Long): SpannableString {
        val pickupStringPart = getStringSafe(R.string.label_pickup_time)
        val pickupTimePart = DateTimeUtils.formatPickupTime(pickupTime, this)
        return TextSpanFormatter.buildTwoColorText(
            context = this,
            color1 = R.color.uk_text_primary_dark,
            color2 = R.color.uk_text_secondary_dark,
            text1 = pickupStringPart,
            text2 = pickupTimePart,
            middleSymbol = ":"
        )
    }

    /**
     * Makes the toolbar the action bar with no title or home button, then shows the
     * mandatory-order bar with a reject prompt in gray. Refuse asks the presenter to show the
     * cancel warning.
     */
    override fun showAddress(reasons: List<ReassignReason>) = with(binding) {
        setSupportActionBar(panelBinding.toolbar)
        hideTitle()
        hideHomeButton()
        panelBinding.run {
            clToolbarMandatoryOrder.show()
            priceText.run {
                setCompoundDrawableTop(R.drawable.ic_x_circle)
                text = getStringSafe(R.string.uk_reject_order)
                compoundDrawables.component1()
                    ?.setTint(ContextCompat.getColor(this@OrderDetailsActivity, R.color.uk_gray_main))
            }
            tvRefuse.run {
                setTextColor(ContextCompat.getColor(this@OrderDetailsActivity, R.color.uk_gray_main))
                setOnClickListener {
                    presenter.showCancelWarning()
                }
            }
        }
        // Only LOWER_PRICE and OUT_OF_PICK_UP_RADIUS have labels; other reasons are ignored.
        // Labels are only ever shown here, so a repeated reason just shows the same label again.
        reasons.forEach { reason ->
            when (reason) {
                ReassignReason.LOWER_PRICE -> panelBinding.tvLowPriceReason.show()
                ReassignReason.OUT_OF_PICK_UP_RADIUS -> panelBinding.tvOutOfRadiusReason.show()
                else -> {
                }
            }
        }
    }

    /**
     * The dialog has only a neutral OK button, and pressing it asks the presenter to close the
     * screen.
     */
    override fun showAcceptOrderError(
        @StringRes messageRes: Int,
        colorSchema: ColoredDialogFragment.ColorSchema
    ) = showColoredDialog(
        message = getStringSafe(messageRes),
        title = null,
        colorSchema = colorSchema,
        neutralButton = getStringSafe(R.string.text_ok),
        listener = { presenter.closeScreen() }
    )

    /**
     * A new adapter is made on each call, so the list always shows exactly the items passed in
     * last.
     */
    override fun showServices(routePoints: List<RouteAdapterItem>) {
        binding.sheetBinding.run {
            secondRecyclerView.setHasFixedSize(true)
            secondRecyclerView.layoutManager = LinearLayoutManager(this@OrderDetailsActivity)
            secondRecyclerView.adapter = RouteListAdapter().apply {
                submitList(routePoints)
            }
        }
    }

    /**
     * Same toolbar setup as the reject variants, except that the home button stays visible.
     */
    override fun hideOfferType() {
        binding.panelBinding.run {
            setSupportActionBar(toolbar)
            hideTitle()
            showHomeButton()
        }
    }

    /**
     * Same layout as showAddress with an empty-order text, but without the reason labels.
     */
    override fun showEmptyState() = with(binding) {
        setSupportActionBar(panelBinding.toolbar)
        hideTitle()
        hideHomeButton()
        panelBinding.run {
            clToolbarMandatoryOrder.show()
            priceText.run {
                setCompoundDrawableTop(R.drawable.ic_x_circle)
                text = getStringSafe(R.string.uk_title_network_issue_empty_order_list)
                compoundDrawables.component1()
                    ?.setTint(ContextCompat.getColor(this@OrderDetailsActivity, R.color.uk_gray_main))
            }
            tvRefuse.run {
                setTextColor(ContextCompat.getColor(this@OrderDetailsActivity, R.color.uk_gray_main))
                setOnClickListener {
                    presenter.showCancelWarning()
                }
            }
        }
    }

    /**
     * The arrival-time panel, the pre-order container and tvEta share one spot;
     * showPickupTimeOptions, showCountdown and showDelay each show one of them and hide the other
     * two. The accept button reads the time picked here.
     */
    override fun showPickupTimeOptions(arrivalTimes: List<Int>) = with(binding) {
        arrivalTimePanel.setArrivalTimes(arrivalTimes)
        arrivalTimePanel.show()
        preOrderContainer.gone()
        tvEta.gone()
    }

    /**
     * This screen finishes and the delivery screen opens for the same order ID.
     */
    override fun openDeliveryOrder(orderId: String) {
        finish()
        Launcher.startCurrentOrderDeliveryActivity(this, orderId)
    }

    override fun showMap(
        mapRoutePoints: List<MapRoutePoint>,
        polylineConfig: PolylineConfig
    ) {
        mapFragment.showPolylines(mapRoutePoints, polylineConfig)
    }

    /**
     * Only the comment is set here; the comment view's title is left as it was.
     */
    override fun showTitle(comment: String) = with(binding.sheetBinding) {
        viewComment.setComment(comment)
        showCommentBlock()
    }

    /**
     * Red variant of the reject bar, with an info icon and the network-issue text; refuse still
     * goes to the cancel warning.
     */
    override fun showRejectReasons() {
        binding.panelBinding.run {
            setSupportActionBar(toolbar)
            hideTitle()
            hideHomeButton()
        }

        binding.panelBinding.run {
            clToolbarMandatoryOrder.show()
            priceText.run {
                setCompoundDrawableTop(R.drawable.ic_info_circle)
                text = getStringSafe(R.string.uk_title_network_issue_reject_order)
                compoundDrawables.component1()
                    ?.setTint(ContextCompat.getColor(this@OrderDetailsActivity, R.color.uk_red_main))
            }
            tvRefuse.run {
                setTextColor(ContextCompat.getColor(this@OrderDetailsActivity, R.color.uk_red_main))
                setOnClickListener { presenter.showCancelWarning() }
            }
        }
    }

    override fun openActiveOrders() {
        finish()
        Launcher.startOrdersActivity(
            context = this,
            isFromNotification = false
        )
    }

    override fun showRoutePoints(routePoints: List<RoutePoint>) = with(binding) {
        sheetBinding.sectorsView.setSectors(routePoints)
    }

    /**
     * The separator is shown together with the payment view, so the two always appear as a pair.
     */
    override fun showPaymentDetails(paymentDetails: PaymentDetails, currencySymbol: String) =
        binding.run {
            sheetBinding.run {
                paymentDetailsView.showPaymentDetails(paymentDetails, currencySymbol)
                paymentDetailsView.show()
                paymentDetailsSeparator.show()
            }
        }

    /**
     * The rating is formatted with Locale.US. For example, 1.2 shows a star icon, 0.8 shows a
     * falling-trend icon, and exactly 1.0 hides the view.
     */
    override fun showMultiplier(rating: Float) {
        binding.panelBinding.tvMultiplier.run {
            text = String.format(Locale.US, getStringSafe(R.string.label_driver_rating), rating)
            when {
                rating > 1f -> {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0)
                    show()
                }
                rating < 1f -> {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trending_down, 0, 0, 0)
                    show()
                }
                else -> gone()
            }
        }
    }

    /**
     * The minutes to pickup are formatted with Locale.US, so the digits do not depend on the device
     * locale.
     */
    override fun showCountdown(time: Long) = with(binding) {
        // Showing the minutes to pickup hides the other two pickup views.
        tvEta.run {
            text = String.format(
                Locale.US,
                getStringSafe(R.string.template_uk_order_accepted_negative_time),
                time,
                getStringSafe(R.string.order_details_minute_abbreviation)
            )
            show()
        }
        preOrderContainer.gone()
        arrivalTimePanel.gone()
    }

    /**
     * All five price methods format orderCost and currencySymbol with the same template and differ
     * only in the top icon and the tint; here the tint is gold.
     */
    override fun showMixedPrice(orderCost: String, currencySymbol: String) {
        binding.panelBinding.labelText.run {
            text = String.format(
                getStringSafe(R.string.label_order_address),
                orderCost,
                currencySymbol
            )
            setCompoundDrawableTop(R.drawable.ic_home_dark)
            setBackgroundTintColor(R.color.uk_gold_main)
        }
    }

    /**
     * Same template with the price icon and a mint tint.
     */
    override fun showCashlessPrice(orderCost: String, currencySymbol: String) {
        binding.panelBinding.labelText.run {
            text = String.format(
                getStringSafe(R.string.label_order_address),
                orderCost,
                currencySymbol
            )
            setCompoundDrawableTop(R.drawable.ic_price_dark)
            setBackgroundTintColor(R.color.uk_mint_main)
        }
    }

    /**
     * Same template with the map icon and a light gold tint.
     */
    override fun showCompensationPrice(orderCost: String, currencySymbol: String) {
        binding.panelBinding.labelText.run {
            text = String.format(
                getStringSafe(R.string.label_order_address),
                orderCost,
                currencySymbol
            )
            setCompoundDrawableTop(R.drawable.ic_map_dark)
            setBackgroundTintColor(R.color.uk_gold_light)
        }
    }

    /**
     * cashAmount is shown as the balance before and walletAmount as the change, then the view and
     * its separator are shown.
     */
    override fun showCashlessPayment(paymentDetails: PaymentDetails, currencySymbol: String) {
        binding.run {
            sheetBinding.run {
                paymentDetailsView.showBalanceDelta(
                    balanceBefore = paymentDetails.cashAmount,
                    balanceDelta = paymentDetails.walletAmount,
                    currencySymbol = currencySymbol
                )
                paymentDetailsView.show()
                paymentDetailsSeparator.show()
            }
        }
    }

    /**
     * Same template with the finish icon and a light red tint.
     */
    override fun showCashPrice(orderCost: String, currencySymbol: String) {
        binding.panelBinding.labelText.run {
            text = String.format(
                getStringSafe(R.string.label_order_address),
                orderCost,
                currencySymbol
            )
            setCompoundDrawableTop(R.drawable.ic_finish_dark)
            setBackgroundTintColor(R.color.uk_red_light)
        }
    }

    /**
     * Replaces the placeholder: stops the shimmer, drops the placeholder background and shows the
     * formatted distance with a place icon.
     */
    override fun showDistance(distance: String) {
        binding.panelBinding.run {
            shimmerLayout.stopShimmer()
            tvDistanceToClient.run {
                setCompoundDrawableTop(R.drawable.ic_place_dark)
                background = null
                text = getFormattedStringSafe(R.string.template_uk_order_details_distance, distance)
                show()
            }
        }
    }

    /**
     * Nested scrolling is off so the list scrolls with its parent; a new adapter is made on each
     * call.
     */
    override fun showOptions(addConditionItems: List<AddConditionItem>) {
        binding.sheetBinding.run {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(this@OrderDetailsActivity)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = AddConditionAdapter().apply {
                submitList(addConditionItems)
            }
            recyclerView.show()
        }
    }

    /**
     * Unlike showDistance, this hides the shimmer container and the distance text altogether.
     */
    override fun hideDistance() {
        binding.panelBinding.run {
            shimmerLayout.stopShimmer()
            shimmerLayout.gone()
            tvDistanceToClient.gone()
        }
    }

    /**
     * The same number drives both the text and the progress bar; ProgressBar keeps the progress
     * within its own range.
     */
    override fun updateCountdown(seconds: Int) {
        binding.run {
            tvCountDown.text = seconds.toString()
            progressBar.progress = seconds
        }
    }

    /**
     * No top icon is set here, so any icon left by an earlier price variant stays; only the text
     * and a light gold tint change.
     */
    override fun showUnknownPaymentPrice(orderCost: String, currencySymbol: String) {
        binding.panelBinding.labelText.run {
            text = String.format(
                getStringSafe(R.string.label_order_address),
                orderCost,
                currencySymbol
            )
            setBackgroundTintColor(R.color.uk_gold_light)
        }
    }

    /**
     * Formatted with Locale.US from price, currency symbol and the per-km suffix.
     */
    override fun showPricePerDistance(pricePerKm: String, currencySymbol: String) {
        binding.panelBinding.pricePerKmText.run {
            show()
            text = String.format(
                Locale.US,
                getStringSafe(R.string.template_uk_order_details_driver_charge),
                pricePerKm,
                currencySymbol,
                getStringSafe(R.string.suffix_per_km)
            )
        }
    }

    /**
     * Order matters here. The content view is set before anything touches the views, and the
     * placeholders go up before the presenter can replace them. The intent extras reach the
     * presenter before it is attached. A missing order ID passes null, a missing flag passes false
     * and a missing timestamp passes 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showOverLockScreen()
        initPlaceholders()

        presenter.run {
            setOrderId(intent.getStringExtra("EXTRA_ORDER_ID"))
            setDeferredOrder(intent.getBooleanExtra("EXTRA_IS_DEFERRED_ORDER", false))
            setOfferTimestamp(intent.getLongExtra("EXTRA_OFFER_TIMESTAMP", 0L))

            attachView(this@OrderDetailsActivity)
            attachRouter(this@OrderDetailsActivity)
        }

        binding.run {
            setupBackNavigation { presenter.onCloseClicked() }

            // Accepting passes the arrival time that is currently selected in the panel.
            acceptOrder.setOnClickListener {
                presenter.onAcceptOfferClicked(arrivalTimePanel.arrivalTime)
            }
        }
    }

    /**
     * The view and router are detached before super.onDestroy, so the presenter stops reaching
     * this activity as it goes away.
     */
    override fun onDestroy() {
        presenter.run {
            detachView(this@OrderDetailsActivity)
            detachRouter(this@OrderDetailsActivity)
        }
        super.onDestroy()
    }

    /**
     * Dismisses any open dialog when the screen leaves the foreground.
     */
    override fun onPause() {
        dialog?.dismiss()
        confirmationDialog?.dismiss()
        super.onPause()
    }

    /**
     * Tells the presenter, each time the screen comes back, that a pending error is being shown.
     */
    override fun onResume() {
        super.onResume()
        presenter.onPendingErrorShown()
    }

    /**
     * dismissAllowingStateLoss does not throw if the fragment manager has already saved its state.
     * The fields are cleared so later calls start with no dialog or snackbar.
     */
    override fun onStop() {
        snackbar = null

        dialog?.dismissAllowingStateLoss()
        dialog = null

        confirmationDialog?.dismissAllowingStateLoss()
        confirmationDialog = null

        super.onStop()
    }

    /**
     * When enabled is true the dialog is yellow with the info message; when false it is red with
     * the network-issue text. Its primary button tells the presenter that the decline is
     * confirmed.
     */
    override fun showDeclineConfirmation(enabled: Boolean) {
        val (colorSchema, acceptStringRes) = when (enabled) {
            true -> ColoredDialogFragment.ColorSchema.YELLOW to R.string.text_uk_accept_order_dialog_info_message
            else -> ColoredDialogFragment.ColorSchema.RED to R.string.uk_title_network_issue_accept_order
        }

        confirmationDialog?.dismiss()
        confirmationDialog = app.dialog2.createDialog(
            title = getStringSafe(R.string.text_uk_accept_order_dialog_title),
            description = getStringSafe(acceptStringRes),
            colorSchema = colorSchema,
            onPrimaryClick = { presenter.onDeclineOrderConfirmed() }
        ).also { it.showIfNotAdded(supportFragmentManager) }
    }

    /**
     * Shows the pre-order container with the pickup label and time, and hides the other two pickup
     * views.
     */
    override fun showDelay(time: Long) = with(binding) {
        captionText.run {
            text = buildPickupText(time)
        }
        preOrderContainer.show()
        arrivalTimePanel.gone()
        tvEta.gone()
    }

    /**
     * The client rating replaces the fee placeholder and fades in over 225 ms. The
     * completed-orders count replaces the top placeholder only when it is not null.
     */
    override fun showRating(clientRating: Float, completedOrdersCount: Int?) {
        binding.sheetBinding.run {
            shimmerBottom.stopShimmer()
            feeText.run {
                setCompoundDrawableTop(R.drawable.ic_star_rounded)
                background = null
                text = clientRating.toString()
                animate().alpha(1.0f).duration = 225
                show()
            }

            completedOrdersCount?.let { count ->
                shimmerTop.stopShimmer()
                priceText.run {
                    setCompoundDrawableTop(R.drawable.ic_check_circle)
                    background = null
                    text = String.format(
                        getStringSafe(R.string.label_order_address),
                        getStringSafe(R.string.label_trips),
                        OrderFormatter.formatCompletedOrders(count)
                    )
                    animate().alpha(1.0f).duration = 225
                    show()
                }
            }
        }
    }

    /**
     * Fills the template with the attention label, the formatted buyout amount and its currency
     * symbol.
     */
    override fun showExtraPayment(buyout: OrderCost) {
        binding.sheetBinding.titleText.run {
            text = String.format(
                getStringSafe(R.string.uk_label_additional_operations_message),
                getStringSafe(R.string.label_attention),
                buyout.amount.format(),
                buyout.currencySymbol
            )
            show()
        }
    }

    /**
     * With no delivery type the raw comment is shown; otherwise buildComment adds the
     * delivery-type line in front of it.
     */
    override fun showPickup(comment: String, deliveryType: String?) {
        binding.sheetBinding.viewComment.setTitleAndComment(
            getStringSafe(R.string.text_ns_hint_pickup),
            deliveryType?.let { buildComment(comment, deliveryType) } ?: comment
        )
        showCommentBlock()
    }

    /**
     * Whatever the flag, every offer control is hidden and only the close button is left, which
     * asks the presenter to close the screen. The flag picks the text color, the background and
     * the snackbar layout. true gives dark text on a white button and the order-closed snackbar.
     */
    override fun setButtonsEnabled(enabled: Boolean) {
        binding.run {
            panelBinding.tvRefuse.gone()
            arrivalTimePanel.gone()
            acceptOrder.gone()
            preOrderContainer.gone()
            tvEta.gone()

            // The three resource ids come out of one list by position: text color, background,
            // then snackbar layout.
            val (textColor, background, snackbarLayoutRes) = when (enabled) {
                true -> listOf(R.color.uk_text_primary_dark, R.drawable.button_positive_white, R.layout.snackbar_order_closed)
                false -> listOf(R.color.uk_white_main, R.drawable.button_negative_gray, R.layout.snackbar_overlay_permission)
            }

            actionButton.run {
                setTextColor(ContextCompat.getColor(this@OrderDetailsActivity, textColor))
                setBackground(ContextCompat.getDrawable(this@OrderDetailsActivity, background))
                show()
                setOnClickListener { presenter.closeScreen() }
            }

            // Any open confirmation and the previous snackbar are dismissed first, so only the new
            // snackbar stays on screen.
            confirmationDialog?.dismiss()
            snackbar?.dismiss()
            snackbar = coordinator.makeSnackbar(snackbarLayoutRes).also { it.show() }
        }
    }

    /**
     * Hides the countdown number and its progress bar.
     */
    override fun showOrderAccepted() {
        binding.run {
            tvCountDown.gone()
            progressBar.gone()
        }
    }

    /**
     * The route length is formatted with Locale.US and the per-km suffix.
     */
    override fun showRouteDistance(distance: Float) {
        binding.panelBinding.tvRouteLength.run {
            text = String.format(
                Locale.US,
                getString(R.string.template_driver_charge_per_km),
                distance,
                getString(R.string.suffix_per_km)
            )
            show()
        }
    }

    override fun showPaymentAmount(driverBonus: String, currencySymbol: String) {
        binding.sheetBinding.paymentDetailsView.run {
            showDriverBonus(driverBonus, currencySymbol)
            show()
        }
    }

    /**
     * The product type and its conditions are passed both as they are and as a localized
     * description built from the same two values.
     */
    override fun showProduct(product: Product) {
        binding.sheetBinding.productTypeView.run {
            bindProductType(
                productType = product.productType,
                productConditions = product.productConditions,
                sequence = ProductDescriptions().describeProductConditions(
                    productType = product.productType,
                    productConditions = product.productConditions,
                    context = this@OrderDetailsActivity
                )
            )
            show()
        }
    }

    /**
     * This screen is closed before the current ride for the order is started, as the offer widget opens it.
     */
    override fun openRideHailingOrder(orderId: String, isManualGeoActive: Boolean) {
        finish()
        // Opens the current-order screen with ORDER_DETAILS as its source and passes the
        // manual-geo flag on unchanged.
        AppNavigator.startCurrentOrderActivity(this, orderId, source = NotificationType.ORDER_DETAILS, isManualGeoActive = isManualGeoActive)
    }

    /**
     * Shows the panel root.
     */
    override fun hideLoading() {
        binding.sheetBinding.panelBinding.root.show()
    }

    override val screenName: String get() = orderDetailsScreen

    /**
     * Cancels the order-details notification through Launcher.NotificationHelper; no views change.
     */
    override fun hideCountdown() = Launcher.NotificationHelper.cancelOrderDetails(this)

    override fun onBackNavigation() = presenter.onCloseClicked()

    override fun close() {
        finish()
    }

    override fun stopCountdown() {
        // Turns off clicks on the accept button.
        binding.acceptOrder.disableClickable()
    }

    /**
     * Stops the screen from being captured while this offer is shown.
     */
    override fun enableSecureMode() = restrictScreenCapture()

    /**
     * Shows the cashless postpayment view.
     */
    override fun showOrderRejected() {
        binding.sheetBinding.cashlessPostpayment.show()
    }

    companion object
}
