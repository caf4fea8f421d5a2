/*
 * Declares the display operations that a screen showing orders must provide, on top of
 * ProgressView, covering list content, empty, retry and loading states, and header, footer, banner
 * and counters. It holds no state and enforces no call order, so the caller decides which show and
 * hide calls pair up.
 */
package app.karma4

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.karma2.KarmaSettings
import app.network.base.ProgressView

interface OrderListView : ProgressView {
    fun showLoadingEnd()

    fun showEmptyState()

    fun hideProgress8()

    fun showOrdersList(list: List<KarmaSettings.RangeGroupsItem>)

    fun showRetry()

    fun showNoOrders()

    fun showOrderDetails(RangeGroupsItem: String, sum: String, status: String)

    fun showHeader()

    fun showFooter()

    fun showBanner()

    fun showBadge(kitchenBadge: Int)

    fun hideBanner()

    fun showCounter(bonus: Int)

    fun clearOrders()

    fun showMessages(list: List<String>)

    fun setRefreshing(loadToggle: Boolean)

    fun showStatus(orderState: Int, @StringRes title: Int, @ColorRes color: Int)

    fun showTint(borderColor: Int, @ColorRes icon: Int)

    fun showSkeleton()

    fun hideSkeleton()

    /**
     * skipOrdersCount may be null, and each implementation decides how to display that case.
     */
    fun showSkipCount(skipOrdersCount: Int?)

    fun showReload()

    fun hideReload()

    fun scrollToTop()

    fun showTitle(day: Int)
    fun showPreOrders(inPreOrder: List<KarmaSettings.RangeGroupsItem>)
}
