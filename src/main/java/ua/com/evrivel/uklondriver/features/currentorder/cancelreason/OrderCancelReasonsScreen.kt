/*
 * Shows the order-cancellation screen: a toolbar with a back button, a tappable list of cancel
 * reasons, and whichever dialog the current screen state holds. OrderCancelReasonsContent collects
 * the view model's screenState flow and hands both the same state and the view model's onEvent
 * handler to the screen body and to the dialog handler. Every tap becomes a CancelReasonAction
 * sent back to the view model, which produces the next state that recomposes both parts. Dialogs
 * are composed next to the Scaffold rather than inside it, and a dialog shows only while
 * dialogState is one of three known variants.
 */
package ua.com.evrivel.uklondriver.features.currentorder.cancelreason

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ui.components.BaseToolbar
import app.ui.components.ComposeRequestDialog
import app.ui.components.Divider
import app.ui.components.MessageDialog
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import app.ui.components.RequestDialogItem
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue
import courier.main.animation.DialogColorSchema.RED
import locale.stringResource
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonScreenState.DialogState
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonScreenState.DialogState.CancelOrderByIdleConfirmation
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonScreenState.DialogState.CancelOrderResultsConfirmation
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonScreenState.DialogState.Error as ErrorDialog
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonAction as Event
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonAction.BackClicked
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonAction.CancelOrderByIdleDialogApprovedClicked as CancelOrderByIdleDialogApproved
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonAction.CancelOrderResultsDialogApprovedClicked as CancelOrderResultsDialogApproved
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonAction.CancelOrderResultsDialogDenyClicked as CancelOrderResultsDialogDeny
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonAction.CloseDialogClicked as CloseDialog
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.CancelReasonAction.ItemClicked

@Composable
fun OrderCancelReasonsContent(viewModel: OrderCancelReasonsViewModel) {
    // collectAsState recomposes this function on each new state emitted by the flow, and the
    // delegated property always reads the latest value.
    val screenState by viewModel.screenState.collectAsState()

    OrderCancelReasonsScreen(
        state = screenState,
        onEvent = viewModel::onEvent
    )

    // Composed after the screen so any dialog sits over it; when dialogState is null or an
    // unmatched variant, nothing extra is drawn.
    HandleDialogs(
        dialogState = screenState.dialogState,
        onEvent = viewModel::onEvent
    )
}

/**
 * The Scaffold's back button sends BackClicked, and its paddingValues are applied to the Surface
 * so the list starts below the toolbar instead of under it.
 */
@Composable
private fun OrderCancelReasonsScreen(state: CancelReasonScreenState, onEvent: (Event) -> Unit) =
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(DriverTheme.colorsLegacy.backgroundMain),
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.cancel_order),
                navigationConfig = NavigationConfig(callback = { onEvent(BackClicked) })
            )
        },
    ) { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            color = DriverTheme.colorsLegacy.backgroundMain,
        ) {
            Content(
                state = state,
                onEvent = onEvent
            )
        }
    }

@Composable
private fun Content(state: CancelReasonScreenState, onEvent: (Event) -> Unit) =
    LazyColumn {
        // itemsIndexed supplies the index needed for the divider check; each row's title comes
        // from reason.toTitleResId(), and a tap sends ItemClicked carrying that reason. An empty
        // reason list draws no rows.
        itemsIndexed(state.orderCancelReasons) { index, reason ->
            TitleValue(
                modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundCard),
                title = TitleValueItem(
                    text = stringResource(reason.toTitleResId())
                ),
                onClick = {
                    onEvent(ItemClicked(reason))
                }
            )
            // No divider after the last reason
            if (index != state.orderCancelReasons.lastIndex) {
                // With three reasons lastIndex is 2, so dividers appear after rows 0 and 1 only.
                Divider()
            }
        }
    }

/**
 * The when is the function's expression body; the else branch covers a null dialogState and any
 * DialogState variant not listed here.
 */
@Composable
private fun HandleDialogs(dialogState: DialogState?, onEvent: (Event) -> Unit) =
    when (dialogState) {
        is ErrorDialog -> {
            // The error dialog has a single button, which sends CloseDialog to dismiss it.
            val messageDialog = MessageDialogItem(
                title = stringResource(dialogState.titleRes),
                description = stringResource(dialogState.descriptionRes),
                colorSchema = RED
            )
            MessageDialog(
                item = messageDialog,
                onButtonClick = { onEvent(CloseDialog) }
            )
        }

        is CancelOrderResultsConfirmation -> {
            // The description is built by cancelOrderResultMessage from the result instead of a
            // string resource, and both buttons pass the same cancelOrderResult back, so the view
            // model gets the result the dialog showed.
            val requestDialogItem = RequestDialogItem(
                title = stringResource(dialogState.titleRes),
                description = cancelOrderResultMessage(dialogState.cancelOrderResult),
                positiveButtonText = stringResource(R.string.confirm),
                negativeButtonText = stringResource(R.string.cancel)
            )
            ComposeRequestDialog(
                item = requestDialogItem,
                colorSchema = RED,
                onPositiveClick = { onEvent(CancelOrderResultsDialogApproved(dialogState.cancelOrderResult)) },
                onNegativeClick = { onEvent(CancelOrderResultsDialogDeny(dialogState.cancelOrderResult)) }
            )
        }

        is CancelOrderByIdleConfirmation -> {
            val requestDialogItem = RequestDialogItem(
                title = stringResource(dialogState.titleRes),
                description = stringResource(dialogState.descriptionRes),
                positiveButtonText = stringResource(R.string.confirm),
                negativeButtonText = stringResource(R.string.cancel)
            )
            // Declining this confirmation sends CloseDialog, while the results dialog above sends
            // its own deny action with the result.
            ComposeRequestDialog(
                item = requestDialogItem,
                colorSchema = RED,
                onPositiveClick = { onEvent(CancelOrderByIdleDialogApproved) },
                onNegativeClick = { onEvent(CloseDialog) }
            )
        }

        else -> Unit
    }
