/*
 * Shows a Compose screen where a courier enters a confirmation code for a drop-off, rendered from
 * the view model's state flow. onStart passes the intent's order and drop-off ids to the view
 * model. The composed content forwards digit entry, report clicks and code submission to the view
 * model, and shows one of two blocking dialogs picked by the state's dialog field. Two
 * lifecycle-bound collectors started in onCreate send the loading flag to the progress indicator
 * and turn one-shot effects into finishing, navigation, a dialog or a toast.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import courier.CourierDradeLiaCallbacks
import courier.main.animation.DialogColorSchema
import app.ui.components.MessageDialogItem
import app.ui.components.RequestDialogItem
import components.requestDialog
import components.showMessageDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locale.stringResource
import app.courier.navigation.CourierNavigator
import org.kodein.di.instance
import app.analytics.impl.StringResources
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia.CourierDradeLiaScreenState.DradeLiaDialogState
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia.CourierDradeLiaViewModel.DradeLiaEffect
import utils.getStringSafe

class CourierDradeLiaActivity : BaseComposeActivity() {
    /**
     * Resolved lazily from the Kodein container through the `by instance()` delegate.
     */
    private val viewModel: CourierDradeLiaViewModel by instance()

    @Composable
    private fun CourierDradeLiaContent() {
        val state by viewModel.state.collectAsState()
        // A missing extra yields null, which `orEmpty()` turns into an empty string before it
        // reaches the screen.
        val clientPhone =
            intent.getStringExtra("extra_client_phone")
        CourierDradeLiaScreen(
            clientPhone = clientPhone.orEmpty(),
            viewState = state,
            callbacks = CourierDradeLiaCallbacks(
                onBackClicked = ::onBackPressed,
                onUpdateConfirmationCode = viewModel::onDigitEntered,
                onReportClick = viewModel::showDeliveryIssueDialog,
                onSendConfirmationCode = viewModel::onSendConfirmationCode,
            ),
        )

        // Composed after the screen so any dialog is drawn over it, and recomposed whenever the
        // collected state changes.
        HandleDialogs(state.dialogState)
    }

    @Composable
    private fun HandleDialogs(dialog: DradeLiaDialogState) {
        val keyboardController = LocalSoftwareKeyboardController.current
        when (dialog) {
            DradeLiaDialogState.NONE -> {}
            DradeLiaDialogState.REPORT_DELIVERY_ISSUE -> ReportDeliveryIssueDialog()
            DradeLiaDialogState.TOO_MANY_INVALID_CODE_ISSUE -> TooManyInvalidCodeIssueDialog()
        }
        // Keyed on the dialog value, so each change cancels a pending keyboard request and starts
        // a new one after the short delay.
        LaunchedEffect(dialog) {
            // Повертаємо клавіатуру після кожної зміни стану діалогу
            delay(100)
            keyboardController?.show()
        }
    }

    @Composable
    private fun ReportDeliveryIssueDialog() {
        val requestDialogItem = RequestDialogItem(
            title = stringResource(StringResources.reportDeliveryIssueTitle),
            description = stringResource(StringResources.reportDeliveryIssueDescription),
            negativeButtonText = stringResource(StringResources.reportDeliveryIssueNegativeButton),
            positiveButtonText = stringResource(StringResources.confirm)
        )
        // With both dismiss flags off, the two buttons are the only way out: positive confirms the
        // issue with the view model and negative clears the dialog state.
        requestDialog(
            requestDialogItem,
            DialogColorSchema.RED,
            onPositiveClick = { viewModel.onDeliveryIssueConfirmed() },
            onNegativeClick = { viewModel.dismissDialog() },
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
    }

    @Composable
    private fun TooManyInvalidCodeIssueDialog() {
        val title = stringResource(StringResources.tooManyInvalidCodeTitle)
        val description = stringResource(StringResources.tooManyInvalidCodeDescription)
        val buttonText = stringResource(StringResources.tooManyInvalidCodeButton)
        // Its button finishes the activity directly and does not reset the dialog state in the
        // view model.
        showMessageDialog(
            MessageDialogItem(
                title = title,
                description = description,
                colorSchema = DialogColorSchema.RED,
                buttonText = buttonText
            ),
            onButtonClick = { finish() },
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
    }

    /**
     * Opens the ticket-received screen first, then removes this screen from the back stack.
     */
    private fun navigateBackToHome() {
        CourierNavigator.openIssueTicketReceived(this)
        finish()
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns,
            // so no progress updates arrive while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isLoading.collect { isLoading ->
                    showProgress(isLoading)
                }
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        DradeLiaEffect.Success -> finish()
                        DradeLiaEffect.SuccessTicket -> navigateBackToHome()
                        // This branch does not show a dialog itself. It asks the view model to set
                        // the dialog state, which recomposes HandleDialogs into the
                        // too-many-attempts dialog.
                        DradeLiaEffect.ManyConfirmationCodeAttemptsError -> viewModel.showTooManyInvalidCodeDialog()
                        DradeLiaEffect.Error -> showShortToast(getStringSafe(StringResources.dradeLiaError))
                    }
                }
            }
        }
    }

    /**
     * Both collectors are launched here, once per activity instance. They only become active once
     * the lifecycle reaches STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLoading()
        observeNavigationActions()

        setContent {
            ComposeTheme {
                CourierDradeLiaContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so the view model receives the order again each
        // time. A missing order id passes null, and a missing drop-off id defaults to 0.
        val orderId = intent.getStringExtra("extra_order_id")
        val dropOffId = intent.getIntExtra("extra_dropoff_id", 0)
        viewModel.setOrder(orderId, dropOffId)
    }

    companion object
}
