/*
 * Shows a payment-failed dialog over a dimmed full-screen backdrop, built from a PaymentFailed
 * object passed in the launch intent. onCreate reads that extra, hands it to the view model,
 * starts collecting its events, and then renders whatever view state the model exposes. Button
 * clicks go straight to the view model, which answers with a UiEvent. Each event may open another
 * screen, and then the activity always finishes itself.
 */
package ua.com.evrivel.uklondriver.features.dialogs

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.ui.components.MessageDialogItem
import app.ui.components.RequestDialogItem
import components.requestDialog
import components.showMessageDialog
import kotlinx.coroutines.launch
import locale.stringResource
import app.ui3.Launcher
import org.kodein.di.instance
import courier.main.animation.DialogColorSchema
import app.payment4.PaymentFailed
import strings.getStringSafe
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.dialogs.PaymentFailedDialogViewModel.UiEvent
import ua.com.evrivel.uklondriver.features.dialogs.PaymentFailedDialogViewModel.ViewState
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberActivity

class PaymentFailedDialogActivity : BaseComposeActivity() {
    /**
     * Resolved through Kodein's instance() delegate rather than being created here.
     */
    private val viewModel: PaymentFailedDialogViewModel by instance()

    @Composable
    private fun Dialog(viewState: ViewState) = with(viewState) {
        // The simple variant has a single done button. The other variant offers a positive action
        // and a cancel button, and it ignores back presses and outside taps, so it closes only
        // through one of its buttons.
        if (isSimpleMessageDialog) {
            showMessageDialog(
                item = MessageDialogItem(
                    title = getStringSafe(R.string.payment_failed_dialog_title),
                    description = getStringSafe(descriptionRes),
                    colorSchema = DialogColorSchema.RED,
                    buttonText = getStringSafe(R.string.mDoneButtonTitle)
                ),
                onPositiveButtonClick = viewModel::onPositiveButtonClicked
            )
        } else {
            requestDialog(
                item = RequestDialogItem(
                    title = getStringSafe(R.string.payment_failed_dialog_title),
                    description = getStringSafe(descriptionRes),
                    positiveButtonText = getStringSafe(positiveButtonTextRes),
                    negativeButtonText = stringResource(R.string.separated_gps_cancel_button_title)
                ),
                colorSchema = DialogColorSchema.RED,
                onPositiveButtonClick = viewModel::onPositiveButtonClicked,
                onNegativeButtonClick = viewModel::onNegativeButtonClicked,
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        }
    }

    private fun handleNavigationEvents() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event: UiEvent ->
                    when (event) {
                        is UiEvent.NavigateToWebActivity -> Launcher.openUrl(this@PaymentFailedDialogActivity, event.url)
                        is UiEvent.NavigateToChangeTin -> Launcher.openChangeTaxIdentificationNumber(
                            this@PaymentFailedDialogActivity,
                            openAccountScreen = true,
                            openingSource = ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.DIALOG
                        )

                        // Needs no navigation of its own; it only reaches the shared finish below.
                        UiEvent.Finish -> Unit
                    }
                    // Runs after every event type, so any event ends this activity, including
                    // those that first open a URL or the tax identification screen.
                    finish()
                    // Called right after finish so the given enter and exit animations replace the
                    // default transition for closing this activity.
                    overridePendingTransition(0, 2130772018)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is locked to portrait on every API level except exactly Oreo (26), where the
        // requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The class-typed getSerializableExtra overload only exists from API 33. Older levels use
        // the untyped call with a safe cast, so a missing or mismatched extra becomes null.
        val paymentFailed: PaymentFailed? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(PAYMENT_FAILED_EXTRA, PaymentFailed::class.java)
        } else {
            intent.getSerializableExtra(PAYMENT_FAILED_EXTRA) as? PaymentFailed
        }
        viewModel.setInitialData(paymentFailed)
        handleNavigationEvents()
        setContent {
            ComposeTheme {
                val state = viewModel.state.collectAsState()
                Surface(modifier = Modifier.fillMaxSize(), color = Color.Black.copy(alpha = 0.7f)) {
                    // While the state is null, only the dimmed backdrop is drawn.
                    state.value?.let { viewState: ViewState -> Dialog(viewState) }
                }
            }
        }
    }

    companion object {
        /**
         * Callers must store a Serializable PaymentFailed under this key for onCreate to find it.
         */
        private const val PAYMENT_FAILED_EXTRA = "PAYMENT_FAILED_EXTRA"
    }
}
