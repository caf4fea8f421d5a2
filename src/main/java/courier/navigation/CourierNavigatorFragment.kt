/*
 * Shows a bottom sheet listing navigation apps and hands every user action to the injected
 * presenter, which answers through the NavigatorView callbacks. The presenter is attached in
 * onStart, which loads the list, and detached in onStop. A tap goes to selectNavigator, which then
 * calls back close, openInstallLink or notifyNavigatorChosen. A host that calls setListener learns
 * of a confirmed choice.
 */
package courier.navigation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseBottomSheetFragment
import app.ui2.viewBinding
import databinding.BottomSheetNavigatorBinding
import driver.navigation.AppNavigator
import navigation.NavigationAdapter
import org.kodein.di.instance
import recycler.ListAdapter.ItemClickListener
import ua.com.evrivel.uklondriver.base.presentation.R
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

internal class CourierNavigatorFragment :
    BaseBottomSheetFragment(R.layout.bottom_sheet_navigator),
    NavigatorView,
    ItemClickListener<NavigationAdapter.NavigationItem> {

    private var listener: NavigatorListener? = null

    override fun showNavigators(navigators: List<NavigationAdapter.NavigationItem>, currentNavigator: Navigator) {
        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // A new adapter is built on every showNavigators call, and each onStart reattaches and
            // reloads, so the list is replaced rather than appended.
            adapter = NavigationAdapter(this@CourierNavigatorFragment).also { adapter ->
                adapter.setItems(navigators)
                adapter.setSelectedNavigator(currentNavigator)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Attaching here triggers the presenter's onViewAttached, which loads the navigators.
        presenter.attachView(this)
    }

    override fun onStop() {
        // Detaching before super.onStop stops presenter callbacks while the fragment is still in a
        // known state.
        presenter.detachView(this)
        super.onStop()
    }

    override fun onItemClick(item: NavigationAdapter.NavigationItem, position: Int, view: View) {
        presenter.selectNavigator(item.navigator)
    }

    fun setListener(listener: NavigatorListener) {
        this.listener = listener
    }

    override fun openInstallLink(url: String) {
        launcherProvider.openUrl(requireActivity(), url)
    }

    /**
     * The state-loss variant avoids the exception that a plain dismiss throws when the close
     * request arrives after the state has been saved.
     */
    override fun close() = dismissAllowingStateLoss()

    /**
     * If setListener was never called, the listener is null and the choice is silently dropped.
     */
    override fun notifyNavigatorChosen() {
        listener?.onNavigatorChosen()
    }

    interface NavigatorListener {
        fun onNavigatorChosen()
    }

    private val presenter: CourierNavigatorPresenter by instance()

    private val launcherProvider: AppNavigator by instance()

    private val binding: BottomSheetNavigatorBinding by viewBinding(BottomSheetNavigatorBinding::bind)
}
