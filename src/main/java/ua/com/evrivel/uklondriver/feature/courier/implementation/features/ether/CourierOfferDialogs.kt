/*
 * Shows the modal dialogs of the courier offer screen for the current ScreenState.DialogState and
 * reports each button press as a CourierOrderIntent through onEvent. CourierOfferHandleDialogs
 * picks one private dialog per state. Each dialog builds its item from string resources and state
 * fields, then hands it to the shared dialog helpers. Nothing here keeps state, so what appears
 * depends only on the dialogState passed in.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties

import app.analytics.impl.StringResources
import app.courier.navigation.getDeclineOfferActivityPointsWarning
import app.courier.order3.CourierOrder
import app.ui.components.MessageDialogItem
import app.ui.components.RequestDialogItem
import app.ui.components.requestDialog
import app.ui.components.showMessageDialog

import courier.main.animation.DialogColorSchema

import locale.stringResource
import locale.stringResourceWithArgs

@Composable
fun CourierOfferHandleDialogs(
    dialogState: ScreenState.DialogState,
    onEvent: (CourierOrderIntent) -> Unit
) {
    // None and any other subtype show nothing, so a new DialogState subtype shows no dialog until
    // it gets its own branch here.
    when (dialogState) {
        is ScreenState.DialogState.DeclineConfirmation -> DeclineConfirmationDialog(dialogState, onEvent)
        is ScreenState.DialogState.Error -> ErrorDialog(dialogState, onEvent)
        is ScreenState.DialogState.OfferCancellation -> OfferCancellationDialog(dialogState.offerAddress, onEvent)
        is ScreenState.DialogState.None -> Unit
        else -> Unit
    }
}

@Composable
private fun DeclineConfirmationDialog(
    dialogState: ScreenState.DialogState.DeclineConfirmation,
    onEvent: (CourierOrderIntent) -> Unit
) {
    // The points warning is built only when pointsForRejection is present; when it is null the
    // dialog has just the plain description.
    val requestDialogItem = RequestDialogItem(
        title = stringResource(StringResources.declineOfferTitle),
        description = stringResource(StringResources.declineOfferMessage),
        descriptionAnnotated = dialogState.pointsForRejection?.let { getDeclineOfferActivityPointsWarning(LocalContext.current, it) },
        negativeButtonText = stringResource(StringResources.declineOfferNegativeButton),
        positiveButtonText = stringResource(StringResources.declineOfferPositiveButton)
    )

    // The first callback sends the positive intent and the second the negative one; back press and
    // outside taps are disabled, so the courier must answer with a button.
    requestDialog(
        requestDialogItem,
        DialogColorSchema.RED,
        { onEvent(CourierOrderIntent.DeclineConfirmationPositiveClicked) },
        { onEvent(CourierOrderIntent.DeclineConfirmationNegativeClicked) },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}

@Composable
private fun ErrorDialog(dialogState: ScreenState.DialogState.Error,onEvent: (CourierOrderIntent) -> Unit) {
    // Title, message and colour scheme all come from the error state, so this one composable
    // serves every error the state carries.
    val messageDialogItem = MessageDialogItem(
        title = stringResource(dialogState.titleResId),
        description = stringResource(dialogState.messageResId),
        colorSchema = dialogState.colorSchema
    )

    showMessageDialog(messageDialogItem) {
        // Closing only reports CloseErrorClicked; the dialog goes away only once the dialog state
        // it is shown for changes.
        onEvent(CourierOrderIntent.CloseErrorClicked)
    }
}

@Composable
private fun OfferCancellationDialog(
    offerAddress: CourierOrder.Route.RoutePoint.Address?,
    onEvent: (CourierOrderIntent) -> Unit
) {
    // A missing address or address name becomes an empty argument, so the message is still
    // formatted instead of receiving null.
    val messageDialogItem = MessageDialogItem(
        title = stringResource(StringResources.offerCancelledTitle),
        description = stringResourceWithArgs(StringResources.offerCancelledMessage, offerAddress?.addressName.orEmpty()),
        colorSchema = DialogColorSchema.RED
    )

    showMessageDialog(messageDialogItem) {
        onEvent(CourierOrderIntent.CloseCancellationClicked)
    }
}
