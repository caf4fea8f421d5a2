/*
 * Hosts the bonuses screen by inflating a toolbar-plus-container layout, titling the toolbar and
 * placing a BonusesFragment in the content group. The options menu adds an info item; tapping it
 * logs an analytics event through a section resolved by type key, then launches the bonus info
 * screen. Finishing the activity also plays a close transition.
 */
package ua.com.evrivel.uklondriver.features.bonuses

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.binding.ToolbarContainerBinding
import app.locale.getStringSafe
import app.network.base.BaseNetworkActivity
import app.theme2.ActivityTransitions
import app.ui3.Launcher
import bonuses.BonusesFragment
import app.notification2.PresenterDelegates
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.data.domain.contract.BaseDataSource
import ua.com.evrivel.uklondriver.features.info.InfoPresenter

class BonusesActivity : BaseNetworkActivity() {

    /**
     * Inflated on first access, which happens in onCreate before setContentView.
     */
    private val binding by lazy {
        ToolbarContainerBinding.inflate(layoutInflater)
    }

    // Resolved from the DI container by its generic type
    private val evrivelAnalyticsSection: BaseDataSource.EvrivelAnalyticsSection by PresenterDelegates.instance(
        this,
        TypeKey(
            TypeReferences.typeToken(BonusesAnalyticsType().superType),
            BaseDataSource.EvrivelAnalyticsSection::class.java
        ),
        null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupToolbar(binding.toolbar, getStringSafe(R.string.balance_screen_bonus))

        // Runs on every onCreate, so after recreation a new fragment replaces whatever the manager
        // restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentGroup, BonusesFragment())
            .commit()
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu) = true.also {
        menuInflater.inflate(R.menu.menu_for_info_screens, menu)
    }

    /**
     * Reports every item as handled, but only the info item does anything.
     */
    override fun onOptionsItemSelected(item: MenuItem) = true.also {
        if (item.itemId == R.id.infoItem) {
            evrivelAnalyticsSection.logInfo(BONUS_SCREEN_INFORMATION)
            Launcher.launch(this, InfoPresenter.InfoType.INFO_TYPE_FLAG_BONUS)
        }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish() so it overrides the default exit animation.
        ActivityTransitions.applyCloseTransition(this)
    }

    companion object {
        private const val BONUS_SCREEN_INFORMATION = "bonus_screen_information"
    }
}
