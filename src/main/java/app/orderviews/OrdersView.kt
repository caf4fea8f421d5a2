/*
 * Custom layout for active courier orders, built like the archived-orders view. It has a recycler
 * list backed by an adapter created in init, and an info panel that replaces the list on error or
 * when there are no orders. Visibility is toggled through ViewUtils helpers. showOrders passes the
 * items to the adapter before swapping the list back in. Pull-to-refresh gestures go to a
 * RefreshListener, and callers start and stop the spinner explicitly.
 */
package app.orderviews

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.analytics.impl.TextIds
import app.courier.order3.CourierOrder
import app.locale.getStringSafe
import app.ui2.ViewUtils
import orders.ui.ActiveOrdersAdapter
import orders.ui.ActiveOrdersAdapter.ActiveOrderListener
import ui.binding.InfoListBinding

@StabilityInferred(parameters = 0)
class OrdersView(context: Context) : ConstraintLayout(context) {

    /**
     * Only setupRecyclerView assigns this, during construction, so the safe calls in the public
     * methods always find an adapter.
     */
    private var adapter: ActiveOrdersAdapter? = null

    private val binding: InfoListBinding = InfoListBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = ActiveOrdersAdapter()
        with(binding.rvOrders) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            // Qualified with the outer class, because inside with(rvOrders) a plain adapter would
            // refer to the RecyclerView's property.
            adapter = this@OrdersView.adapter
        }
    }



    fun showError() = with(binding.rvOrders) {
        ViewUtils.setGone(this)
        with(binding.infoView) {
            ViewUtils.setVisible(this)
            setIconImage(DrawableIds.errorImage)
            setTitle(context.getStringSafe(StringResources.activeOrdersErrorTitle))
            setDescription(context.getStringSafe(StringResources.activeOrdersErrorDescription))
        }
    }

    fun showEmpty() = with(binding.rvOrders) {
        ViewUtils.setGone(this)
        with(binding.infoView) {
            ViewUtils.setVisible(this)
            setAnimationRes(TextIds.emptyOrdersAnimation)
            setTitle(context.getStringSafe(StringResources.ordersEmptyTitle))
            setDescription(context.getStringSafe(StringResources.ordersEmptyDescription))
        }
    }

    /**
     * The adapter receives the orders first, so the list is shown with the new data rather than
     * stale rows.
     */
    fun showOrders(orders: List<CourierOrder>) {
        adapter?.setItems(orders)
        with(binding.rvOrders) {
            ViewUtils.setVisible(this)
            ViewUtils.setGone(binding.infoView)
        }
    }

    fun setListener(listener: ActiveOrderListener) {
        adapter?.setActiveListener(listener)
    }

    fun setRefreshListener(listener: RefreshListener) {
        // Each pull gesture calls onRefresh3 on the supplied listener. Calling this again replaces
        // the earlier listener on the refresh layout.
        binding.refreshLayout.setOnRefreshListener { listener.onRefresh3() }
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
        fun onRefresh3()
    }

}
