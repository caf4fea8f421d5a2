/*
 * Hosts a delivery post-payment screen whose Compose content and behaviour come from an injected
 * view model. onCreate routes back presses to the view model, starts collecting its effects and
 * screen state while started, passes the order and route point from the launch intent to setup,
 * then sets the content. Effects close the activity or start a phone call, and state drives the
 * progress overlay.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import app.ui3.Launcher
import org.kodein.di.instance
import app.ui2.CheckMarkStyle
import theme.ComposeTheme

public class DeliveryCashlessPostPaymentActivity : BaseComposeActivity() {

    private val viewModel: DeliveryPostPaymentViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackCallbackWithDefaults {
            viewModel.onEvent(PostPaymentAction.BackClicked)
        }

        observeEffects()
        observeProgress()

        // orderId is null if the intent lacks the extra, and routePointId falls back to -1; both
        // go to setup unchanged.
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID)
        val routePointId = intent.getIntExtra(EXTRA_ROUTE_POINT_ID, -1)
        viewModel.setup(orderId, routePointId)

        setContent {
            ComposeTheme {
                DeliveryPostPaymentContent(viewModel)
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts each time
            // it returns there, so effects are not handled while it is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        PostPaymentEffect.Close -> finish()
                        is PostPaymentEffect.NavigateToCall -> Launcher.callPhone(this@DeliveryCashlessPostPaymentActivity, effect.phone)
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screenState.collect { state ->
                    val style = state.typedProgress
                    // DEFAULT is used only because showProgress needs a style; whether the
                    // progress shows depends on whether the state's style was non-null.
                    val progressStyle = style ?: CheckMarkStyle.DEFAULT
                    // A null style hides the progress
                    showProgress(progressStyle, style != null)
                }
            }
        }
    }

    public companion object {
        private const val EXTRA_ORDER_ID: String = "extra_order_id"
        private const val EXTRA_ROUTE_POINT_ID: String = "extra_route_point_id"

        /**
         * Builds an intent carrying the two extras that onCreate reads back.
         */
        public fun newIntent(activity: Activity, orderId: String, routePointId: Int): Intent {
            return Intent(activity, DeliveryCashlessPostPaymentActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
                putExtra(EXTRA_ROUTE_POINT_ID, routePointId)
            }
        }
    }
}
