/*
 * Shows active orders and order history as tabs in a ViewPager, and serves as both the view and
 * the router for OrdersPresenter. The tab to open and the load flags come from the activity
 * intent's extras, and again from each new intent. Page changes, clicks, refreshes and end-of-list
 * binds go to the presenter. Presenter callbacks either update the pager adapter or start other
 * activities through Navigator. The presenter and the new-intent listener are attached in
 * onViewCreated and removed in onDestroyView. The Usabilla tracker runs from onCreate to
 * onDestroy.
 */
package ua.com.evrivel.uklondriver.features.orders

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.util.Consumer
import androidx.viewpager.widget.ViewPager
import app.dialog.BaseDialogFragment
import app.domain.OrderKind
import feedback.UsabillaDelegate
import navigation.Navigator
import notification.NotificationChannel
import app.order5.ActiveOrder
import app.order5.Order
import app.route.OrdersPresenter
import app.route.OrdersRouter
import app.route.OrdersView
import app.theme2.ActivityTransitions
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.data.analytics.usabilla.UsabillaWrapper
import usecase.SaveUsabillaCampaignClosingFormDateUseCase
import ua.com.evrivel.uklondriver.databinding.FragmentOrdersBinding
import passkey.viewBinding
import orders.CurrentOrderOpenSource

