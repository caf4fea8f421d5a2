/*
 * Hosts the demo order-finished Compose screen and turns view model effects into navigation.
 * onCreate installs a back callback that does nothing, starts two collectors tied to the STARTED
 * state, then sets the content. An effect either closes the activity or launches another screen
 * and then finishes. Progress values toggle the inherited progress indicator.
 */
package ua.com.evrivel.uklondriver.features.demo.orderfinished

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import demo.orderfinished.DemoOrderFinishedViewModel
import app.orders.finished.OrderFinishedEffect
import app.orders.finished.OrderFinishedScreen
import kotlinx.coroutines.launch
import app.ui3.Launcher
import org.kodein.di.instance
import theme.ComposeTheme

class DemoOrderFinishedActivity : BaseComposeActivity() {

    companion object {
        /**
         * Uses a plain intent with no extras, so the screen gets all its data from the injected
         * view model.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    DemoOrderFinishedActivity::class.java
                )
            )
        }
    }

    private val viewModel: DemoOrderFinishedViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press is consumed without any action on this screen
        addBackCallbackWithDefaults {
        }

        observeEffects()
        observeProgress()

        setContent {
            ComposeTheme {
                OrderFinishedScreen(viewModel)
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on each start, so effects are not
            // handled while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { handleEffect(it) }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect {
                    // The qualified receiver is needed because inside the coroutine block the bare
                    // receiver is the coroutine scope.
                    this@DemoOrderFinishedActivity.showProgress(isProgress = it)
                }
            }
        }
    }

    private fun handleEffect(effect: OrderFinishedEffect) {
        when (effect) {
            OrderFinishedEffect.Close -> finish()
            // Each navigating branch finishes after launching, so this screen does not stay on the
            // back stack.
            OrderFinishedEffect.StartNavigatorOnboarding -> {
                Launcher.startSettingsWithOnboarding(this)
                finish()
            }

            OrderFinishedEffect.NavigateToMainScreen -> {
                Launcher.startMainActivity(this)
                finish()
            }
        }
    }
}
