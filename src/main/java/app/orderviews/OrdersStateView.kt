/*
 * Custom layout that shows archived orders in a recycler list, or an info panel with an error or
 * empty message in its place, inside a pull-to-refresh layout. The adapter is created once in
 * init, and every list call goes through it. showError and showEmpty hide the list and fill the
 * panel. showOrders hands the items to the adapter and brings the list back. Callers drive the
 * spinner through showRefresh and hideRefresh, and pull gestures are forwarded to a
 * RefreshListener.
 */
package app.orderviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.analytics.impl.TextIds
import app.locale.getStringSafe
import app.order5.Order
import orders.ui.ArchiveOrdersAdapter
import orders.ui.ArchiveOrdersAdapter.ArchiveOrdersListener
import ui.binding.InfoListBinding

@StabilityInferred(parameters = 0)
class OrdersStateView(context: Context) : ConstraintLayout(context) {

    /**
     * Assigned in init before any public method can run, so the safe calls below reach a real
     * adapter.
     */
    private var adapter: ArchiveOrdersAdapter? = null

    private val binding: InfoListBinding = InfoListBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = ArchiveOrdersAdapter()
        with(binding.rvOrders) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            // The qualified this is required: inside with(rvOrders), a bare adapter would name the
            // RecyclerView's own property and assign it to itself.
            adapter = this@OrdersStateView.adapter
        }
    }

    fun showError() = with(binding.rvOrders) {
        visibility = View.GONE
        with(binding.infoView) {
            visibility = View.VISIBLE
            setIconImage(DrawableIds.errorImage)
            setTitle(context.getStringSafe(StringResources.archiveOrdersErrorTitle))
            setDescription(context.getStringSafe(StringResources.archiveOrdersErrorDescription))
        }
    }

    fun showEmpty() = with(binding.rvOrders) {
        visibility = View.GONE
        with(binding.infoView) {
            visibility = View.VISIBLE
            setAnimationRes(TextIds.emptyOrdersAnimation)
            setTitle(context.getStringSafe(StringResources.ordersEmptyTitle))
            setDescription(context.getStringSafe(StringResources.ordersEmptyDescription))
        }
    }

    /**
     * Items are set before the list is made visible, so it appears with the new data rather than
     * the previous contents.
     */
    fun showOrders(orders: List<Order>) {
        adapter?.setItems(orders)
        with(binding.rvOrders) {
            visibility = View.VISIBLE
            binding.infoView.visibility = View.GONE
        }
    }

    fun setListener(listener: ArchiveOrdersListener) {
        adapter?.setOrdersListener(listener)
    }

    fun setRefreshListener(listener: RefreshListener) {
        binding.refreshLayout.setOnRefreshListener { listener.onRefresh() }
    }

    fun clearOrders() {
        adapter?.clear()
    }

    fun hideRefresh() {
        binding.refreshLayout.isRefreshing = false
    }

    fun showRefresh() {
        binding.refreshLayout.isRefreshing = true
    }

    interface RefreshListener {
        fun onRefresh()
    }
}
