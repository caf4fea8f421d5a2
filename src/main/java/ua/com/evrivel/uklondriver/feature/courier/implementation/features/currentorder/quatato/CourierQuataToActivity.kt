/*
 * Screen that loads comments for a given order and point through an injected view model, renders
 * them in Compose and closes itself when the view model emits a Close effect. The companion
 * launcher packs the order id and optional point id into the intent, and onCreate reads them back.
 * onCreate wires the back action and two lifecycle-bound collectors before starting the load.
 * Closing is left to the view model: back only sends an event, and finish() runs on the effect
 * that comes back.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.quatato

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import quatato.CourierQuataToEffect
import quatato.CourierQuataToViewModel
import org.kodein.di.instance
import kotlinx.coroutines.launch
import ui.theme.ComposeTheme

internal class CourierQuataToActivity : BaseComposeActivity() {

    private val viewModel: CourierQuataToViewModel by instance()

    companion object Launcher {
        // A null currentPointId is read back by onCreate as the default 0.
        fun start(activity: Activity, orderId: String, currentPointId: Int?) {
            val intent = Intent(activity, CourierQuataToActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("current_point_id", currentPointId)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back does not finish directly; it becomes BackClicked and waits for the view model's
        // Close effect.
        addBackCallbackWithDefaults { viewModel.onEvent(CourierQuataToAction.BackClicked) }
        observeEffects()
        observeProgress()
        viewModel.loadComments(
            orderId = intent.getStringExtra("order_id").orEmpty(),
            currentPointId = intent.getIntExtra("current_point_id", 0),
        )
        setContent {
            ComposeTheme {
                CourierQuataToContent(viewModel)
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection pauses below STARTED and restarts each time the screen is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    if (effect is CourierQuataToEffect.Close) {
                        finish()
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { loading ->
                    showProgress(loading)
                }
            }
        }
    }
}
