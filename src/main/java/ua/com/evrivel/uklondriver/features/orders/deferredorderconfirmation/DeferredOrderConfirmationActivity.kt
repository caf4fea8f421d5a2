/*
 * Shows a deferred-order confirmation screen for the order id and source carried in its intent.
 * onCreate passes these to the view model before observers start or content is drawn. The Compose
 * UI sends user events to the view model. The activity reacts to its effect and progress flows by
 * finishing, opening the orders screen, or toggling progress.
 */
package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.theme2.activityTransitions
import app.ui2.showOverLockScreen
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import my.NotificationChannel2
import org.kodein.di.instance
import ui.theme.ComposeTheme

class DeferredOrderConfirmationActivity : BaseComposeActivity() {

    private val viewModel: DeferredOrderConfirmationViewModel by instance()

    private fun closeScreen() {
        Launcher.startOrdersActivity(this)
        finish()
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // At CREATED, effects are handled even while the activity is stopped, and collection
            // ends only on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        ScreenEffect.Close -> finish()
                        ScreenEffect.NavigateToActiveOrders -> closeScreen()
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            // Progress collection pauses below STARTED and resumes when the activity becomes
            // visible again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { isVisible ->
                    showProgress(isProgress = isVisible)
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Both effect exits, including closeScreen, reach this override, so activityTransitions
        // runs after each of them.
        activityTransitions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.showOverLockScreen()

        // These keys must match the ones written in newIntent, and a missing order id is passed on
        // as null.
        val orderId = intent.getStringExtra("EXTRA_ORDER_ID")
        val source =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("EXTRA_SOURCE", NotificationChannel2::class.java)
            } else {
                // The safe cast returns null when the extra has another type.
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("EXTRA_SOURCE") as? NotificationChannel2
            }
        viewModel.setInitialData(orderId, source)

        addBackCallback {
            // Back presses become a Finish event, so the view model decides what closing means.
            viewModel.onEvent(ScreenEvent.Finish)
        }
        observeEffects()
        observeProgress()

        setContent {
            ComposeTheme {
                val state = viewModel.screenState.collectAsState().value
                DeferredOrderConfirmationScreen(state, viewModel::onEvent)
                HandleDialogs(state.dialogState, viewModel::onEvent)
            }
        }
    }

    companion object {
        fun start(context: Context, orderId: String, source: NotificationChannel2) {
            context.startActivity(newIntent(context, orderId, source))
        }

        fun newIntent(context: Context, orderId: String, source: NotificationChannel2): Intent =
            Intent(context, DeferredOrderConfirmationActivity::class.java).apply {
                putExtra("EXTRA_ORDER_ID", orderId)
                putExtra("EXTRA_SOURCE", source)
                // NEW_TASK lets callers outside an activity start the screen, and CLEAR_TOP clears
                // activities above an existing instance.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }
}
