/*
 * Bottom sheet that lists navigators and lets the user pick one, acting as the view for
 * NavigatorPresenter. The presenter is attached in onStart and detached in onStop, so the list
 * loads each time the sheet starts and presenter callbacks arrive only while it is started. Item
 * clicks go to the presenter, which answers through showNavigators, openUrl, onNavigatorChanged or
 * close. onNavigatorChanged is passed on to an optional Listener that the host sets.
 */
package app.settings.navigation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseBottomSheetFragment
import navigation.NavigationAdapter
import org.kodein.di.instance
import recycler.ListAdapter
import ua.com.evrivel.uklondriver.base.presentation.R
import databinding.BottomSheetNavigatorBinding
import driver.navigation.AppNavigator
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import viewbinding.viewBinding

class NavigatorBottomSheet :
    BaseBottomSheetFragment(R.layout.bottom_sheet_navigator),
    NavigatorView,
    ListAdapter.ItemClickListener<NavigationAdapter.NavigationItem> {

    interface Listener {
        fun onSelectionFinished()
    }

    private val presenter: NavigatorPresenter by instance()
    private val launcherProvider: AppNavigator by instance()
    private val binding by viewBinding(BottomSheetNavigatorBinding::bind)

    /**
     * Stays null until setListener is called; until then a navigator change notifies no one.
     */
    private var listener: Listener? = null

    /**
     * Builds a new adapter on each call. The selected navigator is applied after the list is
     * submitted, so the adapter already has the items when the selection is set.
     */
    override fun showNavigators(navigators: List<NavigationAdapter.NavigationItem>, currentNavigator: Navigator) {
        with(binding) {
            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = NavigationAdapter(this@NavigatorBottomSheet).also {
                    it.submitList(navigators)
                    it.setSelectedNavigator(currentNavigator)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        // Detaching before super.onStop stops the presenter from calling into the view while it is
        // stopping.
        presenter.detachView(this)
        super.onStop()
    }

    override fun onItemClick(item: NavigationAdapter.NavigationItem, position: Int, view: View) {
        presenter.setNavigator(item.navigator)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun openUrl(url: String) {
        // Hands the URL and the hosting activity to AppNavigator.dialNumber; requireActivity
        // throws if the sheet is not attached.
        launcherProvider.dialNumber(requireActivity(), url)
    }

    override fun onNavigatorChanged() {
        listener?.onSelectionFinished()
    }

    /**
     * dismissAllowingStateLoss lets the sheet dismiss even after its state has been saved.
     */
    override fun close() = dismissAllowingStateLoss()
}
