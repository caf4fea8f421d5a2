/*
 * Lets the user edit four values, two held in SettingsStore and two in AppSession, and save them
 * when the apply menu action is chosen. onCreate fills the inputs from their current values.
 * Tapping a row in either preset list copies its text into the matching input. saveAndFinish
 * writes the settings inside a coroutine and writes AppSession directly, then closes the screen.
 */
package ua.com.evrivel.uklondriver.features.environmenturl

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListEditorBinding
import app.dialog.BaseActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import locale.getStringSafe
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.data.domain.contract.BaseDataSource
import app.settings.SettingsStore
import app.ui3.ItemAdapter
import app.util.AppSession

class EnvironmentUrlActivity : BaseActivity() {

    companion object

    private val binding by lazy { ListEditorBinding.inflate(layoutInflater) }

    private val localDataProvider: SettingsStore by instance()
    private val evrivelAnalyticsSection: BaseDataSource.EvrivelAnalyticsSection by instance()

    /**
     * Presets shown in secondList. Tapping one replaces the text of thirdInput, which
     * saveAndFinish passes to setImageUrl.
     */
    private val driverUrls = arrayListOf(
        "https://driver.dev.ridehail.example",
        "https://driver.staging.ridehail.example",
        "https://driver.ridehail.example",
    )

    /**
     * Presets shown in firstList. Tapping one replaces the text of firstInput, which saveAndFinish
     * passes to setServerUrl.
     */
    private val authUrls = arrayListOf(
        "https://as.dev.ridehail.example/",
        "https://as.staging.ridehail.example/",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            setupToolbar(toolbar, getStringSafe(R.string.environment_url_screen))
            // Pre-fill the inputs with the currently stored values
            localDataProvider.run {
                // The reads run in a coroutine, so these two inputs stay empty until the values
                // arrive. Anything typed before then is overwritten by setText.
                lifecycleScope?.launch {
                    thirdInput.setText(getCurrency())
                    firstInput.setText(getLocaleTag())
                }
            }

            secondList.apply {
                layoutManager = LinearLayoutManager(this@EnvironmentUrlActivity)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

                adapter = ItemAdapter(
                    { item -> thirdInput.setText(item.text) },
                    height = ItemAdapter.ItemHeight.SMALL,
                ).apply {
                    setItems(driverUrls.map { ItemAdapter.Item.TextItem(it) })
                }
            }

            firstList.apply {
                layoutManager = LinearLayoutManager(this@EnvironmentUrlActivity)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

                adapter = ItemAdapter(
                    { item -> firstInput.setText(item.text) },
                    height = ItemAdapter.ItemHeight.SMALL,
                ).apply {
                    setItems(authUrls.map { ItemAdapter.Item.TextItem(it) })
                }
            }

            with(AppSession) {
                // userAgent is written only when it is non-empty, so an empty value leaves the
                // field as the layout defines it. deviceToken is written even when empty.
                if (userAgent.isNotEmpty()) {
                    fourthInput.setText(userAgent)
                }
                secondInput.setText(deviceToken)
            }
        }
    }

    override val isLogoutSkipped: Boolean = true
    override val isConnectionMonitorEnabled: Boolean = false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_item, menu)
        return true
    }

    /**
     * Every item returns true, so unknown ids count as handled too. Home closes the screen without
     * saving.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            R.id.action_apply -> saveAndFinish()
        }

        return true
    }

    private fun saveAndFinish() {
        with(binding) {
            // The settings writes are launched in a coroutine, so finish() below is called without
            // waiting for them to run.
            lifecycleScope?.launch {
                localDataProvider.setImageUrl( thirdInput.text.toString() )

                // The server URL is stored even when empty. Only a non-empty value is also passed
                // to setUserProperty.
                with(firstInput.text.toString()) {
                    localDataProvider.setServerUrl(this)
                    if (isNotEmpty()) {
                        evrivelAnalyticsSection.setUserProperty(this)
                    }
                }
            }

            // AppSession is updated synchronously, before finish(). secondInput is
            // pre-filled with the current deviceToken.
            with(AppSession) {
                userAgent = fourthInput.text.toString()
                deviceToken = secondInput.text.toString()
            }
        }
        finish()
    }
}
