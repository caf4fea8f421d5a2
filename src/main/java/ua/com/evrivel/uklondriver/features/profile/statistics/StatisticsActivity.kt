/*
 * Runs the statistics screen. It passes the wallet id from the launching intent to the view model,
 * renders the view model's screen state in Compose and sends UI events back to it. One-off effects
 * are collected for the activity's lifetime and become analytics calls, navigation or closing. A
 * STARTED-scoped collector applies screen-capture restriction when the state asks for it. The
 * Usabilla delegate is attached in onCreate and detached in onDestroy.
 */
package ua.com.evrivel.uklondriver.features.profile.statistics

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import extensions.restrictScreenCapture
import transitions.finishTransition
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import feedback.UsabillaDelegate
import info.compose.InfoType
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.base.data.analytics.usabilla.UsabillaWrapper
import usecase.SaveUsabillaCampaignClosingFormDateUseCase
import ua.com.evrivel.uklondriver.features.profile.statistics.StatisticsEffect.Close
import ua.com.evrivel.uklondriver.features.profile.statistics.StatisticsEffect.NavigateToTipsDetails
import ua.com.evrivel.uklondriver.features.profile.statistics.StatisticsEffect.SendUsabillaEvent
import ui.theme.ComposeTheme

class StatisticsActivity : BaseComposeActivity() {

    override val screenName = "statistics"

    private val viewModel: StatisticsViewModel by instance()

    private val usabillaWrapper: UsabillaWrapper by instance()

    private val saveUsabillaCampaignClosingFormDateUseCase: SaveUsabillaCampaignClosingFormDateUseCase by instance()

    private fun observeScreenCaptureRestriction() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reads the current state's isScreenCaptureRestricted flow again each time the
                // activity reaches STARTED, and stops collecting on STOP. A false value does
                // nothing here, so it never lifts an earlier restriction.
                viewModel.screenState
                    .value
                    .isScreenCaptureRestricted
                    .collect { if (it) restrictScreenCapture() }
            }
        }
    }

    // Created on first use, after the injected dependencies are available
    private val screenCaptureController by lazy {
        UsabillaDelegate(
            mainDispatcher,
            saveUsabillaCampaignClosingFormDateUseCase,
        )
    }

    override fun finish() {
        super.finish()
        // finishTransition runs after super.finish, so it applies to the Close effect and to any
        // other finish call.
        finishTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go to the view model as BackClicked instead of finishing here.
        addBackCallbackWithDefaults { viewModel.onEvent(StatisticsAction.BackClicked) }
        observeEffects()
        observeScreenCaptureRestriction()

        // Paired with stopObserving in onDestroy.
        screenCaptureController.observe(this)

        // getStringExtra returns null when the activity was started without start(), so
        // setWalletId can receive null.
        viewModel.setWalletId(this.intent.getStringExtra(EXTRA_WALLET_ID))

        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            // Each new screenState value triggers recomposition.
            val state = viewModel.screenState.collectAsState().value
            ComposeTheme {
                StatisticsScreen(
                    screenState = state,
                    onEvent = viewModel::onEvent
                )
            }
        }
    }

    override fun onDestroy() {
        screenCaptureController.stopObserving(this)
        super.onDestroy()
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // This collector is not tied to a lifecycle state. Effects are handled until
            // lifecycleScope is cancelled on destroy, even while the activity is stopped.
            viewModel.effects.collect { effect ->
                when (effect) {
                    is SendUsabillaEvent -> usabillaWrapper.trackEvent(
                        effect.event,
                        effect.customProperties,
                        supportFragmentManager,
                    )
                    NavigateToTipsDetails -> Launcher.startInfoActivity(this@StatisticsActivity, InfoType.Tips)
                    Close -> finish()
                }
            }
        }
    }

    companion object {
        private const val EXTRA_WALLET_ID = "EXTRA_WALLET_ID"

        /**
         * Stores walletId under EXTRA_WALLET_ID, the key onCreate reads back.
         */
        fun start(activity: Activity, walletId: String) {
            val intent = Intent(activity, StatisticsActivity::class.java)
            intent.putExtra(EXTRA_WALLET_ID, walletId)
            activity.startActivity(intent)
        }
    }
}
