/*
 * Shows the ether order list in a RecyclerView and acts as both view and router for an
 * EtherPresenter obtained through Kodein. The presenter is attached in onStart and detached in
 * onStop, and it drives the screen through the EtherView calls. initOrdersList builds the adapter,
 * updateOrdersInList diffs each new batch against the previous snapshot, and the show methods
 * switch between the list and the InfoView message panel. Scrolling reports the orders on screen
 * back to the presenter, and GPS provider changes reach it through a GpsStateReceiver.
 */
package ua.com.evrivel.uklondriver.features.ether

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_ether.*
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.data.utils.logs.Logr
import ua.com.evrivel.uklondriver.domain.models.order.Order
import app.network.base.BaseNetworkActivity
import ua.com.evrivel.uklondriver.features.ether.orders.EtherOrdersAdapter
import ua.com.evrivel.uklondriver.features.settings.ether.EtherSortType
import ua.com.evrivel.uklondriver.utils.getColorByCondition
import app.ui3.Launcher
import ua.com.evrivel.uklondriver.utils.locale.getStringL
import ua.com.evrivel.uklondriver.utils.ui.gone
import ua.com.evrivel.uklondriver.utils.ui.invisible
import ua.com.evrivel.uklondriver.utils.ui.visible
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView

class EtherActivity : BaseNetworkActivity(), EtherView, EtherRouter {

    override val layoutId: Int = R.layout.activity_ether

    private val presenter by instance<EtherPresenter>()

    private lateinit var ordersAdapter: EtherOrdersAdapter

    private lateinit var layoutManager: LinearLayoutManager

    private var gpsStateReceiver: GpsStateReceiver? = null

    /**
     * Backing list handed to the adapter; updateOrdersInList replaces its contents in place rather
     * than assigning a new list.
     */
    private val orderWrappers = arrayListOf<EtherOrderWrapper>()

    /**
     * Copy of orderWrappers taken after each update, used as the old side of the next diff.
     */
    private var previousOrderWrappers: ArrayList<EtherOrderWrapper> = ArrayList()

    private val diffUtilCallback = EtherOrdersDiffUtilCallback()

