/*
 * Hosts a Compose screen driven by a view model. UI state flows from viewModel.state() into
 * DeferredOrdersInfoScreen, and user input flows back through viewModel::onEvent. One-shot effects
 * travel on a separate collector. A back press is turned into a BackClicked event instead of
 * finishing directly, so the activity closes only when the view model emits Close.
 */
package ua.com.evrivel.uklondriver.features.deferred

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ui.theme.ComposeTheme

class DeferredOrdersInfoActivity : BaseComposeActivity() {

    private val viewModel: DeferredOrdersInfoViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The default back handling is replaced so that the view model decides what a back press
        // does.
        addBackCallbackWithDefaults(onBackPressed = {
            viewModel.onEvent(DeferredOrdersInfoEvent.BackClicked)
        })

        observeEffects()

        setContent {
            val state by viewModel.state().collectAsState()

            ComposeTheme {
                DeferredOrdersInfoScreen(
                    screenState = state,
                    onEvent = viewModel::onEvent
                )
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Effects are collected only while the activity is at least STARTED. The collector is
            // cancelled on stop and restarted on start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { handleEffect(it) }
            }
        }
    }

    private fun handleEffect(effect: DeferredOrdersInfoEffect) {
        // The interface is sealed, so any new effect subtype needs a branch here.
        when (effect) {
            is DeferredOrdersInfoEffect.Close -> finish()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DeferredOrdersInfoActivity::class.java))
        }
    }
}
