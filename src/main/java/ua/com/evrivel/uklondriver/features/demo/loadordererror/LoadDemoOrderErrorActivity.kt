/*
 * Hosts the load-demo-order error screen from an injected view model. System back is sent as a
 * close action. Effects become navigation or finishing, and the progress flag toggles an
 * indicator, collected only while the activity is started.
 */
package ua.com.evrivel.uklondriver.features.demo.loadordererror

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ui.theme.ComposeTheme

class LoadDemoOrderErrorActivity : BaseComposeActivity() {

    private val viewModel: LoadDemoOrderErrorViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each collector restarts whenever the activity reaches STARTED and is cancelled when it
        // stops.
        observeEffects()
        observeProgress()
        setContent {
            ComposeTheme {
                LoadDemoOrderErrorScreen(viewModel)
            }
        }
        // Back goes through the view model as the same action as the close button, so the view
        // model decides what happens.
        addBackCallbackWithDefaults {
            viewModel.handleEvent(LoadDemoOrderErrorAction.CloseScreenClickAction)
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    when (it) {
                        // The activity stays open here; only FinishEffect closes it.
                        LoadDemoOrderErrorEffect.StartDemoModeEffect -> Launcher.startMainActivityForDemoOnboarding(this@LoadDemoOrderErrorActivity)
                        LoadDemoOrderErrorEffect.FinishEffect -> finish()
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { if (it) showProgress() else hideProgress() }
            }
        }
    }

    companion object {
        /**
         * Plain explicit intent with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoadDemoOrderErrorActivity::class.java))
        }
    }
}
