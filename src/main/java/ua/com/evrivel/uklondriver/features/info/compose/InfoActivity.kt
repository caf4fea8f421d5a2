/*
 * Shows an info screen whose content depends on an InfoType passed in the launching Intent.
 * start() stores the type under "TYPE_EXTRA" and onCreate reads it back under the same key, passes
 * it to the view model, then renders the view model's UI state in Compose. The screen's close
 * action finishes the activity, and a link click is logged for analytics before opening in a
 * simple web page.
 */
package ua.com.evrivel.uklondriver.features.info.compose

import android.app.Activity
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import info.compose.InfoScreen
import info.compose.InfoType
import info.compose.InfoViewModel
import org.kodein.di.instance
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.features.web.WebActivity

class InfoActivity : BaseComposeActivity() {

    private val viewModel: InfoViewModel by instance()

    companion object {
        fun start(activity: Activity, type: InfoType) {
            val intent = Intent(activity, InfoActivity::class.java)
            intent.putExtra("TYPE_EXTRA", type)

            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed overload is used; on older versions the cast gives null when the
        // extra is missing or is not an InfoType, and that null is passed on unchanged.
        val type = if (SDK_INT >= TIRAMISU) {
            intent.getSerializableExtra("TYPE_EXTRA", InfoType::class.java)
        } else {
            intent.getSerializableExtra("TYPE_EXTRA") as? InfoType
        }
        viewModel.onInfoTypeSelected(type)

        setContent {
            ComposeTheme {
                InfoContent()
            }
        }
    }

    @Composable
    private fun InfoContent() {
        // collectAsState recomposes this content each time uiState emits a new value.
        val state = viewModel.uiState.collectAsState().value

        InfoScreen(
            state,
            { finish() },
            { link, title -> onNavigationUrlClicked(link, title)}
        )
    }

    private fun onNavigationUrlClicked(link: String, title: String?) {
        viewModel.trackAnalyticEvent(title)
        Launcher.startWebActivity(this, link, pageType = WebActivity.PageType.SIMPLE_PAGE)
    }
}
