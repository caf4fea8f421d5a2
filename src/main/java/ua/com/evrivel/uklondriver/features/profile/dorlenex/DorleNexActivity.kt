/*
 * Shows a Compose screen with an OK button. Pressing it records a tracking event and then either
 * returns RESULT_OK to the caller or opens login. The choice depends on an intent extra read in
 * onCreate, which must run before the button can fire.
 */
package ua.com.evrivel.uklondriver.features.profile.dorlenex

import android.os.Bundle
import androidx.activity.compose.setContent
import base.compose.BaseComposeActivity
import app.ui3.Launcher
import org.kodein.di.instance
import dorlenex.DorleNexScreen
import dorlenex.DorleNexTracker
import theme.ComposeTheme

class DorleNexActivity : BaseComposeActivity() {

    enum class FinishType(val key: String) {

        FINISH_WITH_RESULT("FINISH_WITH_RESULT"),

        NAVIGATE_TO_LOGIN("NAVIGATE_TO_LOGIN");

        companion object {

            // Unknown or missing keys fall back to the login screen
            fun fromKey(value: String?): FinishType {
                // Keys match regardless of case, so "finish_with_result" still gives
                // FINISH_WITH_RESULT.
                return values().firstOrNull { it.key.equals(value, true) } ?: NAVIGATE_TO_LOGIN
            }
        }
    }

    override val isLogoutPending: Boolean = true

    override val isRefreshOnResume: Boolean = false

    private val viewModel: DorleNexTracker by instance()

    private lateinit var finishType: FinishType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit field is assigned before setContent, so the OK callback never reads it
        // uninitialized.
        finishType = FinishType.fromKey(intent.getStringExtra("FINISH_TYPE_KEY_EXTRA"))
        // The label is null when the extra is absent and is passed on unchanged.
        viewModel.setLabel(intent.getStringExtra("ANALYTICS_EVENT_EXTRA"))

        setContent {
            ComposeTheme {
                DorleNexScreen(okCallback = ::onOkClicked)
            }
        }
    }

    private fun onOkClicked() {
        // Tracking runs before the finish step, so the event is recorded whichever way the screen
        // closes.
        viewModel.trackEvent()
        handleFinish()
    }

    private fun handleFinish() {
        when (finishType) {
            FinishType.FINISH_WITH_RESULT -> {
                setResult(RESULT_OK)
                finish()
            }
            // This branch neither sets a result nor calls finish here.
            FinishType.NAVIGATE_TO_LOGIN -> Launcher.openLogin(this)
        }
    }

    companion object
}