class OrdersFragment : BaseDialogFragment(R.layout.tab_pager),
    OrdersView,
    OrdersAdapter.OrderClickListener,
    ActiveOrdersView.OrdersRefreshListener,
    ArchiveOrdersAdapter.OrdersListener,
    ArchiveOrdersView.RefreshListener,
    OrdersRouter {

    companion object

    /**
     * Created in onViewCreated; every view callback reaches it through a null-safe call, so an
     * update that arrives while it is null is dropped.
     */
    private var adapter: OrdersPagerAdapter? = null

    /**
     * Kept so that handleArguments can remove the previous listener before adding a new one.
     * Without this, each new intent would add another listener, and onPageSelected would reach the
     * presenter once per listener.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Held as a field so that onDestroyView can remove the same instance it registered.
     */
    private val newIntentListener = Consumer<Intent> { handleNewArguments(it.extras) }

    private val presenter by instance<OrdersPresenter>()
    private val usabillaWrapper by instance<UsabillaWrapper>()
    private val saveUsabillaCampaignClosingFormDateUseCase by instance<SaveUsabillaCampaignClosingFormDateUseCase>()

    private val binding by viewBinding(FragmentOrdersBinding::bind)

    /**
     * Built lazily on its first use in onCreate, which is after dependency injection can resolve
     * the closing-date use case.
     */
    private val tracker by lazy {
        UsabillaDelegate(
            mainDispatcher = mainDispatcher,
            saveUsabillaCampaignClosingFormDateUseCase = saveUsabillaCampaignClosingFormDateUseCase,
            shouldSaveClosingFormData = true,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment fills all four listener roles, so clicks and refresh requests from both
        // pages come back to it and on to the presenter.
        adapter = OrdersPagerAdapter(requireContext(), this, this, this, this)
        handleArguments(requireActivity().intent.extras)
        requireActivity().addOnNewIntentListener(newIntentListener)
        presenter.attachView(this)
        presenter.attachRouter(this)
    }

    // A new intent re-applies its arguments and then reloads the orders.
    private fun handleNewArguments(extras: Bundle?) {
        handleArguments(extras)
        presenter.refreshOrders()
    }

    private fun handleArguments(extras: Bundle?) {
        // Missing extras or a missing key both give 0, the first tab. For example, TAB_TO_OPEN = 1
        // selects the second page.
        val positionToOpen = extras?.getInt("TAB_TO_OPEN") ?: 0
        binding.apply {
            viewPager.adapter = adapter
            viewPager.currentItem = positionToOpen
            pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
            viewPager.addOnPageChangeListener(
                (object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) = Unit

                    override fun onPageSelected(position: Int) {
                        presenter.onPageSelected(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) = Unit
                }).also { pageChangeListener = it },
            )
            tabLayout.setupWithViewPager(viewPager)
        }
        // The flags are sent only when extras exist. Missing keys default to loading active orders
        // (true) and not skipping a single order (false).
        if (extras != null) {
            val shouldLoadActiveOrdersExtras =
                extras.getBoolean("SHOULD_LOAD_ACTIVE_ORDERS_EXTRAS", true)
            val shouldSkipSingleOrderExtras =
                extras.getBoolean("SHOULD_SKIP_SINGLE_ORDER_EXTRAS", false)
            presenter.setLoadFlags(shouldLoadActiveOrdersExtras, shouldSkipSingleOrderExtras)
        }
    }

    override fun onOrderClicked(orderId: String, orderType: OrderKind, status: Order.OrderStatus) {
        presenter.onHistoryOrderClicked(orderId, orderType, status)
    }

    override fun requestOrderConfirmation(orderId: String) =
        Navigator.startDeferredOrderConfirmationActivity(
            requireActivity(),
            orderId,
            NotificationChannel.ACTIVE_ORDERS,
        )

    override fun onOrderSelected(activeOrder: ActiveOrder) =
        presenter.onActiveOrderClicked(activeOrder)

    override fun showHistoryOrders(orders: List<Order>) {
        // Adapter changes are posted to the pager's message queue, so they run on the main thread
        // after the current pass, whichever thread the presenter called from.
        binding.viewPager.post {
            adapter?.replaceArchiveOrders(orders)
        }
    }

    override fun openDeliveryOrder(orderId: String) =
        Navigator.startCurrentOrderDeliveryActivity(requireActivity(), orderId)

    override fun openRideOrder(orderId: String) = Navigator.startCurrentOrderActivity(
        requireActivity(),
        orderId,
        source = CurrentOrderOpenSource.ACTIVE_ORDERS_LIST,
    )

    override fun showActiveOrders(orders: List<ActiveOrder>) {
        binding.viewPager.post {
            adapter?.replaceActiveOrders(orders)
        }
    }

    override fun openHistoryOrder(archiveOrderId: String, orderType: OrderKind) =
        Navigator.startArchiveOrderDetails(requireActivity(), archiveOrderId, orderType)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.observe(this)
    }

    /**
     * The tracker is stopped before super.onDestroy(), while the fragment is still a valid
     * observer.
     */
    override fun onDestroy() {
        tracker.stopObserving(this)
        super.onDestroy()
    }

    /**
     * Detaching before super.onDestroyView() keeps presenter callbacks, which use binding, from
     * running after the view is torn down.
     */
    override fun onDestroyView() {
        presenter.detachView(this)
        presenter.detachRouter(this)
        requireActivity().removeOnNewIntentListener(newIntentListener)
        super.onDestroyView()
    }

    /**
     * Usabilla needs the activity's fragment manager to show its forms, not this dialog fragment's
     * child manager.
     */
    override fun trackEvent(event: String, customProperties: Map<String, Any>) {
        usabillaWrapper.trackEvent(
            event = event,
            customProperties = customProperties,
            supportFragmentManager = requireActivity().supportFragmentManager,
        )
    }

    override fun appendHistoryOrders(orders: List<Order>) {
        binding.viewPager.post {
            adapter?.setArchiveOrders(orders)
        }
    }

    /**
     * A pull-to-refresh on the active tab always asks for a first load in refresh mode.
     */
    override fun onActiveOrdersRefresh() = presenter.loadActiveOrders(
        isFirstLoad = true,
        isRefresh = true,
    )

    override fun onRefresh() = presenter.reloadHistoryOrders()
    /**
     * Reached when the history list binds its last item; it asks the presenter for the next page
     * of history.
     */
    override fun onLastItemBound() = presenter.onLoadMoreHistoryOrders()
    override fun showNoActiveOrders() { binding.viewPager.post { adapter?.showActiveEmptyState() } }
    override fun showEmptyHistory() { binding.viewPager.post { adapter?.showArchiveEmptyState() } }
    override fun showActiveOrdersLoading() { binding.viewPager.post { adapter?.showActiveRefreshing() } }
    override fun showHistoryLoading() { binding.viewPager.post { adapter?.showArchiveRefreshing() } }
    override fun hideHistoryLoading() { binding.viewPager.post { adapter?.hideArchiveRefreshing() } }
    override fun showHistoryError() { binding.viewPager.post { adapter?.showArchiveError() } }
    override fun hideActiveOrders() { binding.viewPager.post { adapter?.showActiveError() } }
    override fun hideActiveOrdersLoading() { binding.viewPager.post { adapter?.hideActiveRefreshing() } }
    override fun restrictScreenCapture() = ActivityTransitions.restrictScreenCapture(requireActivity())
}
