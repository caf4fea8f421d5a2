/*
 * Serves two pages to a ViewPager: position 0 holds active orders, and any other position holds
 * the archive. instantiateItem creates each page view and keeps a reference to it. Every show,
 * hide, set and replace method acts through that reference, so it does nothing before its page
 * exists. destroyItem only detaches the view, so later calls still reach the old view until the
 * page is created again.
 */
package ua.com.evrivel.uklondriver.features.orders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import locale.getStringSafe
import app.order5.ActiveOrder
import app.order5.Order

class OrdersPagerAdapter(
    private val context: Context,
    private val activeOrdersListener: OrdersAdapter.OrderClickListener,
    private val activeRefreshListener: ActiveOrdersView.OrdersRefreshListener,
    private val archiveOrdersListener: ArchiveOrdersAdapter.OrdersListener,
    private val archiveRefreshListener: ArchiveOrdersView.RefreshListener
) : PagerAdapter() {

    companion object

    private var ordersView: ActiveOrdersView? = null
    private var archiveView: ArchiveOrdersView? = null

    /**
     * Clears first so the new list replaces the old one instead of being appended.
     */
    fun replaceActiveOrders(orders: List<ActiveOrder>) {
        ordersView?.clearOrders()
        ordersView?.showOrders(orders)
    }

    fun replaceArchiveOrders(orders: List<Order>) {
        archiveView?.clearOrders()
        archiveView?.setOrders(orders)
    }

    /**
     * Appends, unlike replaceArchiveOrders, so it suits loading a next page.
     */
    fun setArchiveOrders(orders: List<Order>) {
        archiveView?.setOrders(orders)
    }

    fun hideActiveRefreshing() {
        ordersView?.hideRefreshing()
    }

    fun showActiveRefreshing() {
        ordersView?.showRefreshing()
    }

    fun showActiveEmptyState() {
        ordersView?.showEmptyState()
    }

    fun showActiveError() {
        ordersView?.showError()
    }

    fun hideArchiveRefreshing() {
        archiveView?.hideRefreshing()
    }

    fun showArchiveRefreshing() {
        archiveView?.showRefreshing()
    }

    fun showArchiveEmptyState() {
        archiveView?.showEmptyState()
    }

    fun showArchiveError() {
        archiveView?.showErrorState()
    }

    /**
     * Two pages. instantiateItem and getPageTitle both treat 0 as active and every other position
     * as archive.
     */
    override fun getCount(): Int = 2

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = when (position) {
            0 -> ActiveOrdersView(context).also {
                it.setListener(activeOrdersListener)
                it.setRefreshListener(activeRefreshListener)
                ordersView = it
            }
            else -> ArchiveOrdersView(context).also {
                it.setListener(archiveOrdersListener)
                it.setRefreshListener(archiveRefreshListener)
                archiveView = it
            }
        }
        container.addView(view)
        return view
    }

    /**
     * The stored view reference is not cleared here.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * The page object is the view itself, so a plain equality check matches them.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getPageTitle(position: Int): String {
        return context.getStringSafe(
            when (position) {
                0 -> R.string.orders_tab_active
                else -> R.string.orders_tab_archive
            }
        )
    }

}