    /**
     * Orders in the layout's visible position range, inclusive at both ends, or an empty list when
     * nothing is laid out. Positions whose adapter item is null are skipped.
     */
    private val visibleOrders: List<Order>
        get() {
            val visibleOrders = mutableListOf<Order>()
            var start = layoutManager.findFirstVisibleItemPosition()
            val end = layoutManager.findLastVisibleItemPosition()

            if (end == RecyclerView.NO_POSITION || start > end)
                return visibleOrders

            // The post-increment compares before advancing, so with first 2 and last 4 the
            // positions read are 2, 3 and 4, and the loop stops after 4.
            do {
                val order = ordersAdapter.getAdapterItem(start)?.order
                order?.let { visibleOrders.add(it) }
            } while (start++ != end)

            return visibleOrders
        }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.transition_out_left)
    }

    override fun hideFilters() {
        clFilters.gone()
    }

    /**
     * Must run before updateOrdersInList, which dispatches diffs to the lateinit adapter created
     * here.
     */
    override fun initOrdersList(
        addressFontSize: Int,
        isNeedToShowPricePerKm: Boolean,
        isNeedToShowDistanceToPickup: Boolean,
        isNeededToShowSectors: Boolean,
        sortedBy: EtherSortType,
        currencySymbol: String
    ) {
        // Reports on every scroll step and again when scrolling settles, so the presenter also
        // gets the final set of visible orders.
        rvEtherOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                presenter.onVisibleItemsChanged(visibleOrders)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    presenter.onVisibleItemsChanged(visibleOrders)
            }
        })

        // Stable ids let the RecyclerView keep item views matched across diffed updates; clicks
        // with a null order are dropped before they reach the presenter.
        ordersAdapter = EtherOrdersAdapter(
            orderWrappers,
            addressFontSize,
            isNeedToShowPricePerKm,
            isNeedToShowDistanceToPickup,
            isNeededToShowSectors,
            { order: Order? -> order?.let { presenter.onOrderClicked(it) } },
            sortedBy,
            currencySymbol
        ).apply { setHasStableIds(true) }

        rvEtherOrders.adapter = ordersAdapter
    }

    override fun navigateToTeseiFiltersActivity() = Launcher.startFiltersActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title starts with a zero count until the first update supplies the real number.
        initToolbar(toolbar, getStringL(R.string.ether_title, 0))
        layoutManager = LinearLayoutManager(this)

        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.divider, null))
        }

        rvEtherOrders.run {
            layoutManager = this@EtherActivity.layoutManager
            addItemDecoration(divider)
            setHasFixedSize(true)
        }

    }

    /**
     * The presenter holds this activity as view and router only between onStart and onStop; each
     * take here has a matching drop in onStop.
     */
    override fun onStart() {
        super.onStart()
        presenter.takeView(this)
        presenter.takeRouter(this)
        clFilters.setOnClickListener(this::onFiltersClick)
    }

    override fun onStop() {
        presenter.dropView(this)
        presenter.dropRouter(this)
        super.onStop()
    }

    /**
     * Each call creates and registers a new receiver and keeps only the latest one, which
     * unregisterGpsReceiver later stops.
     */
    override fun registerGpsReceiver() {
        gpsStateReceiver = GpsStateReceiver().apply {
            onStart(this@EtherActivity)
            setListener(presenter)
        }
    }

    /**
     * Hides the list with invisible rather than gone and resets the title count to 0.
     */
    override fun showEmptyOrdersList() {
        rvEtherOrders.invisible()
        infoView.run {
            visible()
            setTitle("")
            setDescription(getStringL(R.string.ether_no_orders_yet))
            hideImage()
        }

        updateToolbarTitle()
    }

    override fun showEnableGps() {
        rvEtherOrders.invisible()
        infoView.run {
            visible()
            setTitle("")
            setDescription(getStringL(R.string.ether_error_enable_gps_for_orders))
            hideImage()
        }

        updateToolbarTitle()
    }

    override fun showEnabledEtherFiltersCount(enabledEtherFiltersCount: Int) {
        with(tvFiltersCount) {
            text = enabledEtherFiltersCount.toString()
            overrideTintColor(enabledEtherFiltersCount == 0)
        }
    }

    override fun showEnabledOfferFiltersCount(enabledOfferFiltersCount: Int) {
        with(tvAutoTakeCount) {
            text = enabledOfferFiltersCount.toString()
            overrideTintColor(enabledOfferFiltersCount == 0)
        }
    }

    /**
     * A zero count draws the text and its indicator icon in colorTextPrimary, and any other count
     * in colorAccent. The icon is chosen by this TextView's id: tvFiltersCount maps to
     * ivFiltersIndicator and every other id to ivAutoTakeIndicator.
     */
    private fun TextView.overrideTintColor(isEmpty: Boolean) {
        val colorEmpty = R.color.colorTextPrimary
        val colorNotEmpty = R.color.colorAccent
        val disabledColor = context.getColorByCondition(isEmpty, colorEmpty, colorNotEmpty)

        setTextColor(disabledColor)
        val ivIndicator = when (id) {
            R.id.tvFiltersCount -> R.id.ivFiltersIndicator
            else -> R.id.ivAutoTakeIndicator
        }
        DrawableCompat.setTint(this@EtherActivity.findViewById<ImageView>(ivIndicator).drawable, disabledColor)
    }

    /**
     * Unlike the other message states, this one removes the list from layout, shows an image and
     * leaves the toolbar title unchanged.
     */
    override fun showEtherRestrictedByFleetOwner() {
        rvEtherOrders.gone()
        infoView.run {
            visible()
            setTitle(getStringL(R.string.functionality_restricted_by_fleet_owner))
            setDescription(getStringL(R.string.functionality_restricted_by_fleet_owner_description))
            setImageInfo(R.drawable.ic_block)
        }
    }

    override fun showFilters() {
        clFilters.visible()
    }

    override fun showOrderDetailsUi(orderId: String, timestamp: Long) {
        Launcher.startBroadcastOrderDetailsActivity(this, orderId, timestamp)
    }

    override fun showOrdersList() {
        infoView.gone()
        rvEtherOrders.visible()
    }

    /**
     * Does nothing if registerGpsReceiver was never called.
     */
    override fun unregisterGpsReceiver() {
        gpsStateReceiver?.onStop(this)
    }

    override fun updateOrdersInList(orders: List<EtherOrderWrapper>, activeOrdersInEther: Int) {
        try {
            orderWrappers.run {
                clear()
                addAll(0, orders)
            }

            // Compares the snapshot from the previous call with the new contents; with old [A, B]
            // and new [C, A, B], C is reported as an insertion at position 0.
            diffUtilCallback.initOrdersDiffUtil(previousOrderWrappers, orderWrappers)
            val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
            diffResult.dispatchUpdatesTo(ordersAdapter)

            // If the top row is fully visible, scrolling to 0 keeps rows inserted above it in view
            // instead of leaving them above the screen.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                layoutManager.scrollToPosition(0)
            }

            updateToolbarTitle(activeOrdersInEther)
        } catch (e: Exception) {
            Logr.e("EtherFragment.updateOrdersInList", e.localizedMessage)
        } finally {
            previousOrderWrappers = ArrayList(orderWrappers)
            showOrdersList()
        }

    }

    /**
     * The default of 0 is used by the empty and GPS states.
     */
    private fun updateToolbarTitle(activeOrdersInEther: Int = 0) {
        toolbar.title = getStringL(R.string.ether_title, activeOrdersInEther)
    }

    private fun onFiltersClick(view: View) {
        presenter.onFiltersClicked()
    }
}
