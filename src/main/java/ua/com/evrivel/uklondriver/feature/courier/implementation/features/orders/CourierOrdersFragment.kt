/*
 * Shows courier orders in a tabbed ViewPager whose OrdersPagerAdapter holds both the active and
 * the archive order lists. The fragment is the presenter's view and router, and it also receives
 * the adapter's item, refresh and list-end callbacks, which it passes on to the presenter. Each
 * display call from the presenter is posted to the pager and then passed to the matching adapter
 * method. The adapter must exist before the pager is set up and before the presenter attaches.
 * Detaching in onDestroyView stops the presenter from driving a view that no longer exists.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.dialog.BaseDialogFragment
import app.order5.ActiveOrder
import app.courier.order3.CourierArchiveOrder
import app.courier.order3.CourierOrder
import app.courier.navigation.CourierNavigator
import app.orderviews.OrdersStateView
import app.orderviews.OrdersView
import app.ui2.viewBinding
import courier.orders.CourierOrdersPresenter
import courier.orders.CourierOrdersRouter
import courier.orders.CourierOrdersView
import orders.ui.ActiveOrdersAdapter
import orders.ui.ArchiveOrdersAdapter
import orders.ui.OrdersPagerAdapter
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.feature.courier.implementation.R
import ua.com.evrivel.uklondriver.feature.courier.implementation.databinding.FragmentCourierOrdersBinding

class CourierOrdersFragment :
    BaseDialogFragment(R.layout.fragment_courier_orders),
    CourierOrdersView,
    CourierOrdersRouter,
    ActiveOrdersAdapter.ActiveOrderListener,
    OrdersView.RefreshListener,
    ArchiveOrdersAdapter.ArchiveOrdersListener,
    OrdersStateView.RefreshListener {

    private val presenter: CourierOrdersPresenter by instance()
    private val binding by viewBinding(FragmentCourierOrdersBinding::bind)

    /**
     * Nullable so that posted updates which run before the adapter exists do nothing instead of
     * failing.
     */
    private var adapter: OrdersPagerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val safeContext = requireContext()
        // The fragment is passed four times because it is the listener for each of the adapter's
        // callback interfaces.
        adapter = OrdersPagerAdapter(
            safeContext,
            this,
            this,
            this,
            this
        )
        // The starting tab is read from the hosting activity's intent extras, not from
        // savedInstanceState.
        setupViewPager(requireActivity().intent.extras)

        // The view is attached only after the adapter and pager are ready, because presenter
        // callbacks write into the adapter.
        presenter.attachView(this)
        presenter.attachRouter(this)
    }

    private fun setupViewPager(savedState: Bundle?) {
        // If there are no extras the first tab is used. For example, an extra TAB_TO_OPEN of 1
        // opens the pager on its second page.
        val coordinate = savedState?.getInt("TAB_TO_OPEN") ?: 0

        binding
            .viewPager
            .apply {
                // The qualified reference points to the fragment's adapter field; a plain adapter
                // here would mean the ViewPager's own property.
                adapter = this@CourierOrdersFragment.adapter
                currentItem = coordinate
                addOnPageChangeListener(
                    object : ViewPager.OnPageChangeListener {

                        override fun onPageScrolled(
                            position: Int,
                            offset: Float,
                            offsetPx: Int
                        ) {
                            // no op
                        }

                        override fun onPageSelected(position: Int) {
                            // The presenter receives the page index of every tab change, whether
                            // it came from a swipe or from a tab tap.
                            presenter.onTabSelected(position)
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            // no op
                        }
                    }
                )
            }

        // setupWithViewPager creates the tabs from the pager adapter's pages and keeps the tab
        // selection in step with the pager.
        binding
            .tabLayout
            .setupWithViewPager(binding.viewPager)
    }

    override fun onOrderSelected(activeOrder: ActiveOrder) {
        presenter.onActiveOrderClick(activeOrder)
    }

    override fun onDestroyView() {
        // Both are detached before super.onDestroyView(), while the binding is still usable.
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroyView()
    }

    override fun showCurrentOrders(orders: List<CourierOrder>) {
        // Posting to the pager runs the adapter update on the main thread, after any pending pager
        // work has finished.
        binding.viewPager.post {
            adapter?.updateActiveOrders(orders)
        }
    }

    override fun appendActiveOrders(orders: List<CourierArchiveOrder>) {
        binding.viewPager.post {
            adapter?.addArchiveOrders(orders)
        }
    }

    override fun onOrderOpened(orderId: String) {
        presenter.onTrackOrder(orderId)
    }

    override fun showActiveOrders(orders: List<CourierArchiveOrder>) {
        binding.viewPager.post {
            adapter?.updateArchiveOrders(orders)
        }
    }

    override fun openOrderTracking(archiveOrderId: String) {
        CourierNavigator.openArchiveOrderDetails(requireActivity(), archiveOrderId)
    }

    override fun openOrderDetails(orderId: String) {
        CourierNavigator.openCurrentOrder(requireActivity(), orderId)
    }

    override fun showNoCurrentOrders() {
        binding.viewPager.post {
            adapter?.showActiveLoader()
        }
    }

    override fun showEmptyHistory() {
        binding.viewPager.post {
            adapter?.endActiveRefresh()
        }
    }

    override fun showLoading() {
        binding.viewPager.post {
            adapter?.stopArchiveRefresh()
        }
    }

    override fun hideLoading() {
        binding.viewPager.post {
            adapter?.hideActiveLoader()
        }
    }

    override fun showActiveOrdersLoading() {
        binding.viewPager.post {
            adapter?.stopActiveRefresh()
        }
    }

    override fun showActiveOrdersEmptyState() {
        binding.viewPager.post {
            adapter?.showArchiveLoader()
        }
    }

    override fun showEmptyActiveOrders() {
        binding.viewPager.post {
            adapter?.endArchiveRefresh()
        }
    }

    override fun hideError() {
        binding.viewPager.post {
            adapter?.hideArchiveLoader()
        }
    }

    override fun onListEnd() {
        // Reaching the end of the archive list asks the presenter for the next page of history
        // orders.
        presenter.loadMoreHistoryOrders()
    }

    override fun onRefresh() {
        // This refresh reloads the archive history, while onRefresh3 reloads the active orders.
        presenter.reloadHistory()
    }

    override fun onRefresh3() {
        presenter.loadActiveOrders()
    }

    companion object
}
