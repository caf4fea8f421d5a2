/*
 * Shows a pull-to-refresh list of archived orders, with an info view that replaces the list for
 * the empty and error states. The adapter is created in init and kept for the view's lifetime, and
 * the public methods pass calls through to it. setOrders appends to what is already shown, so
 * callers replace the contents by calling clearOrders first. The refresh spinner changes only
 * through showRefreshing and hideRefreshing.
 */
package ua.com.evrivel.uklondriver.features.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding2
import locale.getStringSafe
import app.order5.Order

class ArchiveOrdersView(context: Context) : ConstraintLayout(context) {

    private val binding = RefreshListBinding2.inflate(LayoutInflater.from(getContext()), this)

    /**
     * Set in init before any public method can run, so the null-safe calls below reach it.
     */
    private var archiveAdapter: ArchiveOrdersAdapter? = null

    init {
        setupRecycler()
    }

    /**
     * Hides the list but keeps its items in the adapter, and a later setOrders shows them again
     * together with the new orders.
     */
    fun showEmptyState() {
        with(binding) {
            recyclerView.visibility = View.GONE
            infoView.run {
                visibility = View.VISIBLE
                setAnimationRes(R.raw.alert_empty_box_anim)
                setTitle(context.getStringSafe(R.string.orders_empty_title))
                setDescription(context.getStringSafe(R.string.orders_empty_message))
            }
        }
    }

    fun showErrorState() {
        with(binding) {
            recyclerView.visibility = View.GONE
            infoView.run {
                visibility = View.VISIBLE
                setIconImage(R.drawable.ic_no_internet_64)
                setTitle(context.getStringSafe(R.string.networkErrorTitle))
                setDescription(context.getStringSafe(R.string.networkErrorMessage))
            }
        }
    }

    fun setListener(listener: ArchiveOrdersAdapter.OrdersListener) {
        archiveAdapter?.setOrdersListener(listener)
    }

    /**
     * The pull gesture only notifies the listener, so the caller must call hideRefreshing when
     * loading ends or the spinner keeps turning.
     */
    fun setRefreshListener(listener: RefreshListener) {
        binding.refreshLayout.setOnRefreshListener { listener.onRefresh() }
    }

    fun showRefreshing() {
        binding.refreshLayout.isRefreshing = true
    }

    fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    fun clearOrders() {
        archiveAdapter?.clear()
    }

    /**
     * Showing orders also hides the info view, undoing any earlier empty or error state. The
     * orders are added after those shown, so a next page extends the list; clearOrders starts anew.
     */
    fun setOrders(orders: List<Order>) {
        archiveAdapter?.run { submitList(currentList + orders) }
        binding.recyclerView.visibility = View.VISIBLE
        binding.infoView.visibility = View.GONE
    }

    private fun setupRecycler() {
        archiveAdapter = ArchiveOrdersAdapter()
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = archiveAdapter
        }
    }

    interface RefreshListener {

        fun onRefresh()

    }

}
