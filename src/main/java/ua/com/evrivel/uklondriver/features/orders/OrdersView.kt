/*
 * Shows active orders in a pull-to-refresh list, or an info panel in the empty and error cases.
 * The list and the panel are toggled as a pair: showOrders shows the list and hides the panel, and
 * showEmptyState and showError do the reverse. The caller drives refreshing: it receives the pull
 * gesture through setRefreshListener and must call hideRefreshing to stop the indicator.
 */
package ua.com.evrivel.uklondriver.features.orders

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.RefreshListBinding
import locale.getStringSafe
import app.order5.ActiveOrder
import passkey.setGone
import passkey.setVisible

class ActiveOrdersView(context: Context) : ConstraintLayout(context) {

    interface OrdersRefreshListener {
        fun onActiveOrdersRefresh()
    }

    /**
     * Inflated with this view as parent, so the list, refresh layout and info view become its
     * children.
     */
    private val binding = RefreshListBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Set in init and never cleared, so the adapter?. calls below reach an adapter once
     * construction is done.
     */
    private var adapter: OrdersAdapter? = null


    init {
        setupRecycler()
    }

    private fun setupRecycler() {
        adapter = OrdersAdapter()
        binding.rvOrders.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            // Inside run, adapter means the RecyclerView's own property, so the qualified name is
            // needed to pick this view's OrdersAdapter.
            adapter = this@ActiveOrdersView.adapter
        }
    }


    fun showEmptyState() {
        binding.rvOrders.setGone()
        binding.infoView.apply {
            setVisible()
            setIconImage(R.drawable.ic_find_64)
            setTitle(context.getStringSafe(R.string.orders_title_empty))
            setDescription(context.getStringSafe(R.string.orders_subtitle_empty))
        }
    }

    fun showError() {
        binding.rvOrders.setGone()
        binding.infoView.apply {
            setVisible()

            setAnimationRes(R.raw.anim_error)
            setTitle(context.getStringSafe(R.string.common_smth_went_wrong))
            setDescription(
                context.getStringSafe(R.string.error_please_retry_or_contact_support),
            )
        }
    }

    fun showOrders(orders: List<ActiveOrder>) {
        adapter?.submitList(orders)
        binding.rvOrders.setVisible()
        binding.infoView.setGone()
    }


    fun setListener(listener: OrdersAdapter.OrderClickListener) {
        adapter?.setListener(listener)
    }


    fun setRefreshListener(listener: OrdersRefreshListener) {
        binding.refreshLayout.setOnRefreshListener {
            listener.onActiveOrdersRefresh()
        }
    }


    /**
     * Empties the list without switching to the empty state, so visibility stays as it was.
     */
    fun clearOrders() {
        adapter?.clear()
    }


    fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }


    fun showRefreshing() {
        binding.refreshLayout.isRefreshing = true
    }
}
