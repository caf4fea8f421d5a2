/*
 * Renders a screen that offers the driver two ways to arrange a return, contacting the customer or
 * contacting support, and passes each choice to a callback from the caller. ContactForReturnScreen
 * puts a close button and an info block (title, description and image) inside a Scaffold whose
 * bottom bar holds the two action buttons. The screen keeps no state of its own, so every action
 * leaves through a callback. HandleDialogs works apart from the screen and turns a dialog state
 * into at most one message dialog. That dialog is either a success message whose dismissal closes
 * the screen or an error message whose dismissal only clears the dialog.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.contact

import app.theme4.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.MainActionButton
import app.ui.components.MessageDialogItem
import components.showMessageDialog
import courier.main.animation.DialogColorSchema
import app.theme4.AppDimens
import locale.stringResource
import ui.singletons.ContactForReturnSingletons
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactForReturnState.Dialog as Dialog2
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactForReturnState.Dialog.MessageDialog
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactForReturnState.Dialog.NoDialog

/**
 * Stacks the customer button above the support button with a space12 gap between them. Only the
 * support button replaces the default button colors, with a green background and white content.
 * The space16 spacer under the second button leaves room below it inside the bottom bar.
 */
@Composable
private fun BottomButtons(
    onContactWithCustomer: () -> Unit,
    onContactWithOperator: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MainActionButton(
            text = stringResource(locale.R.string.contact_for_return_contact_with_customer),
            modifier = Modifier.padding(horizontal = AppDimens.space8),
            onClick = { onContactWithCustomer() },
        )

        Spacer(modifier = Modifier.height(AppDimens.space12))

        MainActionButton(
            text = stringResource(locale.R.string.contact_for_return_contact_with_support),
            modifier = Modifier.padding(horizontal = AppDimens.space8),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.green,
                contentColor = AppColors.white,
            ),
            onClick = { onContactWithOperator() },
        )

        Spacer(modifier = Modifier.height(AppDimens.space16))
    }
}

/**
 * Draws a padded square of size space44 with rounded corners and the card background color,
 * holding an icon button that forwards each click to onClickListener.
 */
@Composable
fun CloseButton(
    onClickListener: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .padding(AppDimens.space16)
            .size(AppDimens.space44),
        shape = RoundedCornerShape(AppDimens.space8Second),
        color = DriverTheme.colorsLegacy.backgroundCard,
    ) {
        IconButton(onClick = { onClickListener() }) {
            ContactForReturnSingletons.lambda()
        }
    }
}

/**
 * The close button reports through onBackPressed, and the bottom buttons report through the two
 * contact callbacks, so navigation and the contact requests are both left to the caller.
 */
@Composable
fun ContactForReturnScreen(
    onBackPressed: () -> Unit,
    onContactWithCustomer: () -> Unit,
    onContactWithOperator: () -> Unit,
) {
    Scaffold(
        bottomBar = {
            BottomButtons(
                onContactWithCustomer = onContactWithCustomer,
                onContactWithOperator = onContactWithOperator,
            )
        },
        backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CloseButton(onClickListener = onBackPressed)

                InfoView(
                    item = InfoViewItem(
                        title = stringResource(locale.R.string.contact_for_return_title),
                        description = stringResource(locale.R.string.contact_for_return_description),
                        imageRes = R.drawable.img_contact_for_return,
                    ),
                )
            }
        },
    )
}

/**
 * The title and button text are fixed, while the description resource and the color scheme come
 * from the MessageDialog state. Closing the dialog calls onCloseDialog, not the screen-closing
 * callback.
 */
@Composable
private fun ErrorMessageDialog(
    dialog: MessageDialog,
    onCloseDialog: () -> Unit,
) {
    showMessageDialog(
        MessageDialogItem(
            title = stringResource(locale.R.string.order_error),
            description = stringResource(id = dialog.messageRes),
            colorSchema = dialog.colorSchema,
            buttonText = stringResource(id = locale.R.string.all_ok),
        ),
        onclose = onCloseDialog,
    )
}

@Composable
fun HandleDialogs(
    dialog: Dialog2?,
    onCloseDialog: () -> Unit,
    onCloseScreen: () -> Unit,
) {
    // NoDialog shows the success dialog, and dismissing it calls onCloseScreen. A MessageDialog
    // shows the error dialog, and dismissing it calls onCloseDialog. A null state, or any other
    // Dialog subtype, renders nothing.
    when (dialog) {
        NoDialog -> {
            TicketDeliveryWasCreatedDialog(onClose = onCloseScreen)
        }

        is MessageDialog -> {
            ErrorMessageDialog(
                dialog = dialog,
                onCloseDialog = onCloseDialog,
            )
        }

        null -> {}

        else -> {}
    }
}

/**
 * Always uses the green color scheme and fixed success texts. Dismissing it calls onClose, which
 * HandleDialogs connects to onCloseScreen.
 */
@Composable
private fun TicketDeliveryWasCreatedDialog(
    onClose: () -> Unit,
) {
    showMessageDialog(
        MessageDialogItem(
            title = stringResource(locale.R.string.all_success),
            description = stringResource(locale.R.string.delivery_message_success),
            colorSchema = DialogColorSchema.GREEN,
            buttonText = stringResource(id = locale.R.string.all_ok),
        ),
        onclose = onClose,
    )
}
