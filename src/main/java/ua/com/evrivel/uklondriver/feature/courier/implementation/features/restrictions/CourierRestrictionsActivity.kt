/*
 * Hosts the courier restrictions screen in a Compose activity, feeding it the view model's state
 * and closing the activity when the screen reports a back press.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.restrictions

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import base.compose.BaseComposeActivity
import org.kodein.di.instance
import app.courier.restrictions.CourierRestrictionsScreen
import app.courier.restrictions.CourierRestrictionsViewModel
import theme.ComposeTheme

class CourierRestrictionsActivity : BaseComposeActivity() {

    /**
     * Resolved lazily from the Kodein container, on first access inside setContent.
     */
    private val viewModel: CourierRestrictionsViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeTheme {
                // The state flow is collected as Compose state, so the screen recomposes on each
                // new value.
                CourierRestrictionsScreen(
                    state = viewModel.state.collectAsState(),
                    onBackPressed = ::finish,
                )
            }
        }
    }
}
