package uikit

import androidx.compose.runtime.Composable
import app.ui.components.MessageDialogItem
import app.ui.components.RequestDialogItem
import app.ui.components.requestDialog
import app.ui.components.showMessageDialog
import courier.main.animation.DialogColorSchema

/** Texts and colours of a one-button information dialog. */
data class InfoDialogModel(
    val titleText: String,
    val infoText: String,
    val colorSchema: DialogColorSchema = DialogColorSchema.GREEN,
)

/** Texts of a two-button dialog: confirmText answers yes, dismissText answers no. */
data class ConfirmDialogModel(
    val titleText: String,
    val infoText: String,
    val confirmText: String,
    val dismissText: String,
)

/** One-button dialog; the button and dismissing both run primaryButtonClick. */
@Composable
fun InfoDialog(model: InfoDialogModel, primaryButtonClick: () -> Unit) = showMessageDialog(
    item = MessageDialogItem(
        title = model.titleText,
        description = model.infoText,
        colorSchema = model.colorSchema,
    ),
    onDismiss = primaryButtonClick,
    buttonClick = primaryButtonClick,
)

/** Two-button dialog; dismissing counts as the dismiss answer. */
@Composable
fun ConfirmDialog(
    model: ConfirmDialogModel,
    colorSchema: DialogColorSchema,
    confirmClick: () -> Unit,
    dismissClick: () -> Unit,
) = requestDialog(
    item = RequestDialogItem(
        title = model.titleText,
        description = model.infoText,
        positiveButtonText = model.confirmText,
        negativeButtonText = model.dismissText,
    ),
    colorSchema = colorSchema,
    onPositive = confirmClick,
    onNegative = dismissClick,
)
