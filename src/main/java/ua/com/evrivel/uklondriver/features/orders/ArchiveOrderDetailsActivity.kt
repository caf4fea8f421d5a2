/*
 * Shows the details of one archived order. onCreate reads the order kind, the order id and a
 * wallet flag from the intent and passes them to the injected presenter. After that, the activity
 * is both view and router, and the presenter calls back into it to fill the screen. Most callbacks
 * reveal a hidden section of the shared binding and fill a cell's left, main and right blocks. The
 * presenter is attached before it gets its arguments and detached in onDestroy. The map fragment
 * is created in navigateBack, and its ready callback, onMapReset, asks the presenter for the order
 * items.
 */
package ua.com.evrivel.uklondriver.features.orders

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import buyout.Buyout
import drarodor.InflatingModuleCell
import drarodor.InflatingModuleCellAlt
import cellview.IconCell
import app.ui.cells.MainAdditionalTextCell
import app.ui.cells.MainTextCell
import ui.triplecell.TripleContentCellAdapter
import app.binding.CardListBinding
import app.binding.TripDetailsBinding
import app.dialog.ColoredDialogFragment
import app.dialog2.createDialog
import app.domain.OrderKind
import app.common.OrderFormatter
import kotlinx.coroutines.launch
import locale.getStringSafe
import app.ui3.Launcher
import app.network.base.BaseNetworkActivity
import app.order5.DeliveryArchiveOrder
import app.order5.MapRoutePoint
import app.order5.Order
import app.order5.ProductType
import org.kodein.di.instance
import app.payment4.PaymentDetails
import app.product.ProductDescriptions
import app.routes.RouteAdapterItem
import app.routes.RouteListAdapter
import app.route.ArchiveOrderDetailsPresenter
import app.route.DeliveryRouteAdapter
import app.route.DeliveryRouteAdapterItem
import app.route.DialogView
import app.route.RoutePlanView
import ether.sortsettings.EtherItemAdapter
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.features.map.MapOrderDetailsFragment
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsActivity
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsExtras
import views.clearCompoundDrawables
import views.gone
import views.scaleByDensity
import views.setBackgroundTintRes
import views.setCompoundDrawableEnd
import views.setCompoundDrawableStart
import views.setPaddingDp
import views.setTextColorRes
import views.visible
import views.visibleOrGone
import app.wallet.BalanceHistoryItem
import java.util.Locale

/**
 * Implements RoutePlanView and DialogView so the presenter can drive it, and MapReadyListener to
 * hear when the map is ready. Nearly every override is called from the presenter and only changes
 * views. Tap handling goes the other way: clickable rows call presenter methods, and the presenter
 * answers through these overrides.
 */
