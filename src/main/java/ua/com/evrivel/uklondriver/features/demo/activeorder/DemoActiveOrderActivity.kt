/*
 * Runs a demo of the active-order screen. It renders ActiveOrderScreen with a view model obtained
 * through Kodein, and while the activity is at least started it collects the view model's effect
 * and progress flows. EffectHandler turns effects into navigation, and ProgressHandler forwards
 * progress flags to showProgress. Both collectors are launched once in onCreate, and
 * repeatOnLifecycle cancels them on stop and relaunches them on the next start.
 */
package ua.com.evrivel.uklondriver.features.demo.activeorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui3.Launcher
import app.onboarding2.ActiveOrderScreen
import app.onboarding2.OnboardingAction
import features.demo.activeorder.DemoActiveOrderViewModel
import org.kodein.di.instance
import theme.ComposeTheme

class DemoActiveOrderActivity : BaseComposeActivity() {

    private val viewModel: DemoActiveOrderViewModel by instance()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DemoActiveOrderActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda given as the back handler is empty, so this screen adds no action of its own
        // for a back press.
        addBackCallbackWithDefaults {
            // No-op
        }
        observeEffects()
        observeProgress()
        setContent {
            ComposeTheme {
                ActiveOrderScreen(viewModel)
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collecting only in STARTED keeps navigation calls such as finish() and activity
            // starts from running while the activity is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect(EffectHandler(this@DemoActiveOrderActivity))
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect(ProgressHandler(this@DemoActiveOrderActivity))
            }
        }
    }

    private class EffectHandler(private val activity: DemoActiveOrderActivity) : FlowCollector<OnboardingAction> {
        override suspend fun emit(value: OnboardingAction) {
            with(activity) {
                // Both navigate branches start the next activity before finish(), so this screen
                // is removed from the back stack once the next one opens. Close only finishes.
                when (value) {
                    OnboardingAction.Close -> finish()
                    OnboardingAction.NavigateToOrderFinished -> {
                        Launcher.startDemoOrderFinishedActivity(this)
                        finish()
                    }
                    OnboardingAction.NavigateToMainScreen -> {
                        Launcher.startMainActivity(this)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Each emitted value is passed straight to showProgress(): true shows the progress state and false
     * hides it.
     */
    private class ProgressHandler(private val activity: DemoActiveOrderActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.showProgress(value)
        }
    }
}
