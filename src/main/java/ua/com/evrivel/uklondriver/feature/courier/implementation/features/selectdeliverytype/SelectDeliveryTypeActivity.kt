/*
 * Hosts the delivery type selection screen and turns its view model's outputs into Android
 * actions. Back presses are sent to the view model as BackClicked instead of closing the activity
 * directly. The activity closes only when the view model emits a Close effect. Two collectors,
 * started in onCreate before the Compose content is set, run only while the activity is at least
 * STARTED. One reacts to navigation effects and the other mirrors the progress flow into the base
 * class progress indicator.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.courier.navigation.ActivityPointType
import app.courier.navigation.CourierNavigator
import app.theme2.applyCloseTransition
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ui.theme.ComposeTheme

class SelectDeliveryTypeActivity : BaseComposeActivity() {
    private val viewModel: SelectDeliveryTypeViewModel by instance()

    override fun finish() {
        super.finish()
        // Runs after super.finish() so every finish, whether from the Close effect or elsewhere,
        // gets the close transition.
        applyCloseTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back is only reported to the view model, which decides whether to emit Close.
        addBackCallbackWithDefaults { viewModel.handleEvent(SelectDeliveryTypeAction.BackClicked) }

        observeEffects()
        observeProgress()

        setContent {
            ComposeTheme {
                SelectDeliveryTypeContent(viewModel)
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on
            // return, so effects are not handled while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { state ->
                    when (state) {
                        is DeliveryTypeEvent.Close -> finish()

                        is DeliveryTypeEvent.NavigateToPurchaseInCaseInfo -> {
                            // The PURCHASE_IN_CASH point type tells the shared courier info screen
                            // which content to show.
                            CourierNavigator.openCourierInfo(
                                this@SelectDeliveryTypeActivity,
                                ActivityPointType.PURCHASE_IN_CASH,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted boolean directly shows or hides the progress indicator.
                viewModel.progress.collect {
                    showProgress(isProgress = it)
                }
            }
        }
    }
}