class ArchiveOrderDetailsActivity : BaseNetworkActivity(),
    RoutePlanView,
    DialogView,
    MapOrderDetailsFragment.MapReadyListener {

    /**
     * Assigned only in navigateBack. showSuggestions reads it, so navigateBack must run first;
     * reading an unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var mapFragment: MapOrderDetailsFragment
    /**
     * Stays null when the intent carries no "extra_history_order_id" string. The value goes to the
     * presenter unchanged.
     */
    private var orderId: String? = null
    /**
     * The last dialog opened by the private showDialog. It is kept so the next dialog can dismiss
     * it first and onPause can dismiss it when the screen leaves the foreground.
     */
    private var currentDialog: ColoredDialogFragment? = null

    /**
     * Kodein's instance() delegate resolves this on first access, which happens in onCreate at
     * attachView.
     */
    private val presenter: ArchiveOrderDetailsPresenter by instance()

    /**
     * Overrides the base activity's screen identifier with a fixed string.
     */
    override val screenName = "archive_order_details"

    /**
     * Inflated the first time it is read, which is the setContentView call in onCreate. Every
     * later access returns the same binding, so all the show methods change one view tree.
     */
    private val binding by lazy { TripDetailsBinding.inflate(layoutInflater) }

    /**
     * Runs in this order: inflate and attach the layout, read the intent extras, attach the
     * presenter and give it its arguments, then wire the static rows and the back handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, getStringSafe(R.string.history_order_details_toolbar_title))

        // On API 33 and higher the typed getSerializableExtra overload is used. Older versions use
        // the untyped overload with a safe cast, so a value of another type becomes null. In both
        // branches a null falls back to RIDE_HAILING through the elvis operator.
        val orderType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "extra_history_order_type",
                OrderKind::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("extra_history_order_type") as? OrderKind
        } ?: OrderKind.RIDE_HAILING

        orderId = intent.getStringExtra("extra_history_order_id")

        // Get the flag to know if navigated from wallet details
        val isNavigatedFromWallet = intent.getBooleanExtra("EXTRA_IS_NAVIGATED_FROM_WALLET_DETAILS", false)

        // The activity is attached as view and router before setArguments. Any callback the
        // presenter makes while handling the arguments then has a view and a router to reach.
        presenter.attachView(this)
        presenter.attachRouter(this)

        // orderId may be null at this point. The wallet flag defaults to false when the extra is
        // absent.
        presenter.setArguments(orderId, orderType, isNavigatedFromWallet)

        with(binding) {
            // Paints the card inside the section binding with the screen background colour. A null
            // theme is passed, so the colour resource is read without theme attributes.
            section.cardView.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.background_screen,
                    null
                )
            )

            // The method reference fits View.OnClickListener because onReloadClicked takes a
            // single View.
            infoView.reloadButton.setOnClickListener(::onReloadClicked)

            // The transactions header row: a report icon, a fixed title, and a "more" icon on the
            // right. showContent, hideContent and showError4 later swap that right icon between
            // ic_less and ic_more, and clearInput removes it while the progress bar shows.
            cell14.apply {
                setLeftBlock(
                    IconCell(context).apply {
                        imageView.setImageResource(R.drawable.ic_report)
                        imageView.setColorFilter(
                            ContextCompat.getColor(this.context, R.color.icon_primary)
                        )
                    }
                )
                setMainBlock(
                    MainTextCell(this.context).apply {
                        mainTextView.text = getStringSafe(R.string.history_order_details_row_submission_highlight)
                        mainTextView.setTextColor(
                            ContextCompat.getColor(this.context, R.color.text_primary)
                        )
                    }
                )
                setRightBlock(
                    IconCell(this.context).apply {
                        imageView.setImageResource(R.drawable.ic_more)
                        imageView.setColorFilter(
                            ContextCompat.getColor(
                                this.context,
                                R.color.icon_primary
                            )
                        )
                    }
                )

                resetMainDrawable()

                // setOnClickAction receives the activity's lifecycleScope. A tap on the header
                // goes to presenter.toggleTransactions, and the presenter answers with the expand
                // or collapse callbacks.
                lifecycleScope?.launch {
                    setOnClickAction(lifecycleScope) {
                        presenter.toggleTransactions()
                    }
                }
            }

            // Only the click is wired here. The icon and text blocks of cell8 are filled later by
            // scrollTo or setProgress, and a tap calls presenter.toggleCompensation.
            cell8.apply {
                resetMainDrawable()

                lifecycleScope?.launch {
                    setOnClickAction(lifecycleScope) {
                        presenter.toggleCompensation()
                    }
                }
            }
        }

        // System back goes through the presenter, the same as onBackNavigation. The presenter
        // decides between navigating and calling close.
        setBackHandler { presenter.onBackPressed() }
    }

    /**
     * The presenter is detached from both roles before super.onDestroy, so it keeps no reference
     * to the destroyed activity.
     */
    override fun onDestroy() {
        presenter.detachView(this)
        presenter.detachRouter(this)

        super.onDestroy()
    }

    /**
     * Dismisses any open error or notice dialog when the activity pauses. The reference itself
     * stays in currentDialog.
     */
    override fun onPause() {
        currentDialog?.dismiss()
        super.onPause()
    }

    /**
     * Reveals the problems section and fills its road-accident row. Tapping the row calls
     * presenter.reportAccident.
     */
    override fun showError() {
        with(binding) {
            llOrderProblems.visible()

            cellProblemRoadAccident.apply {
                visible()
                setLeftBlock(
                    IconCell(context).apply {
                        imageView.setImageResource(R.drawable.ic_accident)
                        imageView.setColorFilter(
                            ContextCompat.getColor(this.context, R.color.icon_primary)
                        )
                    }
                )
                setMainBlock(
                    MainTextCell(this.context).apply {
                        mainTextView.text = getStringSafe(R.string.history_order_details_row_accident_highlight)
                        mainTextView.setTextColor(
                            ContextCompat.getColor(this.context, R.color.text_primary)
                        )
                    }
                )
                setRightBlock(InflatingModuleCellAlt(this.context))

                resetMainDrawable()

                lifecycleScope?.launch {
                    setOnClickAction(lifecycleScope) {
                        presenter.reportAccident()
                    }
                }
            }
        }
    }

    /**
     * One of five cost badge variants (showInfo, showNotice, showAlert, showDialog with cost,
     * showLabeled). They share the format string and adjustCostLayout and differ only in the start
     * icon and the tint. Locale.US makes any locale-sensitive parts of the format string render
     * the same on every device locale.
     */
    override fun showInfo(cost: String, currencySymbol: String) {
        binding.section.tvCost.apply {
            setCompoundDrawableStart(R.drawable.ic_help)
            setBackgroundTintRes(R.color.cost_info)

            text = String.Companion.format(
                Locale.US,
                getStringSafe(R.string.order_details_flag_format),
                cost,
                currencySymbol
            )
        }

        // Called after the text is set in every variant. It replaces the badge's layout params
        // with fresh ones each time.
        adjustCostLayout()
    }

    /**
     * The info icon with the default cost tint.
     */
    override fun showNotice(cost: String, currencySymbol: String) {
        binding.section.tvCost.apply {
            setCompoundDrawableStart(R.drawable.ic_info)
            setBackgroundTintRes(R.color.cost_default)

            text = String.Companion.format(
                Locale.US,
                getStringSafe(R.string.order_details_flag_format),
                cost,
                currencySymbol
            )
        }

        adjustCostLayout()
    }

    /**
     * The report icon with the warning tint.
     */
    override fun showAlert(cost: String, currencySymbol: String) {
        binding.section.tvCost.apply {
            setCompoundDrawableStart(R.drawable.ic_report)
            setBackgroundTintRes(R.color.cost_warning)

            text = String.Companion.format(
                Locale.US,
                getStringSafe(R.string.order_details_flag_format),
                cost,
                currencySymbol
            )
        }

        adjustCostLayout()
    }

    /**
     * Unlike the other variants, this one removes all compound drawables and sets the text colour
     * instead of a background tint. It does not change any tint left by an earlier variant.
     */
    override fun showLabeled(cost: String, currencySymbol: String) {
        binding.section.tvCost.apply {
            clearCompoundDrawables()
            setTextColorRes(R.color.cost_default)

            text = String.Companion.format(
                Locale.US,
                getStringSafe(R.string.order_details_flag_format),
                cost,
                currencySymbol
            )
        }

        adjustCostLayout()
    }

    /**
     * Reveals the buyout section. The main text is built by formatBuyoutSummary. showIcon controls
     * both the arrow's visibility and whether a tap opens the receipt details.
     */
    override fun showToggle(totalBuyout: String, currencySymbol: String, showIcon: Boolean) {
        binding.llBuyoutInfo.visible()
        binding.cell1.apply {
            setLeftBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.ic_info)
                    imageView.setColorFilter(
                        ContextCompat.getColor(this.context, R.color.icon_primary)
                    )
                }
            )
            setMainBlock(
                MainTextCell(this.context).apply {
                    mainTextView.text = formatBuyoutSummary(totalBuyout, currencySymbol)
                    mainTextView.setTextColor(
                        ContextCompat.getColor(this.context, R.color.text_primary)
                    )
                }
            )
            setRightBlock(
                IconCell(this.context).apply {
                    imageView.setImageResource(R.drawable.ic_arrow_right)
                    imageView.setColorFilter(
                        ContextCompat.getColor(this.context, R.color.icon_primary)
                    )
                    // This targets the IconCell itself, so with showIcon false the right block
                    // takes no space.
                    visibleOrGone(showIcon)
                }
            )

            // A click action is attached only here. Calling again with false does not remove an
            // action attached by an earlier call with true.
            if (showIcon) {
                resetMainDrawable()

                lifecycleScope?.launch {
                    setOnClickAction(lifecycleScope) {
                        presenter.showReceiptDetails()
                    }
                }
            }
        }
    }

    /**
     * Reveals the payment section and passes the details and symbol to the payment view, which
     * renders them.
     */
    override fun showUnpaidBalance(paymentDetails: PaymentDetails, currencySymbol: String) {
        binding.llPaymentDetails.visible()
        binding.paymentDetails.showPaymentDetails(paymentDetails, currencySymbol)
    }

    /**
     * Fills the idle row with only the total, using an arrow-down end icon, and hides the free and
     * paid breakdown rows. For example, 125 seconds reaches formatIdleTime as 2 minutes and 5
     * seconds.
     */
    override fun scrollTo(idleSeconds: Int) {
        with(binding) {
            llIdle.visible()

            cell8.apply {
                setLeftBlock(
                    IconCell(context).apply {
                        imageView.setImageResource(R.drawable.ic_timer)
                        imageView.setColorFilter(
                            ContextCompat.getColor(this.context, R.color.icon_primary)
                        )
                    }
                )
                setMainBlock(
                    MainAdditionalTextCell(this.context).apply {
                        mainAdditionalTextView.text =
                            getStringSafe(R.string.order_details_idle_time_title)
                        mainAdditionalTextView.setTextColor(
                            ContextCompat.getColor(this.context, R.color.text_primary)
                        )
                        mainAdditionalTextView.setPaddingDp(null, null)
                        mainAdditionalTextView.setCompoundDrawableEnd(
                            R.drawable.ic_arrow_down,
                            R.color.icon_primary
                        )
                        // The margin_regular dimension is passed through scaleByDensity and
                        // truncated to Int, because compoundDrawablePadding takes whole pixels.
                        mainAdditionalTextView.compoundDrawablePadding =
                            resources.getDimension(R.dimen.margin_regular).scaleByDensity(resources).toInt()
                    }
                )
                setRightBlock(
                    MainAdditionalTextCell(this.context).apply {
                        mainAdditionalTextView.text = formatIdleTime(idleSeconds)
                        mainAdditionalTextView.setTextColor(
                            ContextCompat.getColor(this.context, R.color.text_primary)
                        )
                    }
                )
            }

            cellIdleFreeTime.gone()

            cellIdlePaidTime.gone()
        }
    }

    /**
     * The expanded form of the idle row: an ic_expand end icon, the total on the right, and the
     * free and paid rows shown below it. Each of the three values is formatted on its own; the
     * code does not check that free plus paid equals the total.
     */
    override fun setProgress(totalIdle: Int, freeIdle: Int, paidIdle: Int) {
        with(binding) {
            llIdle.visible()

            cell8.apply {
                setLeftBlock(
                    IconCell(context).apply {
                        imageView.setImageResource(R.drawable.ic_timer)
                        imageView.setColorFilter(
                            ContextCompat.getColor(this.context, R.color.icon_primary)
                        )
                    }
                )
                setMainBlock(
                    MainAdditionalTextCell(context).apply {
                        mainAdditionalTextView.text =
                            getStringSafe(R.string.order_details_idle_time_title)
                        mainAdditionalTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.text_primary)
                        )
                        mainAdditionalTextView.setPaddingDp(null, null)
                        mainAdditionalTextView.setCompoundDrawableEnd(
                            R.drawable.ic_expand,
                            R.color.icon_primary
                        )
                        mainAdditionalTextView.compoundDrawablePadding =
                            resources.getDimension(R.dimen.margin_regular).scaleByDensity(resources).toInt()
                    }
                )
                setRightBlock(
                    MainAdditionalTextCell(context).apply {
                        mainAdditionalTextView.text = formatIdleTime(totalIdle)
                        mainAdditionalTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.text_primary)
                        )
                    }
                )
            }

            // Both breakdown rows put an InflatingModuleCell on the left and the formatted seconds
            // on the right.
            cellIdleFreeTime.apply {
                visible()
                setLeftBlock(InflatingModuleCell(context))
                setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.text =
                            getStringSafe(R.string.order_details_free_time_hint)
                        mainTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.text_primary)
                        )
                    }
                )
                setRightBlock(
                    MainAdditionalTextCell(context).apply {
                        mainAdditionalTextView.text = formatIdleTime(freeIdle)
                        mainAdditionalTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.text_primary)
                        )
                    }
                )
            }

            cellIdlePaidTime.apply {
                visible()
                setLeftBlock(InflatingModuleCell(context))
                setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.text =
                            getStringSafe(R.string.order_details_paid_time_hint)
                        mainTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.text_primary)
                        )
                    }
                )
                setRightBlock(
                    MainAdditionalTextCell(context).apply {
                        mainAdditionalTextView.text = formatIdleTime(paidIdle)
                        mainAdditionalTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.text_primary)
                        )
                    }
                )
            }
        }
    }

    /**
     * OrderFormatter turns the conditions into cell items. If the result is empty, nothing
     * changes, and the section keeps whatever visibility it had. Otherwise a new adapter and
     * layout manager replace any set on recyclerFirst before.
     */
    override fun showOptions(addConditions: List<Order.AddCondition>) {
        val formattedOptions = OrderFormatter.buildAdditionalConditions(addConditions, this)

        if (formattedOptions.isNotEmpty()) {
            binding.llAdditional.visible()
            val adapter = TripleContentCellAdapter()
            adapter.submitList(formattedOptions)
            binding.recyclerFirst.layoutManager = LinearLayoutManager(this)
            binding.recyclerFirst.adapter = adapter
        }
    }

    /**
     * The description comes from ProductDescriptions with an empty second argument, so only the
     * product type itself feeds the text.
     */
    override fun showRoute(productTypeModel: ProductType) {
        val description = ProductDescriptions().describeProductType(
            productTypeModel,
            emptyList(),
            this
        )

        binding.llProductType.visible()
        binding.cell13.apply {
            setLeftBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.ic_car)
                    imageView.setColorFilter(
                        ContextCompat.getColor(this.context, R.color.icon_primary)
                    )
                }
            )
            setMainBlock(
                MainTextCell(this.context).apply {
                    mainTextView.text = description
                    mainTextView.setTextColor(
                        ContextCompat.getColor(this.context, R.color.text_primary)
                    )
                }
            )
            setRightBlock(InflatingModuleCellAlt(this.context))
        }
    }

    /**
     * Sets the status label from a string resource id, with the primary text colour and the
     * offline_marker background.
     */
    override fun showCount(longResId: Int) {
        with(binding.section) {
            tvStatus.apply {
                text = getStringSafe(longResId)
                setTextColorRes(R.color.text_primary)
            }
            tvStatus.setBackgroundResource(R.drawable.offline_marker)
        }
    }

    /**
     * Opens the buyouts screen through Launcher with the given list.
     */
    override fun showReceipt(buyouts: List<Buyout>) {
        Launcher.openBuyouts(this, buyouts)
    }

    override fun showTitle(orderId: String) {
        // The order id is shown after a fixed masked prefix
        binding.tvOrderId.text = String.format(
            getStringSafe(R.string.order_details_order_id_format),
            "****",
            orderId
        )
    }

    /**
     * Puts delivery route items into inactiveList. showChoices uses the same RecyclerView, so
     * whichever of the two runs last decides the adapter shown.
     */
    override fun showRouteItems(routeItems: List<DeliveryRouteAdapterItem>) {
        with(binding.section.inactiveList) {
            // setHasFixedSize tells RecyclerView that content changes will not change its size, so
            // it can skip some layout passes.
            setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(baseContext)
            setLayoutManager(layoutManager)
            val adapter = DeliveryRouteAdapter()
            adapter.submitList(routeItems)
            setAdapter(adapter)
        }
    }

    /**
     * Fills inactiveList with plain route items through an anonymous RouteListAdapter subclass
     * that recolours each address.
     */
    override fun showChoices(routeItems: List<RouteAdapterItem>) {
        with(binding.section.inactiveList) {
            setHasFixedSize(true)
            setLayoutManager(LinearLayoutManager(baseContext))
            val adapter = object : RouteListAdapter() {
                // The colour is set after super.onBindViewHolder, so it overrides whatever colour
                // the base binding gave the address.
                override fun onBindViewHolder(holder: RouteListAdapter.RouteViewHolder, position: Int) {
                    super.onBindViewHolder(holder, position)

                    // The address TextView is looked up by id on every bind, because the holder is
                    // typed as the base RouteViewHolder.
                    holder.itemView.findViewById<TextView>(R.id.address).setTextColorRes(
                        R.color.text_secondary
                    )
                }
            }
            adapter.submitList(routeItems)
            setAdapter(adapter)
        }
    }

    /**
     * Shows the balance transactions and hides the empty label; showEmptyTransactions does the
     * reverse. No layout manager is set on this RecyclerView here, unlike recyclerFirst and
     * inactiveList.
     */
    override fun showSegments(balanceTransactions: List<BalanceHistoryItem>) {
        val adapter = EtherItemAdapter()
        adapter.submitList(balanceTransactions)

        binding.rvTransactions.apply {
            visible()
            setAdapter(adapter)
            setHasFixedSize(true)
        }
        binding.tvEmptyTransactions.gone()
    }

    override fun showEmptyTransactions() {
        binding.rvTransactions.gone()
        binding.tvEmptyTransactions.visible()
    }

    /**
     * Reveals the problems section and fills the compensation row with a no-transactions icon and
     * a "transactions not found" text. Tapping it calls presenter.reportCompensationIssue.
     */
    override fun hideRating() {
        binding.llOrderProblems.visible()
        binding.cellProblemCompensation.apply {
            visible()
            setLeftBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.ic_no_transactions)
                    imageView.setColorFilter(
                        ContextCompat.getColor(this.context, R.color.icon_primary)
                    )
                }
            )
            setMainBlock(
                MainTextCell(this.context).apply {
                    mainTextView.text =
                        getStringSafe(R.string.order_details_transactions_not_found)
                    mainTextView.setTextColor(
                        ContextCompat.getColor(this.context, R.color.text_primary)
                    )
                }
            )
            setRightBlock(
                IconCell(this.context).apply {
                    imageView.setImageResource(R.drawable.ic_arrow_right)
                    imageView.setColorFilter(
                        ContextCompat.getColor(this.context, R.color.icon_primary)
                    )
                }
            )
            // The divider separates this row from the next problem row inside the shared
            // llOrderProblems container.
            showDivider()
            resetMainDrawable()

            lifecycleScope?.launch {
                setOnClickAction(lifecycleScope) {
                    presenter.reportCompensationIssue()
                }
            }
        }
    }

    /**
     * Writes the distance formatted by OrderFormatter into the route length label, tints it
     * success_dark and shows it.
     */
    override fun setAlpha(distance: Float) {
        binding.section.textFifth.apply {
            text = OrderFormatter.formatDistance(this@ArchiveOrderDetailsActivity, distance)
            setBackgroundTintRes(R.color.success_dark)
            visible()
        }
    }

    /**
     * Reveals the comment section and shows the text unchanged in cell3, with an
     * InflatingModuleCellAlt on the right.
     */
    override fun showHint(comment: String) {
        with(binding) {
            llComment.visible()

            cell3.apply {
                setLeftBlock(
                    IconCell(context).apply {
                        imageView.setImageResource(R.drawable.ic_comment)
                        imageView.setColorFilter(
                            ContextCompat.getColor(this.context, R.color.icon_primary)
                        )
                    }
                )
                setMainBlock(
                    MainTextCell(this.context).apply {
                        mainTextView.text = comment
                        mainTextView.setTextColor(
                            ContextCompat.getColor(this.context, R.color.text_primary)
                        )
                    }
                )
                setRightBlock(InflatingModuleCellAlt(this.context))
                visible()
            }
        }
    }

    /**
     * Restores the collapsed header icon and hides both the transaction list and the empty label.
     * The transactions section then shows neither content nor an empty message.
     */
    override fun showError4() {
        binding.cell14.apply {
            setRightBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.ic_more)
                    imageView.setColorFilter(
                        ContextCompat.getColor(this.context, R.color.icon_primary)
                    )
                }
            )
        }

        binding.rvTransactions.gone()
        binding.tvEmptyTransactions.gone()
    }

    /**
     * The title is built by getString with fleetName as the format argument. It is then placed
     * with the delta symbol and cityName into a second format for label6. The vehicle name goes
     * into cell5.
     */
    override fun showFleet(fleetName: String, cityName: String, vehicleName: String) {
        binding.llFleetInfo.visible()
        val title =
            getString(R.string.order_details_agree_fleet_title, fleetName)

        binding.label6.text = String.format(
            getString(R.string.order_details_fleet_format),
            getStringSafe(R.string.common_greek_delta),
            title,
            cityName
        )

        binding.cell5.apply {
            setLeftBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.ic_car)
                    imageView.setColorFilter(
                        ContextCompat.getColor(this.context, R.color.icon_primary)
                    )
                }
            )
            setMainBlock(
                MainTextCell(this.context).apply {
                    mainTextView.text = vehicleName
                    mainTextView.setTextColor(
                        ContextCompat.getColor(this.context, R.color.text_primary)
                    )
                }
            )
            setRightBlock(InflatingModuleCellAlt(context))
        }
    }

    /**
     * hasExtraWeight decides whether cell2 shows. hasCashlessPostpayment decides whether cell4
     * shows and whether cell2 gets a divider. For example, with weight true and postpayment false,
     * cell2 shows without a divider and cell4 is gone.
     */
    override fun showStatus(deliveryExtraServices: DeliveryArchiveOrder.ExtraServices) {
        binding.llDeliveryExtraServices.visible()
        showDeliveryOption(deliveryExtraServices.hasExtraWeight, deliveryExtraServices.hasCashlessPostpayment)
        showDeliveryOptionSecond(deliveryExtraServices.hasCashlessPostpayment)
    }

    /**
     * Only reveals the transactions section container; nothing is finished or closed.
     */
    override fun finishScreen() {
        binding.llTransactionsSectionInfo.visible()
    }

    /**
     * Reveals the problems section and fills the lost-things row with a resolved text. Tapping it
     * calls presenter.reportLostItem.
     */
    override fun showSuccess() {
        binding.llOrderProblems.visible()
        binding.cellProblemLostThings.apply {
            visible()
            setLeftBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.ic_task_alt)
                    imageView.setColorFilter(
                        ContextCompat.getColor(this.context, R.color.icon_primary)
                    )
                }
            )
            setMainBlock(MainTextCell(this.context).apply {
                mainTextView.text = getStringSafe(R.string.order_details_row_resolved_highlight)
                mainTextView.setTextColor(
                    ContextCompat.getColor(this.context, R.color.text_primary)
                )
            })
            setRightBlock(IconCell(this.context).apply {
                imageView.setImageResource(R.drawable.ic_arrow_right)
                imageView.setColorFilter(
                    ContextCompat.getColor(this.context, R.color.icon_primary)
                )
            })
            showDivider()
            resetMainDrawable()

            lifecycleScope?.launch {
                setOnClickAction(lifecycleScope) {
                    presenter.reportLostItem()
                }
            }
        }
    }

    /**
     * Shows textFourth with the reset-button title; hideCancellationInfo hides the same view
     * again.
     */
    override fun resetForm() {
        binding.section.textFourth.apply {
            text = getStringSafe(R.string.order_details_reset_button_title)
            visible()
        }
    }

    /**
     * The cancellation note that resetForm shows is hidden while the cancellation stands.
     */
    override fun hideCancellationInfo() {
        binding.section.textFourth.gone()
    }

    /**
     * The notice icon and the error tint variant of the cost badge. The overload resolution keeps
     * it apart from the private showDialog, which takes title, message and buttonTitle.
     */
    override fun showDialog(cost: String, currencySymbol: String) {
        binding.section.tvCost.apply {
            setCompoundDrawableStart(R.drawable.ic_notice)
            setBackgroundTintRes(R.color.cost_error)

            text = String.Companion.format(
                Locale.US,
                getStringSafe(R.string.order_details_flag_format),
                cost,
                currencySymbol
            )
        }

        adjustCostLayout()
    }

    /**
     * Puts the given time text into textSeventh and shows it.
     */
    override fun showWarning(time: String) {
        binding.section.textSeventh.apply {
            text = time
            visible()
        }
    }

    /**
     * Builds the bonus line from four arguments: a title, the bonus amount, the currency symbol
     * and a trailing describe string. The text is formatted with Locale.US like the cost badge,
     * then the label is moved below bonus_anchor.
     */
    override fun showPaidAmount(driverBonus: String, currencySymbol: String) {
        binding.section.textThird.apply {
            text = String.Companion.format(
                Locale.US,
                getStringSafe(R.string.order_details_driver_bonus_adv_title_format),
                getStringSafe(R.string.order_details_driver_bonus_adv_title),
                driverBonus,
                currencySymbol,
                getStringSafe(R.string.adv_describe)
            )
            setCompoundDrawableStart(R.drawable.ic_discount)

            visible()
        }

        adjustBuyoutTextLayout()
    }

    /**
     * Removes the header's right icon and shows the progress bar. refreshList hides that progress
     * bar again.
     */
    override fun clearInput() {
        binding.cell14.setRightBlock(null)
        binding.pbTransactionsSection.visible()
    }

    /**
     * Reveals the problems section and fills the route-complaint row. Tapping it calls
     * presenter.reportRouteComplaint.
     */
    override fun showIssueReport() {
        binding.llOrderProblems.visible()
        binding.cellProblemRouteComplaint.apply {
            visible()
            setLeftBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.ic_edit_note)
                    imageView.setColorFilter(
                        ContextCompat.getColor(this.context, R.color.icon_primary)
                    )
                }
            )
            setMainBlock(MainTextCell(this.context).apply {
                mainTextView.text = getStringSafe(R.string.order_details_route_details_button_title)
                mainTextView.setTextColor(
                    ContextCompat.getColor(this.context, R.color.text_primary)
                )
            })
            setRightBlock(IconCell(this.context).apply {
                imageView.setImageResource(R.drawable.ic_arrow_right)
                imageView.setColorFilter(
                    ContextCompat.getColor(this.context, R.color.icon_primary)
                )
            })
            showDivider()
            resetMainDrawable()

            lifecycleScope?.launch {
                setOnClickAction(lifecycleScope) {
                    presenter.reportRouteComplaint()
                }
            }
        }
    }

    /**
     * Hides the cost badge. Showing it again needs no separate visible() call in the variants, so
     * its visibility is set only here and by the layout.
     */
    override fun showSaved() {
        binding.section.tvCost.gone()
    }

    /**
     * ic_less marks the transactions section as expanded; hideContent puts back ic_more.
     */
    override fun showContent() {
        binding.cell14.apply {
            setRightBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.ic_less)
                    imageView.setColorFilter(
                        ContextCompat.getColor(this.context, R.color.icon_primary)
                    )
                }
            )
        }
    }

    /**
     * Besides restoring the collapsed icon, this shows a "done" toast.
     */
    override fun hideContent() {
        binding.cell14.apply {
            setRightBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_more)
                imageView.setColorFilter(
                    ContextCompat.getColor(this.context, R.color.icon_primary)
                )
            })
        }

        showToastResource(R.string.common_done)
    }

    /**
     * Makes both the map container and the fragment's own view visible, since navigateBack tried
     * to hide the fragment view. view is null until the fragment has created it, and the ?. call
     * then skips that step.
     */
    override fun showSuggestions(
        mapRoutePoints: List<MapRoutePoint>,
        polylines: List<String>
    ) {
        binding.mapFragmentView.visible()
        mapFragment.view?.visible()
        mapFragment.showEncodedPolylines(
            mapRoutePoints,
            polylines
        )
    }

    /**
     * Shows the error dialog with a try-again button. Its confirm action is the one wired in the
     * private showDialog.
     */
    override fun hideLoading() {
        showDialog(
            title = getStringSafe(R.string.order_error_heading),
            message = getStringSafe(R.string.common_error_hint),
            buttonTitle = getStringSafe(R.string.common_try_again)
        )
    }

    /**
     * Shows a notice dialog with an OK button, through the same private showDialog and confirm
     * action as hideLoading.
     */
    override fun hideSpinner() {
        showDialog(
            title = getStringSafe(R.string.order_details_notice_title),
            message = getStringSafe(R.string.order_details_notice_message),
            buttonTitle = getStringSafe(R.string.common_ok)
        )
    }

    /**
     * Shows a message dialog from the base activity. The resource text is the message and the
     * order error heading is the title.
     */
    override fun showMessageRes(message: Int) {
        showMessageDialog(
            getStringSafe(message),
            getStringSafe(R.string.order_error_heading)
        )
    }

    /**
     * Opens ticket details for the order through Launcher, marked as opened from the archived
     * order screen.
     */
    override fun showToast(orderId: String) {
        Launcher.startTicketDetailsFromOrder(
            this,
            orderId,
            TicketDetailsActivity.OpenedFrom.ARCHIVE_ORDER
        )
    }

    /**
     * Starts the ticket screen with null as the second argument and extras carrying the order id,
     * ticket type, reason and origin.
     */
    override fun showPrompt(orderId: String, ticketType: String, ticketReason: String) {
        TicketDetailsActivity.startTicket(
            this,
            null,
            TicketDetailsExtras(
                orderId,
                ticketType,
                ticketReason,
                TicketDetailsActivity.OpenedFrom.ARCHIVE_ORDER
            )
        )
    }

    /**
     * Shows the content and hides the info view. enableSubmit does the reverse, leaving the info
     * view and its reload button as the only visible part.
     */
    override fun dismissView() {
        binding.container.visible()
        binding.infoView.gone()
    }

    override fun enableSubmit() {
        binding.container.gone()
        binding.infoView.visible()
    }

    override fun onBackNavigation() {
        presenter.onBackPressed()
    }

    override fun close() {
        finish()
    }

    override fun refreshList() {
        binding.pbTransactionsSection.gone()
    }

    /**
     * Creates a new map fragment and puts it into fragment_container, replacing any earlier one.
     * commit() only schedules the transaction, so right after it the new fragment may have no view
     * yet, and the ?. gone() call may do nothing. The listener is registered on the new instance
     * so onMapReset fires for it.
     */
    override fun navigateBack() {
        mapFragment = MapOrderDetailsFragment()

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, mapFragment)
        transaction.commit()
        mapFragment.view?.gone()

        mapFragment.setMapReadyListener(this)
    }

    /**
     * The map-ready callback; the presenter then sends the route and points, which arrive through
     * showSuggestions.
     */
    override fun onMapReset() {
        presenter.showOrderItems()
    }

    /**
     * Hides the info view before the presenter reloads, so the reload button cannot be pressed
     * again while the request runs. The View parameter exists only to match the click listener
     * signature.
     */
    private fun onReloadClicked(view: View) {
        binding.infoView.gone()
        presenter.loadOrderOrClose()
    }

    private fun showDeliveryOption(isVisible: Boolean, showSecond: Boolean) {
        binding.cell2.apply {
            setLeftBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.ic_source)
                    imageView.setColorFilter(
                        ContextCompat.getColor(this.context, R.color.icon_primary)
                    )
                }
            )
            setMainBlock(
                MainTextCell(this.context).apply {
                    mainTextView.text =
                        getStringSafe(R.string.delivery_card_start_route_highlight)
                    mainTextView.setTextColor(
                        ContextCompat.getColor(this.context, R.color.text_primary)
                    )
                }
            )
            // Visibility is set after the blocks are filled, so the cell keeps its content even
            // while gone.
            this.visibleOrGone(isVisible)

            // A divider is added only when the second delivery row will also be visible. This call
            // never removes a divider added earlier.
            if (showSecond) {
                showDivider()
            }
        }
    }

    private fun showDeliveryOptionSecond(showSecond: Boolean) {
        binding.cell4.apply {
            setLeftBlock(
                IconCell(context).apply {
                    imageView.setImageResource(R.drawable.ic_package)
                    imageView.setColorFilter(
                        ContextCompat.getColor(this.context, R.color.icon_primary)
                    )
                }
            )
            setMainBlock(
                MainTextCell(this.context).apply {
                    mainTextView.text =
                        getStringSafe(R.string.delivery_card_register_unload_highlight)
                    mainTextView.setTextColor(
                        ContextCompat.getColor(this.context, R.color.text_primary)
                    )
                }
            )
            this.visibleOrGone(showSecond)
        }
    }

    /**
     * Dismisses the previous dialog before creating a red-scheme one, so two of these dialogs are
     * never stacked. Every dialog made here calls presenter.onRoadAccidentAccepted on its primary
     * button, whatever its title. showIfNotAdded receives the support fragment manager.
     */
    private fun showDialog(title: String, message: String, buttonTitle: String) {
        currentDialog?.dismiss()
        val dialog = createDialog(
            title = title,
            description = message,
            colorSchema = ColoredDialogFragment.ColorSchema.RED,
            confirmationText = buttonTitle,
            onPrimaryClick = {
                presenter.onRoadAccidentAccepted()
            },
        )

        dialog.showIfNotAdded(supportFragmentManager)
        currentDialog = dialog
    }

    /**
     * Builds new WRAP_CONTENT params anchored to the cost_start start edge and the cost_top top
     * edge. Assigning them replaces all earlier constraints and margins on the badge.
     */
    private fun adjustCostLayout() {
        val constraintLayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = R.id.cost_start
            topToTop = R.id.cost_top
            // getDimension already gives pixels; toInt() drops the fraction.
            marginStart = resources.getDimension(R.dimen.margin_regular).toInt()
        }

        binding.section.tvCost.layoutParams = constraintLayoutParams
    }

    /**
     * Places the bonus label below bonus_anchor and aligns its start edge with it. setPadding also
     * zeroes the start, end and bottom padding; only the top keeps a value, sp_1 passed through
     * scaleByDensity and truncated to Int.
     */
    private fun adjustBuyoutTextLayout() {
        val buyoutLayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = R.id.bonus_anchor
            topToBottom = R.id.bonus_anchor
        }

        binding.section.textThird.apply {
            layoutParams = buyoutLayoutParams
            setPadding(
                0,
                (this@ArchiveOrderDetailsActivity.resources.getDimension(R.dimen.sp_1)
                    .scaleByDensity(this@ArchiveOrderDetailsActivity.resources)).toInt(),
                0,
                0
            )
        }
    }

    /**
     * Formats in two stages: first the amount with its symbol through the flag format, then that
     * result with the total title through the fare format. The result is the cost pattern used by
     * the badge, placed inside a labelled line.
     */
    private fun formatBuyoutSummary(totalBuyout: String, currencySymbol: String): String {
        val formattedBuyout = String.format(
            Locale.US,
            getStringSafe(R.string.order_details_flag_format),
            totalBuyout,
            currencySymbol
        )

        return String.format(
            Locale.US,
            getStringSafe(R.string.order_details_fare_format),
            getStringSafe(R.string.odrder_details_total_title),
            formattedBuyout
        )

    }

    /**
     * Splits seconds with integer division and remainder. For example, 125 gives 2 and 5 and uses
     * the full minutes-and-seconds format, while 120 gives 2 and 0 and uses the minutes-only
     * format. 45 gives 0 and 45, so the full format shows zero minutes. Kotlin truncates toward
     * zero, so -65 gives -1 and -5 and takes the full format.
     */
    private fun formatIdleTime(idleTimeSeconds: Int): String {
        val minutes = idleTimeSeconds / 60
        val secondsStr = idleTimeSeconds % 60

        if (secondsStr == 0) {
            return String.format(
                getStringSafe(
                    R.string.order_details_idle_time_format,
                ),
                minutes,
                getStringSafe(R.string.order_details_minute_abbreviation)
            )
        }

        return String.format(
            getStringSafe(
                R.string.order_details_idle_time_full_format,
            ),
            minutes,
            getStringSafe(R.string.order_details_minute_abbreviation),
            secondsStr,
            getStringSafe(R.string.order_details_second_abbreviation)
        )
    }

    companion object
}

