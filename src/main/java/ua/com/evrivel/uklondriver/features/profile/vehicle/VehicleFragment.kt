/*
 * VehicleFragment shows a two-page ViewPager2 with tabs, where page 0 is documents and any other
 * page is vehicle management. It serves as both view and router for VehiclePresenter, which drives
 * loading state, the add-vehicle menu item and the add-vehicle web page. Search and add-vehicle
 * menu items appear only off tab 0, and only when the searchVisible and fleetMenuShown flags allow
 * it. Search text and refresh toggles go to the child VehicleSelectionFragment. onViewCreated
 * builds the adapter, registers the menu and attaches the presenter, and onDestroyView detaches
 * the presenter and clears the menu references.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.activity.observeFinish
import app.ui.listeners.TabSelectedListener
import app.binding.FragmentVehicleBinding
import dialog.BaseMessageDialogFragment
import app.locale.getStringSafe
import app.view.setGone
import app.view.viewBinding
import app.ui3.Launcher
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.web.WebActivity
import vehicle.presentation.VehicleActions
import vehicle.presentation.VehicleFleetView
import vehicle.presentation.VehiclePagerAdapter
import vehicle.presentation.VehiclePresenter
import vehicle.presentation.VehicleView
import vehicleselection.VehicleSelectionFragment

class VehicleFragment : BaseMessageDialogFragment(R.layout.fragment_vehicle),
    VehicleFleetView,
    VehicleView,
    VehicleActions {

    private var pagerAdapter: VehiclePagerAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private var addVehicleItem: MenuItem? = null
    private var searchItem: MenuItem? = null
    private var searchVisible: Boolean = false
    private var fleetMenuShown: Boolean = false

    /**
     * The block detaches the tab mediator and drops the adapter, since both keep references to the
     * view pager and tab layout.
     */
    private val binding: FragmentVehicleBinding by viewBinding(FragmentVehicleBinding::bind) {
        tabMediator?.detach()
        tabMediator = null
        pagerAdapter = null
    }

    private val presenter by instance<VehiclePresenter>()

    /**
     * The launcher is registered as a property initializer, because registerForActivityResult must
     * be called before the fragment is created.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onEditResult
    )

    /**
     * The pager's pages are child fragments, so this looks there and returns null if that page
     * does not exist yet; callers then do nothing.
     */
    private fun findVehicleSelectionFragment(): VehicleSelectionFragment? {
        return childFragmentManager.fragments
            .filterIsInstance<VehicleSelectionFragment>()
            .firstOrNull()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val ctx = requireContext()
        tab.text = ctx.getStringSafe(getTitleRes(position))
    }

    /**
     * Result codes other than OK or CANCELED leave the child's refresh setting unchanged.
     */
    private fun onEditResult(result: ActivityResult) {
        when {
            result.resultCode == Activity.RESULT_OK -> {
                setVehicleSelectionRefreshEnabled(true)
            }

            result.resultCode == Activity.RESULT_CANCELED -> {
                setVehicleSelectionRefreshEnabled(false)
            }
        }
    }

    private fun setupMenuProvider() {
        // The provider is bound to the view lifecycle at RESUMED, so the menu items exist only
        // while the view is resumed and are removed when it is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.vehicle_menu, menu)
                addVehicleItem = menu.findItem(R.id.menu_add_vehicle)
                val item = menu.findItem(R.id.menu_vehicle_search)
                // This reads the flag each time the menu is built, and setLoading forces a rebuild
                // after changing it.
                item.isVisible = searchVisible
                val searchView = item.actionView as SearchView
                val ctx = requireContext()
                searchView.queryHint = ctx.getStringSafe(R.string.vehicle_selector_search_hint)
                // Passing false keeps the search field expanded instead of showing only an icon.
                searchView.setIconifiedByDefault(false)

                // Styling text color
                val searchText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
                searchText.setTextColor(ContextCompat.getColor(searchText.context, R.color.md_theme_onSurface))
                searchText.setHintTextColor(ContextCompat.getColor(searchText.context, R.color.md_theme_onSurfaceVariant))
                searchText.setBackgroundResource(android.R.color.transparent)

                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(query: String): Boolean {
                        // Every keystroke is forwarded; returning false leaves the SearchView's
                        // default handling in place.
                        findVehicleSelectionFragment()?.onSearchQueryChanged(query)
                        return false
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        return false
                    }
                })
                searchItem = item
                // The presenter is notified only after both items are stored, so showFleetMenuItem
                // can find addVehicleItem.
                presenter.onMenuCreated()
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_add_vehicle -> presenter.onAddVehicleClicked()
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun showFleetMenuItem() {
        // The flag is kept so the tab listener can show the item again when the user leaves tab 0.
        addVehicleItem?.isVisible = binding.tabLayout.selectedTabPosition != 0
        fleetMenuShown = true
    }

    override fun showAddVehicleUrl(url: String) {
        Launcher.startWebActivity(
            requireActivity(),
            url,
            pageType = WebActivity.WebPageType.ADD_VEHICLE,
            launcher = resultLauncher
        )
    }

    override fun onDestroyView() {
        // The presenter is detached before super.onDestroyView, so its callbacks stop before the
        // binding is released, and the menu references are dropped along with the view.
        presenter.detachView(this)
        presenter.detachRouter(this)
        addVehicleItem = null
        searchItem = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = VehiclePagerAdapter(childFragmentManager, lifecycle)

        setupMenuProvider()
        presenter.attachView(this)
        presenter.attachRouter(this)
        requireActivity().observeFinish(viewLifecycleOwner) { requireActivity().finish() }

        // Only the tab strip is hidden; the pager and its adapter are still set up.
        if (requireActivity().intent.getBooleanExtra("IS_SHOW_VEHICLE_TAB_ONLY", false)) {
            binding.tabLayout.setGone()
        }
        val openTabIndex = requireActivity().intent.getIntExtra("TAB_TO_OPEN_EXTRA", 0)

        binding.viewPager.apply {
            adapter = pagerAdapter
            // The start page comes from the intent and defaults to 0. It is set before the
            // mediator attaches, so the matching tab is selected when the mediator attaches.
            setCurrentItem(openTabIndex)
            // With swiping off, the page changes only through tab taps or onVehicleRefresh.
            isUserInputEnabled = false
        }
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, ::configureTab).also(
            TabLayoutMediator::attach
        )
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener { tab ->
            val position = tab?.position
            // A null tab gives a null position, which is not equal to 0, so the flags alone
            // decide. For example, moving to tab 1 with searchVisible true shows search.
            searchItem?.isVisible = position != 0 && searchVisible
            addVehicleItem?.isVisible = position != 0 && fleetMenuShown
        })
    }

    override fun setLoading(loading: Boolean) {
        // Search is offered only once loading finishes and never on tab 0; for example, loaded
        // data on tab 1 shows it, while tab 0 hides it.
        searchVisible = !loading && binding.viewPager.currentItem != 0
        // Rebuilding the menu runs onCreateMenu again, which re-reads searchVisible and calls
        // presenter.onMenuCreated again.
        requireActivity().invalidateMenu()
    }

    private @StringRes fun getTitleRes(position: Int): Int {
        return when (position) {
            // Any position except 0 gets the vehicle managing title; for example, position 1 maps
            // to vehicle_managing_label.
            0 -> R.string.documents_label_tab
            else -> R.string.vehicle_managing_label
        }
    }

    private fun setVehicleSelectionRefreshEnabled(isCompleted: Boolean) {
        findVehicleSelectionFragment()?.setRefreshEnabled(isCompleted)
    }

    override fun onVehicleRefresh() {
        // This switches to page 1 in code, even though the user cannot swipe there.
        binding.viewPager.currentItem = 1
    }

    companion object

}
