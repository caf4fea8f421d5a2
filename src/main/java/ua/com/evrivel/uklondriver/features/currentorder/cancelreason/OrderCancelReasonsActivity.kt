/*
 * Hosts the cancel-reason screen. It reads an order id and an array of reason strings from the
 * launching Intent, passes them to the view model and renders the view model's Compose content.
 * While the activity is at least started, it collects the view model's effects to close itself and
 * its screen state to drive the progress overlay. Back presses go to the view model instead of
 * being handled here.
 */
package ua.com.evrivel.uklondriver.features.currentorder.cancelreason

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import app.ui2.CheckMarkStyle
import theme.ComposeTheme

internal class OrderCancelReasonsActivity : BaseComposeActivity() {

    private val viewModel: OrderCancelReasonsViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are reported to the view model as BackClicked.
        addBackCallbackWithDefaults { viewModel.onEvent(CancelReasonAction.BackClicked) }
        observeEffects()
        observeProgress()

        // Both extras come back null if the activity was launched without start(), and setData
        // receives them exactly as read.
        val orderId = intent.getStringExtra(ORDER_ID_EXTRA)
        val orderCancelReasons = intent.getStringArrayExtra(ORDER_CANCEL_REASONS_EXTRA)
        viewModel.setData(orderId, orderCancelReasons)

        setContent {
            ComposeTheme {
                OrderCancelReasonsContent(viewModel)
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // restarts it on return, so no effect is handled while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { action ->
                    when (action) {
                        OrderCancelReasonsAction.Close -> finish()
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenState.collect { state ->
                    when (state.loaderType) {
                        CancelReasonScreenState.LoaderType.NONE -> showProgress(isProgress = false)
                        CancelReasonScreenState.LoaderType.STANDARD -> showProgress(isProgress = true)
                        CancelReasonScreenState.LoaderType.CHECK_MARK -> showProgress(CheckMarkStyle.CHECK_MARK, true)
                    }
                }
            }
        }
    }

    companion object {

        private const val ORDER_ID_EXTRA = "ORDER_ID_EXTRA"
        private const val ORDER_CANCEL_REASONS_EXTRA = "ORDER_CANCEL_REASONS_EXTRA"

        /**
         * Builds an explicit Intent carrying both extras under the same keys onCreate reads.
         */
        fun start(activity: Activity, orderId: String, orderCancelReasons: Array<String>) {
            val intent = Intent(activity, OrderCancelReasonsActivity::class.java)
                .putExtra(ORDER_ID_EXTRA, orderId)
                .putExtra(ORDER_CANCEL_REASONS_EXTRA, orderCancelReasons)
            activity.startActivity(intent)
        }
    }
}