/** The screen's names for the generic views of the trip details layout. */
private val TripDetailsBinding.container get() = contentLayout
/**
 * Each getter only returns the named binding field. Rows one to ten are the section containers
 * that the show methods reveal, so renaming a view in the layout means changing only its entry
 * here.
 */
private val TripDetailsBinding.llOrderProblems get() = rowOne
private val TripDetailsBinding.llBuyoutInfo get() = rowTwo
private val TripDetailsBinding.llPaymentDetails get() = rowThree
private val TripDetailsBinding.llIdle get() = rowFour
private val TripDetailsBinding.llAdditional get() = rowFive
private val TripDetailsBinding.llProductType get() = rowSix
private val TripDetailsBinding.llComment get() = rowSeven
private val TripDetailsBinding.llFleetInfo get() = rowEight
private val TripDetailsBinding.llDeliveryExtraServices get() = rowNine
private val TripDetailsBinding.llTransactionsSectionInfo get() = rowTen
/**
 * Cells 6, 7, 11 and 12 are the problem rows inside llOrderProblems. Cells 9 and 10 are the idle
 * breakdown rows that scrollTo hides and setProgress shows.
 */
private val TripDetailsBinding.cellProblemRoadAccident get() = cell6
private val TripDetailsBinding.cellProblemCompensation get() = cell7
private val TripDetailsBinding.cellIdleFreeTime get() = cell9
private val TripDetailsBinding.cellIdlePaidTime get() = cell10
private val TripDetailsBinding.cellProblemRouteComplaint get() = cell11
private val TripDetailsBinding.cellProblemLostThings get() = cell12
private val TripDetailsBinding.tvOrderId get() = titleView
private val TripDetailsBinding.tvEmptyTransactions get() = label1
private val TripDetailsBinding.rvTransactions get() = recyclerSecond
private val TripDetailsBinding.pbTransactionsSection get() = progressBar
private val TripDetailsBinding.mapFragmentView get() = fragmentContainer
/**
 * These three extend CardListBinding, the type of binding.section, so they are reached through
 * section like tvCost and inactiveList.
 */
private val CardListBinding.tvStatus get() = textSixth
private val CardListBinding.textThird get() = tvDriverBonus
private val CardListBinding.textFifth get() = tvRouteLength
