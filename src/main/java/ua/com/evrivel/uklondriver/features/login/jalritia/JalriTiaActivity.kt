/*
 * Shows a country picker in Compose, driven by JalriTiaViewModel. The ISO code from the starting
 * intent goes to the view model's setup. The observed country list is mapped to UI rows, and taps
 * and back presses are sent back to the view model. The view model answers with a Finish event,
 * and finish() then returns the currently selected ISO code as the result.
 */
package ua.com.evrivel.uklondriver.features.login.jalritia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.lifecycleScope
import app.countryselection.CountrySelectionItem
import app.countryselection.CountrySelectionUiItem
import app.locale.getStringSafe
import app.numeric.ensurePlusPrefix
import base.compose.BaseComposeActivity
import jalritia.JalriTiaScreen
import delegates.viewModel
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.R
import ui.theme.ComposeTheme

class JalriTiaActivity : BaseComposeActivity() {

    override var isRefreshOnResume = false
        private set
    override val isLogoutPending = true
    private val viewModel by viewModel<JalriTiaViewModel>()

    /**
     * Every close, including back, returns RESULT_OK. The extra is null when no country is marked
     * selected, for example before setup's load completes.
     */
    override fun finish() {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(SELECTED_ISO_CODE_RESULT, viewModel.getSelectedIsoCode()),
        )
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // A missing extra passes null, which makes the view model select the first supported
        // country.
        viewModel.setup(intent.getStringExtra(SELECTED_ISO_CODE_EXTRAS))

        subscribeNavigationActions()

        setContent {
            // This is null until the view model's load completes, so the screen first draws an
            // empty list.
            val countries = viewModel.countries.observeAsState().value

            ComposeTheme {
                val countries1 = countries?.map { it.toListItem() } ?: emptyList()
                JalriTiaScreen(
                    countries = countries1,
                    onItemSelected = { viewModel.onSelectionChanged(it.isoCode) },
                    onBackClicked = viewModel::onBackClicked,
                )
            }
        }
    }

    private fun subscribeNavigationActions() {
        // Each Finish event goes through the overridden finish(), so the result is always set
        // before closing.
        lifecycleScope?.launch {
            viewModel.navigationEventsFlow.collect { event ->
                when (event) {
                    JalriTiaViewModel.NavigationEvent.Finish -> finish()
                }
            }
        }
    }

    /**
     * The title comes from the format resource, filled with the localized name and the dial code
     * forced to start with a plus sign. Selection and ISO code pass through unchanged.
     */
    private fun CountrySelectionItem.toListItem(): CountrySelectionUiItem {
        val dialCodeWithPlus = countryDialCode.ensurePlusPrefix()
        val localizedName = getStringSafe(countryResId)
        val title = String.format(getStringSafe(R.string.country_selection_item_format), localizedName, dialCodeWithPlus)

        return CountrySelectionUiItem(title, isSelected, isoCode)
    }

    companion object {
        const val SELECTED_ISO_CODE_EXTRAS: String = "SELECTED_ISO_CODE_EXTRAS"
        const val SELECTED_ISO_CODE_RESULT: String = "SELECTED_ISO_CODE_RESULT"
    }
}
