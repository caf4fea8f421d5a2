/*
 * Shows the details of one archived courier order: a header with status, date, cost, driver bonus,
 * route summary and route points, plus a map and optional rows for buyout, order problems, payment
 * details and product type. The activity reads the order id from its intent, hands it to the
 * presenter, and then only renders what the presenter pushes through the view and router
 * callbacks. Cost display methods style the shared cost label and then call adjustCostLayout,
 * which rearranges the header depending on whether the driver bonus label is visible. One info
 * dialog at a time is tracked in currentDialog and dismissed as the screen leaves the foreground.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.history

import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import courier.archive.CourierArchiveOrderDetailsPresenter
import courier.archive.CourierArchiveOrderDetailsRouter
import courier.archive.CourierArchiveOrderDetailsView
import app.network.base.BaseNetworkActivity
import app.dialog.ColoredDialogFragment
import extensions.clearCompoundDrawables
import extensions.gone
import extensions.isVisible
import extensions.setBackgroundTintRes
import extensions.setCompoundDrawableRes
import extensions.setDrawableStart
import extensions.setTextColorRes
import extensions.setVisibleOrGone
import extensions.visible
import app.common.OrderFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import cellview.IconCell
import app.ui.cells.MainTextCell
import app.courier.navigation.CourierNavigator
import app.courier.navigation.bonusText
import app.order5.MapRoutePoint
import app.order5.Order
import org.kodein.di.instance
import app.payment4.PaymentDetails
import app.analytics.impl.ColorRes2
import app.analytics.impl.DrawableIds
import app.analytics.impl.MiscIds
import app.analytics.impl.StringResources
import app.analytics.impl.ViewIds
import drarodor.InflatingModuleCellAlt
import courier.orders.CourierRouteAdapter
import courier.orders.CourierRouteAdapterItem
import strings.getStringSafe
import ua.com.evrivel.uklondriver.base.presentation.features.map.MapOrderDetailsFragment

public class CourierArchiveOrderDetailsActivity :
    BaseNetworkActivity(),
    CourierArchiveOrderDetailsView,
    CourierArchiveOrderDetailsRouter,
    MapOrderDetailsFragment.MapReadyListener {

    /**
     * Resolved lazily through the Kodein `instance()` delegate, so it is first obtained in
     * onCreate when attachView is called.
     */
    private val presenter: CourierArchiveOrderDetailsPresenter by instance()

    /**
     * Inflated on first access; onCreate touches it in setContentView before any view callback can
     * run, so later callbacks always reach the same inflated hierarchy.
     */
    private val binding by lazy { CourierArchiveOrderDetailsBinding.inflate(layoutInflater) }
    private var historyOrderId: String? = null
    /**
     * Assigned only in clearDetails; showAddressList dereferences it, so clearDetails has to run
     * first or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mapFragment: MapOrderDetailsFragment
    /**
     * Holds the last dialog opened through showInfoDialog, so that a newer dialog or the pause and
     * stop callbacks can dismiss it.
     */
    private var currentDialog: RequestDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupToolbar(binding.toolbar, getStringSafe(StringResources.orderDetailsTitle))
        // A missing extra yields null, which is passed on to the presenter unchanged.
        historyOrderId = intent.getStringExtra(EXTRA_HISTORY_ORDER_ID)

        // View and router are attached before setOrderNumber, so any callback the presenter makes
        // while handling the order number has somewhere to land.
        presenter.attachView(this)
        presenter.attachRouter(this)
        presenter.setOrderNumber(historyOrderId)

        binding.header.background.setBackgroundColor(
            ResourcesCompat.getColor(resources, ColorRes2.headerBackground, null)
        )

        // The reload button lives inside the error panel that showFetchError makes visible.
        binding.infoView.reloadButton.setOnClickListener { onReloadClick(this, it) }
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling into a destroyed
        // activity.
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroy()
    }

    override fun onPause() {
        // Dismisses normally while state can still be saved; onStop then uses the state-loss
        // variant because by that point the state may already have been saved.
        currentDialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        currentDialog?.dismissAllowingStateLoss()
        currentDialog = null
        super.onStop()
    }

    /**
     * Instead of leaving at once, this shows a red info dialog; its primary button goes back
     * through presenter.openArchiveOrder.
     */
    override fun navigateBack() {
        val title = getStringSafe(StringResources.infoDialogTitle)
        val message = getStringSafe(StringResources.infoDialogMessage)
        val buttonTitle = getStringSafe(StringResources.infoDialogButton)
        showInfoDialog(title, message, buttonTitle, ColoredDialogFragment.ColorSchema.RED)
    }

    override fun clearDetails() {
        // Each call builds a fresh map fragment and replaces whatever is in the map container, so
        // repeated calls never stack fragments.
        mapFragment = MapOrderDetailsFragment()
        supportFragmentManager.beginTransaction().replace(ViewIds.mapContainer, mapFragment).commit()
        mapFragment.view?.gone()
        // The map calls back onMapReset, which in turn asks the presenter for the addresses to
        // draw.
        mapFragment.setMapReadyListener(this)
    }

    override fun clearRoute() {
        binding.container.visible()
        binding.infoView.gone()
    }

    override fun showCancelledState() {
        binding.header.tvCost.gone()
    }

    override fun showOrderDate(time: String) {
        binding.header.tvDate.apply {
            text = time
            visible()
        }
    }

    override fun showTipButton() {
        binding.header.tipButton.apply {
            text = getStringSafe(StringResources.tipButtonText)
            visible()
        }
    }

    /**
     * Despite its name, this fills the driver bonus label; it returns early without touching the
     * label when the order has no driver bonus. When payment is disabled, the label is hidden and
     * its text is left as it was. Because adjustCostLayout checks this label's visibility, call
     * this before the cost display methods for the layout to follow it.
     */
    override fun showCancelButton(order: Order, paymentEnabled: Boolean) {
        val amount = order.payments.driverBonus ?: return
        binding.header.tvDriverBonus.apply {
            if (paymentEnabled) {
                setDrawableStart(DrawableIds.icDriverBonus, ColorRes2.driverBonusTint)
                background = ResourcesCompat.getDrawable(resources, DrawableIds.bgDriverBonus, null)
                text = bonusText(
                    this@CourierArchiveOrderDetailsActivity,
                    amount.format(),
                    order.cost.currencySymbol
                )
            }
            setVisibleOrGone(paymentEnabled)
        }
    }

    override fun showContent() {
        binding.container.visible()
    }

    // The paid total of the drop-offs is shown in the buyout row; its action icon appears only
    // for several drop-offs.
    override fun showPrice(price: String, currencySymbol: String, hasMultipleDropOffs: Boolean) =
        showDeliveryBuyout(price, currencySymbol, hasMultipleDropOffs)

    override fun showFetchError() {
        binding.container.gone()
        binding.infoView.visible()
    }

    /**
     * Fills the buyout row: a cash icon, the text from formatBuyoutText and an action icon on the
     * right. When shouldRetry is true, the row's click action calls presenter.onRetryClicked.
     */
    fun showDeliveryBuyout(
        totalBuyout: String,
        currencySymbol: String,
        shouldRetry: Boolean
    ) {
        binding.llBuyoutInfo.visible()
        binding.secondCell.apply {
            setLeftBlock(
                IconCell(context).apply {
                    imageView.setImageResource(DrawableIds.icCash)
                    imageView.setColorFilter(
                        ContextCompat.getColor(context, ColorRes2.iconTint)
                    )
                }
            )
            setMainBlock(
                MainTextCell(context).apply {
                    mainTextView.text = formatBuyoutText(totalBuyout, currencySymbol)
                    mainTextView.setTextColor(
                        ContextCompat.getColor(context, ColorRes2.textPrimary)
                    )
                }
            )
            setRightBlock(
                IconCell(context).apply {
                    imageView.setImageResource(DrawableIds.icBuyoutAction)
                    imageView.setColorFilter(
                        ContextCompat.getColor(context, ColorRes2.iconTint)
                    )
                    // The action icon shows only for several drop-offs, whose buyouts the details list.
                    setVisibleOrGone(shouldRetry)
                }
            )
            if (shouldRetry) {
                resetMainDrawable()
                // The click action is set inside a coroutine on activityScope; when activityScope
                // is null, the row gets no click action.
                activityScope?.launch { setOnClickAction(activityScope) { presenter.onRetryClicked() } }
            }
        }
    }

    /**
     * Fills and shows the order problems row, whose click action reports to
     * presenter.onOrderProblemsClicked. As in the buyout row, no action is set when activityScope
     * is null.
     */
    fun showOrderProblemsSection() {
        binding.firstCell.apply {
            setLeftBlock(
                IconCell(context).apply {
                    imageView.setImageResource(DrawableIds.icOrderProblems)
                    imageView.setColorFilter(
                        ContextCompat.getColor(context, ColorRes2.iconTint)
                    )
                }
            )
            setMainBlock(
                MainTextCell(context).apply {
                    mainTextView.text = getStringSafe(StringResources.orderProblemsText)
                    mainTextView.setTextColor(
                        ContextCompat.getColor(context, ColorRes2.textPrimary)
                    )
                }
            )
            resetMainDrawable()
            activityScope?.launch { setOnClickAction(activityScope) { presenter.onOrderProblemsClicked() } }
        }
        binding.llOrderProblems.visible()
    }

    /**
     * The other cost styles set an icon and a background tint; this one removes the compound
     * drawables and colours the text instead. The tint left by an earlier call is kept.
     */
    override fun showOtherPaymentDetails(cost: String, currencySymbol: String) {
        binding.header.tvCost.apply {
            clearCompoundDrawables()
            setTextColorRes(ColorRes2.cashPaymentColor)
            // The format gets the cost and then the currency symbol. Locale.US keeps the
            // formatting independent of the device locale.
            text = String.format(
                Locale.US,
                getStringSafe(StringResources.costWithCurrency),
                cost,
                currencySymbol
            )
        }
        adjustCostLayout()
    }

    override fun showMixedPaymentDetails(cost: String, currencySymbol: String) {
        binding.header.tvCost.apply {
            // Mixed payment, cash, cashless and compensation differ only in icon and tint; all of
            // them format the text the same way and then rearrange the header.
            setCompoundDrawableRes(DrawableIds.icMixedPayment)
            setBackgroundTintRes(ColorRes2.mixedPaymentTint)
            text = String.format(
                Locale.US,
                getStringSafe(StringResources.costWithCurrency),
                cost,
                currencySymbol
            )
        }
        adjustCostLayout()
    }

    override fun showCashPaymentDetails(cost: String, currencySymbol: String) {
        binding.header.tvCost.apply {
            setCompoundDrawableRes(DrawableIds.icCash)
            setBackgroundTintRes(ColorRes2.cashPaymentColor)
            text = String.format(
                Locale.US,
                getStringSafe(StringResources.costWithCurrency),
                cost,
                currencySymbol
            )
        }
        adjustCostLayout()
    }

    override fun showCashless(cost: String, currencySymbol: String) {
        binding.header.tvCost.apply {
            setCompoundDrawableRes(DrawableIds.icCashless)
            setBackgroundTintRes(ColorRes2.cashlessPaymentTint)
            text = String.format(
                Locale.US,
                getStringSafe(StringResources.costWithCurrency),
                cost,
                currencySymbol
            )
        }
        adjustCostLayout()
    }

    override fun showReceiptDetails(paymentDetails: PaymentDetails, currencySymbol: String) {
        binding.llPaymentDetails.visible()
        binding.paymentDetails.showPaymentDetails(paymentDetails, currencySymbol)
    }

    override fun showAddressList(
        mapRoutePoints: List<MapRoutePoint>,
        polylines: List<String>
    ) {
        // Reveals both the map container in the layout and the fragment's own view, which
        // clearDetails hid.
        binding.mapFragmentView.visible()
        mapFragment.view?.visible()
        mapFragment.showEncodedPolylines(mapRoutePoints, polylines)
    }

    override fun showRouteSummary(distanceKm: Int, durationMinutes: Float) {
        binding.header.tvRouteLength.apply {
            text = OrderFormatter.formatPointsDistance(
                this@CourierArchiveOrderDetailsActivity,
                distanceKm,
                durationMinutes
            )
            setBackgroundTintRes(ColorRes2.routeLengthTint)
        }
    }

    override fun setRoutePoints(routeItems: List<CourierRouteAdapterItem>) {
        // A new adapter is created on every call, so the list shows exactly the latest items.
        // Nested scrolling is disabled, so the list takes no part in nested scrolling with its
        // scrolling parent.
        binding.header.rvRoute.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(baseContext)
            isNestedScrollingEnabled = false
            val routePointsAdapter = CourierRouteAdapter().apply { submitList(routeItems) }
            adapter = routePointsAdapter
        }
    }

    /**
     * Despite its name, this shows the product type row; the right block is an
     * InflatingModuleCellAlt.
     */
    override fun showPassengerInfo() {
        binding.llProductType.visible()
        binding.fifthCell.apply {
            setLeftBlock(
                IconCell(context).apply {
                    imageView.setImageResource(DrawableIds.icProductType)
                    imageView.setColorFilter(
                        ContextCompat.getColor(context, ColorRes2.iconTint)
                    )
                }
            )
            setMainBlock(
                MainTextCell(context).apply {
                    mainTextView.text = getStringSafe(StringResources.productTypeText)
                    mainTextView.setTextColor(
                        ContextCompat.getColor(context, ColorRes2.textPrimary)
                    )
                }
            )
            setRightBlock(InflatingModuleCellAlt(context))
        }
    }

    /**
     * status is a string resource id, resolved through getStringSafe.
     */
    override fun showStatusIcon(status: Int) {
        binding.header.apply {
            tvStatus.text = getStringSafe(status)
            tvStatus.setTextColorRes(ColorRes2.textPrimary)
            tvStatus.setBackgroundResource(DrawableIds.bgStatus)
        }
    }

    /**
     * Despite its name, this opens the buyout details for the given archive order id.
     */
    override fun openOrderChat(archiveOrderId: String) {
        CourierNavigator.openBuyoutDetails(this, archiveOrderId)
    }

    override fun showCompensation(cost: String, currencySymbol: String) {
        binding.header.tvCost.apply {
            setCompoundDrawableRes(DrawableIds.icCompensation)
            setBackgroundTintRes(ColorRes2.compensationTint)
            text = String.format(
                Locale.US,
                getStringSafe(StringResources.costWithCurrency),
                cost,
                currencySymbol
            )
        }
        adjustCostLayout()
    }

    override fun showGenericError() {
        val title = getStringSafe(StringResources.errorTitle)
        val message = getStringSafe(StringResources.errorMessage)
        val buttonTitle = getStringSafe(StringResources.dialogButton)
        showInfoDialog(title, message, buttonTitle, ColoredDialogFragment.ColorSchema.RED)
    }

    /**
     * This goes through showColoredDialog rather than showInfoDialog, so the dialog is not stored
     * in currentDialog and the lifecycle callbacks do not dismiss it.
     */
    override fun showNetworkError() {
        val title = getStringSafe(StringResources.errorTitle)
        showColoredDialog(
            getStringSafe(StringResources.networkErrorText),
            title,
            ColoredDialogFragment.ColorSchema.RED,
            getStringSafe(StringResources.dialogButton)
        )
    }

    override fun close() {
        finish()
    }

    override fun onMapReset() {
        presenter.showAddresses()
    }

    /**
     * Hides the error panel and asks the presenter to load again. The content container becomes
     * visible again only through showContent or clearRoute.
     */
    private fun onReloadClick(activity: CourierArchiveOrderDetailsActivity, it: View) {
        activity.binding.infoView.gone()
        activity.presenter.loadOrder()
    }

    // Places the cost next to the route info, or below the driver bonus when the bonus is shown.
    private fun adjustCostLayout() {
        // getDimension returns pixels as a Float; toInt truncates, so 16.5 px becomes a 16 px
        // margin.
        val dp = resources.getDimension(MiscIds.costMargin)
        val dpAmount = dp.toInt()
        val header = binding.header
        // Bonus visible: the route length moves below its anchor, the cost is pinned to the
        // parent's start below its own anchor, and the bonus goes to the top, aligned with the
        // route length anchor.
        if (header.tvDriverBonus.isVisible()) {
            header.tvRouteLength.apply {
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = ViewIds.routeLengthAnchor
                        topMargin = dpAmount
                    }
                }
            }
            header.tvCost.apply {
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = ViewIds.costAnchor
                        // Unsetting endToStart detaches the cost from whatever view it was chained
                        // to, so the start constraint alone places it.
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        marginStart = dpAmount
                        val activityResources = this@CourierArchiveOrderDetailsActivity.resources
                        topMargin =
                            activityResources.getDimension(MiscIds.costTopMargin).toInt()
                    }
                }
            }
            header.tvDriverBonus.apply {
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = ViewIds.topAnchor
                        startToStart = ViewIds.routeLengthAnchor
                        marginStart = 0
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                    }
                }
            }
        } else {
            // Brand-new params replace any constraints set earlier in the other branch, putting
            // the cost back at the top start with the shared margin.
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ViewIds.startAnchor
                topToTop = ViewIds.topAnchor
                marginStart = dpAmount
            }
            header.tvCost.layoutParams = params
        }
    }

    /**
     * Two steps: the amount is first joined with the currency through the cost pattern, then that
     * result is placed after the buyout label through the label-with-value pattern.
     */
    private fun formatBuyoutText(totalBuyout: String, currencySymbol: String): String {
        val buyoutText =
            String.format(
                Locale.US,
                getStringSafe(StringResources.costWithCurrency),
                totalBuyout,
                currencySymbol
            )
        return String.format(
            Locale.US,
            getStringSafe(StringResources.labelWithValue),
            getStringSafe(StringResources.buyoutLabel),
            buyoutText
        )
    }

    private fun showInfoDialog(
        title: String,
        message: String,
        buttonTitle: String,
        colorSchema: ColoredDialogFragment.ColorSchema
    ) {
        // The previous tracked dialog is closed first, so at most one tracked dialog is open at a
        // time.
        currentDialog?.dismiss()
        val dialog =
            createDialog(
                title = title,
                description = message,
                colorSchema = colorSchema,
                confirmationText = buttonTitle,
                onPrimaryClick = { presenter.openArchiveOrder() }
            )
        // showIfNotAdded avoids adding the same dialog instance to the fragment manager twice.
        dialog.showIfNotAdded(supportFragmentManager)
        currentDialog = dialog
    }

    public companion object {

        /**
         * Intent key for the archived order id that onCreate reads. The caller must put the id
         * under this key, otherwise the presenter receives null.
         */
        private const val EXTRA_HISTORY_ORDER_ID = "extra_history_order_id"
    }
}
