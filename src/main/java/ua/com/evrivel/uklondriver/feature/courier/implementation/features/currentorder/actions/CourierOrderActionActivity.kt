/*
 * Hosts the Compose screen where a courier picks a reason to end an order. The order id and end
 * type come in through intent extras and are passed to the view model once, in onCreate. After
 * that the screen renders the view model's uiState and sends reason taps, back presses and dialog
 * events back to it. One-off effects from effectsFlow close the activity, and a received ticket
 * also reports RESULT_OK to the caller.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.actions

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import courier.end.CourierEndType
import currentorder.dialogs.CourierOrderCancellationScreen
import currentorder.dialogs.HandleDialogs
import kotlinx.coroutines.launch
import org.kodein.di.instance
import theme.ComposeTheme

internal class CourierOrderActionActivity : BaseComposeActivity() {
    private val viewModel: CourierOrderActionViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order id is required. When it is missing the activity is finished, but the rest of
        // onCreate still runs.
        val orderId = intent.getStringExtra("ORDER_ID_EXTRA")
        if (orderId != null) {
            // From API 33 the typed getSerializableExtra overload is used, and older versions cast
            // the result instead. A missing extra, or one of the wrong type, falls back to
            // CANCELLATION.
            val action =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("ACTION_EXTRA", CourierEndType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("ACTION_EXTRA") as? CourierEndType
                } ?: CourierEndType.CANCELLATION
            viewModel.setOrderAction(orderId, action)
        } else {
            finish()
        }

        // Effects are collected from the start of the lifecycle, so a finish or ticket effect can
        // close the activity even before anything is drawn.
        observeNavigationActions()

        setContent {
            val state = viewModel.uiState.collectAsState().value
            ComposeTheme {
                CourierOrderCancellationScreen(
                    viewState = state,
                    onCancellationReasonPressed = viewModel::onActivityTypeSelected,
                    onBackPressed = viewModel::onBackPressed,
                )
                // Loader visibility is driven by the activity itself, not by a composable
                showProgress(state.isShowLoader)
                HandleDialogs(
                    dialogState = state.dialogState,
                    onEvent = viewModel::onDialogEvent,
                )
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effectsFlow.collect { event ->
                    when (event) {
                        // Setting RESULT_OK before finishing lets a caller that used an
                        // ActivityResultLauncher tell a submitted ticket apart from a plain exit.
                        CourierOrderActionViewModel.CourierOrderEffect.TicketReceived -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        // This path finishes without setting a result, so the caller gets the
                        // default result.
                        CourierOrderActionViewModel.CourierOrderEffect.Finish -> {
                            finish()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * When a launcher is given, the caller receives the result set on TicketReceived. Without
         * one, the activity is started plainly and no result is returned.
         */
        fun launch(
            activity: Activity,
            orderId: String,
            action: CourierEndType,
            launcher: ActivityResultLauncher<Intent>?,
        ) {
            Intent(activity, CourierOrderActionActivity::class.java).apply {
                // These extra keys must match the strings read in onCreate.
                putExtra("ORDER_ID_EXTRA", orderId)
                putExtra("ACTION_EXTRA", action)
            }.let { intent ->
                if (launcher != null) {
                    launcher.launch(intent)
                } else {
                    activity.startActivity(intent)
                }
            }
        }
    }
}
