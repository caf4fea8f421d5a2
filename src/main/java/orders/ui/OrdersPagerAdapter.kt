/*
 * Builds a two-page ViewPager: position 0 gets an OrdersView for active courier orders, and every
 * other position gets an OrdersStateView for archived orders. Each page is wired to its own item
 * and refresh listeners. instantiateItem keeps a reference to each page view so the update and
 * loader methods can forward data to it. Until a page has been instantiated, those calls do
 * nothing.
 */
package orders.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.analytics.impl.StringResources
import app.courier.order3.CourierOrder
import app.locale.getStringSafe
import app.order5.Order
import app.orderviews.OrdersStateView
import app.orderviews.OrdersView

class OrdersPagerAdapter(
    private val context: Context,
    private val activeOrdersListener: ActiveOrdersAdapter.ActiveOrderListener,
    private val activeRefreshListener: OrdersView.RefreshListener,
    private val archiveOrdersListener: ArchiveOrdersAdapter.ArchiveOrdersListener,
    private val archiveRefreshListener: OrdersStateView.RefreshListener
) : PagerAdapter() {
    /**
     * Set only in instantiateItem and null until the pager creates that page. destroyItem does not
     * clear it, so later calls still reach the removed view.
     */
    private var activeOrdersView: OrdersView? = null
    private var archiveOrdersView: OrdersStateView? = null

    override fun getCount() = MAX_ITEMS

    /**
     * Any position other than 0 builds the archive page; since getCount returns 2, that is only
     * position 1. The returned view itself is the page key that isViewFromObject compares.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout: ConstraintLayout
        when (position) {
            0 -> {
                layout = OrdersView(context)
                layout.setListener(activeOrdersListener)
                layout.setRefreshListener(activeRefreshListener)
                activeOrdersView = layout
            }
            else -> {
                layout = OrdersStateView(context)
                layout.setListener(archiveOrdersListener)
                layout.setRefreshListener(archiveRefreshListener)
                archiveOrdersView = layout
            }
        }
        container.addView(layout)
        return layout
    }

    /**
     * Pages are keyed by the view itself, so an identity check against the object from
     * instantiateItem is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * The cast holds because instantiateItem only ever returns views.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getPageTitle(position: Int): String {
        return when (position) {
            0 -> context.getStringSafe(StringResources.activeOrdersTitle)
            else -> context.getStringSafe(StringResources.archiveOrdersTitle)
        }
    }

    /**
     * Unlike updateArchiveOrders, this does not clear the view before showing the orders.
     */
    fun addArchiveOrders(orders: List<Order>) {
        archiveOrdersView?.showOrders(orders)
    }

    /**
     * Clearing first makes the given list a full replacement of what the active page held.
     */
    fun updateActiveOrders(orders: List<CourierOrder>) {
        activeOrdersView?.clearOrders()
        activeOrdersView?.showOrders(orders)
    }

    fun updateArchiveOrders(orders: List<Order>) {
        archiveOrdersView?.clearOrders()
        archiveOrdersView?.showOrders(orders)
    }

    fun showActiveLoader() {
        activeOrdersView?.showEmpty()
    }

    fun stopActiveRefresh() {
        activeOrdersView?.showRefresh()
    }

    fun endActiveRefresh() {
        activeOrdersView?.showError()
    }

    fun hideActiveLoader() {
        activeOrdersView?.hideRefresh()
    }

    fun showArchiveLoader() {
        archiveOrdersView?.showEmpty()
    }

    fun stopArchiveRefresh() {
        archiveOrdersView?.showRefresh()
    }

    fun endArchiveRefresh() {
        archiveOrdersView?.showError()
    }

    fun hideArchiveLoader() {
        archiveOrdersView?.hideRefresh()
    }

    companion object {
        /**
         * Fixed page count: one active orders page and one archive page.
         */
        private const val MAX_ITEMS = 2
    }
}
