/*
 * Shows commission programs in a two-tab pager, position 0 labelled active and any other position
 * planned, with swiping turned off. An intent extra opens the planned page on start. Tab taps, the
 * info menu item and leaving the screen from the active page each log an analytics event through a
 * section resolved by type key. Back presses, including the toolbar up arrow, run a callback that
 * logs the leave and finishes, and finishing also plays a close transition.
 */
package ua.com.evrivel.uklondriver.features.valtavan

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.binding.TabPagerBinding
import app.locale.getStringSafe
import app.network.base.BaseNetworkActivity
import app.theme2.ActivityTransitions
import app.ui3.Launcher
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import courier.pager.ScreenPagerAdapter
import extensions.setOnBackPressedCallback
import app.notification2.PresenterDelegates
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.data.domain.contract.BaseDataSource
import ua.com.evrivel.uklondriver.features.info.InfoPresenter

class CommissionProgramsActivity : BaseNetworkActivity() {

    private val binding by lazy {
        TabPagerBinding.inflate(layoutInflater)
    }

    /**
     * No synchronization; it is only read on the main thread in onCreate.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ScreenPagerAdapter(this)
    }

    // Resolved from the DI container by its generic type
    private val evrivelAnalyticsSection: BaseDataSource.EvrivelAnalyticsSection by PresenterDelegates.instance(
        this,
        TypeKey(
            TypeReferences.typeToken(CommissionAnalyticsType().superType),
            BaseDataSource.EvrivelAnalyticsSection::class.java
        ),
        null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, getStringSafe(R.string.drawer_commission_programs))
        // Routes the up arrow through onBackPressed, the same path the system back button takes.
        binding.toolbar.setNavigationOnClickListener { onNavigateUpClicked(this, it) }

        binding.pager.run {
            // Set before setCurrentItem so the pager has pages to select.
            adapter = this@CommissionProgramsActivity.adapter
            // A missing extra defaults to false, leaving the pager on page 0.
            if (intent.getBooleanExtra(IS_PLANNED_COMMISSION_PROGRAM, false)) {
                setCurrentItem(1)
            }
            // Turns off swiping; page changes come from tab selection or code.
            isUserInputEnabled = false
        }

        // Attached after the adapter is set, so the mediator can create one tab per page.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            configureTab(this, tab, position)
        }.attach()
        // Replaces the default back handling: logs the leave event first, then finishes.
        setOnBackPressedCallback(this) {
            trackScreenLeave()
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) = true.also {
        menuInflater.inflate(R.menu.menu_for_info_screens, menu)
    }

    /**
     * Reports every item as handled, but only the info item does anything.
     */
    override fun onOptionsItemSelected(item: MenuItem) = true.also {
        if (item.itemId == R.id.infoItem) {
            evrivelAnalyticsSection.logInfo(COMMISSION_PROGRAM_SCREEN_INFO_BTN)
            Launcher.launch(this, InfoPresenter.InfoType.INFO_TYPE_FLAG_COMMISSION)
        }
    }

    override fun finish() {
        super.finish()
        ActivityTransitions.applyCloseTransition(this)
    }

    private fun trackScreenLeave() {
        // Logs only when leaving from page 0; on page 1 the early return skips logging entirely.
        val logType = if (binding.pager.currentItem == 0) {
            ACTIVE_COMMISSION_PROGRAM_SCREEN_ACTIVE_LEAVE
        } else {
            return
        }
        evrivelAnalyticsSection.logInfo(logType)
    }

    private fun trackTabSelected(isActive: Boolean) {
        // True logs the active-tab event, false the planned-tab event.
        val logType = if (isActive) {
            COMMISSION_PROGRAM_SCREEN_ACTIVE_TAB
        } else {
            COMMISSION_PROGRAM_SCREEN_PLANNED_TAB
        }
        evrivelAnalyticsSection.logInfo(logType)
    }

    companion object {
        private const val IS_PLANNED_COMMISSION_PROGRAM = "is_planned_commission_program"
        private const val COMMISSION_PROGRAM_SCREEN_INFO_BTN = "commission_program_info_button_tap"
        private const val ACTIVE_COMMISSION_PROGRAM_SCREEN_ACTIVE_LEAVE =
            "active_commission_programs_list_screen_leave"
        private const val COMMISSION_PROGRAM_SCREEN_ACTIVE_TAB = "commission_program_screen_active_tap"
        private const val COMMISSION_PROGRAM_SCREEN_PLANNED_TAB = "commission_program_screen_planned_tap"

        /**
         * Companion helpers take the activity explicitly and are called from lambdas that pass it
         * in.
         */
        private fun configureTab(
            activity: CommissionProgramsActivity,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // Position 0 is active; every other position, for example 1, is treated as planned.
            val isActive = position == 0
            tab.text = activity.getStringSafe(
                if (isActive) {
                    R.string.tab_commission_program_active_name
                } else {
                    R.string.tab_commission_program_planned_name
                }
            )
            // Replaces any click listener already on the tab view with one that logs which tab was
            // tapped.
            tab.view.setOnClickListener { onTabTapped(activity, isActive, it) }
        }

        private fun onTabTapped(
            activity: CommissionProgramsActivity,
            isActive: Boolean,
            view: View
        ) {
            activity.trackTabSelected(isActive)
        }

        private fun onNavigateUpClicked(activity: CommissionProgramsActivity, view: View) {
            // Delegates to onBackPressed so the up arrow shares the back callback's leave logging;
            // the view is unused.
            activity.onBackPressed()
        }
    }
}
