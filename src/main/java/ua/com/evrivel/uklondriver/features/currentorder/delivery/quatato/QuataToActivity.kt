/*
 * Hosts a Compose screen that loads comments for one order point. It sends back presses to the
 * view model and closes when the view model emits a Close effect. Callers launch it through start,
 * which packs the order id and point id into the intent that onCreate reads back. While the
 * activity is at least started, it collects the view model's effects and progress flows and shows
 * or hides the progress indicator to match.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.quatato

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import delivery.quatato.QuataToViewModel
import delivery.quatato.ScreenEvent
import kotlinx.coroutines.launch
import org.kodein.di.instance
import theme.ComposeTheme

class QuataToActivity : BaseComposeActivity() {
    private val viewModel: QuataToViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go to the view model instead of finishing directly, so the screen closes
        // only through the Close effect.
        addBackCallbackWithDefaults {
            viewModel.onEvent(QuataToAction.BackClicked)
        }
        observeEffects()
        observeProgress()
        viewModel.loadComments(
            intent.getStringExtra(ORDER_ID_EXTRA),
            intent.getIntExtra(CURRENT_POINT_ID_EXTRA, 0)
        )
        setContent {
            ComposeTheme {
                QuataToContent(viewModel = viewModel)
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection pauses when the activity stops and resumes when it starts again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { event ->
                    if (event is ScreenEvent.Close) {
                        finish()
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect {
                    if (it) showProgress() else hideProgress()
                }
            }
        }
    }

    companion object {
        private const val ORDER_ID_EXTRA = "order_id"
        private const val CURRENT_POINT_ID_EXTRA = "current_point_id"

        fun start(activity: Activity, orderId: String, currentPointId: Int?) {
            val intent = Intent(activity, QuataToActivity::class.java)
            intent.putExtra(ORDER_ID_EXTRA, orderId)
            // A null point id is stored as a null extra, so getIntExtra in onCreate reads it back
            // as 0.
            intent.putExtra(CURRENT_POINT_ID_EXTRA, currentPointId)
            activity.startActivity(intent)
        }
    }
}
