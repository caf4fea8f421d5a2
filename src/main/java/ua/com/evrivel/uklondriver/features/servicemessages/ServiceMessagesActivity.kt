/*
 * Hosts the service messages screen in Compose and hands three injected view models to
 * ServiceMessagesContent. Callers launch it through start, which may set an extra; onCreate reads
 * that extra and forwards it as OnNavigateToTicketsHistory. Back presses and new intents are
 * passed on as events. Two collectors, bound to the STARTED state, react to the screen view model:
 * a Close effect finishes the activity, and the progress flag switches screen-capture restriction
 * and the reported screen name.
 */
package ua.com.evrivel.uklondriver.features.servicemessages

import app.theme2.ActivityTransitions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import app.servicemessages.messages.MessagesViewModel
import app.servicemessages.messages.ScreenAction
import org.kodein.di.instance
import theme.ComposeTheme
import tickets.history.TicketsHistoryViewModel

internal class ServiceMessagesActivity : BaseComposeActivity() {

    private val viewModel: ServiceMessagesViewModel by instance()
    private val messagesViewModel: MessagesViewModel by instance()
    private val ticketsHistoryViewModel: TicketsHistoryViewModel by instance()

    /**
     * Starts as "notifications"; observeScreenCaptureRestriction sets it to an empty string while
     * screen capture is allowed.
     */
    override var screenName = "notifications"

    companion object {
        fun start(context: Context, navigateToTicketsHistory: Boolean) {
            val intent = Intent(context, ServiceMessagesActivity::class.java)
            if (navigateToTicketsHistory) {
                intent.putExtra(
                    "EXTRA_NAVIGATE_TO_TICKETS_HISTORY",
                    true
                )
                // Uses assignment, not a flag merge, so any flags set earlier on this intent are
                // replaced; this happens only on the tickets-history path.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * The var property already produces a JVM setter named setScreenName(String), so this private
     * function needs another JVM name to avoid a signature clash.
     */
    @JvmName("applyScreenName")
    private fun setScreenName(screenName: String) {
        this.screenName = screenName
    }

    override fun finish() {
        super.finish()
        ActivityTransitions.applyExitTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // One press sends BackClicked to both view models, the screen view model first.
        addBackCallbackWithDefaults {
            viewModel.onEvent(ServiceMessagesAction.BackClicked)
            messagesViewModel.onEvent(ScreenAction.BackClicked)
        }

        observeEffects()
        observeScreenCaptureRestriction()

        // Обработка параметра для навигации к истории тикетов
        val navigateToTicketsHistory =
            intent.getBooleanExtra(
                "EXTRA_NAVIGATE_TO_TICKETS_HISTORY",
                false
            )
        // Sent on every onCreate, including recreation with the same launching intent; it is false
        // when start did not set the extra.
        viewModel.onEvent(ServiceMessagesAction.OnNavigateToTicketsHistory(navigateToTicketsHistory))

        setContent {
            ComposeTheme {
                ServiceMessagesContent(viewModel, messagesViewModel, ticketsHistoryViewModel)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only the messages view model is notified, and the extras of the new intent are not read
        // here.
        messagesViewModel.onEvent(ScreenAction.NewIntent)
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    if (effect == ServiceMessagesEffect.Close) {
                        finish()
                    }
                }
            }
        }
    }

    private fun observeScreenCaptureRestriction() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progressState().collect { progressState ->
                    if (progressState) {
                        setScreenName("notifications")
                        ActivityTransitions.restrictScreenCapture(this@ServiceMessagesActivity)
                    } else {
                        setScreenName("")
                        ActivityTransitions.allowScreenCapture(this@ServiceMessagesActivity)
                    }
                }
            }
        }
    }
}
