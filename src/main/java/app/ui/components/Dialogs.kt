/*
 * Adapters that let screens open the message dialog, the request dialog and the toolbar under
 * several argument names. Each adapter takes the first non-null of its alternative arguments and
 * forwards one value per parameter. For the message dialog, the item comes from item or message,
 * and requireNotNull throws IllegalArgumentException when both are null. The button handler is the
 * first set of action, onClosed, buttonClick, onClick and onOk, with onDismiss (a no-op by
 * default) last, so the button always gets a handler. For requestDialog, a missing positive or
 * negative pair is passed on as null. Properties fall back to a fresh DialogProperties.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import courier.main.animation.DialogColorSchema

/** Shows a [MessageDialog]; its one button and a dismiss both run the callback. */
@Composable
fun showMessageDialog(
    item: MessageDialogItem? = null,
    onDismiss: () -> Unit = {},
    message: MessageDialogItem? = null,
    onClosed: (() -> Unit)? = null,
    buttonClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onOk: (() -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
    action: (() -> Unit)? = null,
) = MessageDialog(
    item = requireNotNull(item ?: message),
    onButtonClick = action ?: onClosed ?: buttonClick ?: onClick ?: onOk ?: onDismiss,
    properties = properties,
)

/** Shows a [ComposeRequestDialog] with a positive and a negative answer. */
@Composable
fun requestDialog(
    item: RequestDialogItem? = null,
    colorSchema: DialogColorSchema = DialogColorSchema.GREEN,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    requestDialogItem: RequestDialogItem? = null,
    dataInput: RequestDialogItem? = null,
    positiveButtonClick: (() -> Unit)? = null,
    negativeButtonClick: (() -> Unit)? = null,
    properties: DialogProperties? = null,
    dialogProperties: DialogProperties? = null,
) = ComposeRequestDialog(
    item = requireNotNull(item ?: requestDialogItem ?: dataInput),
    colorSchema = colorSchema,
    onPositiveClick = onPositive ?: positiveButtonClick,
    onNegativeClick = onNegative ?: negativeButtonClick,
    properties = properties ?: dialogProperties ?: DialogProperties(),
)

/**
 * Passes the title and the optional navigationConfig to BaseToolbar unchanged, null included.
 */
@Composable
fun AppBar(title: String, navigationConfig: NavigationConfig? = null) = BaseToolbar(title, navigationConfig)

/** [showMessageDialog] as some screens reach it, through the dialog's name. */
object MessageDialog {
    // Takes the item and the button handler directly, with no alternative names and no null
    // checks.
    @Composable
    fun showMessageDialog(item: MessageDialogItem, onButtonClick: () -> Unit) =
        MessageDialog(item = item, onButtonClick = onButtonClick)
}

/** [requestDialog] as some screens reach it, through the dialog's name. */
object ComposeRequestDialog {
    /**
     * onPositive and onNegative take precedence over onPositiveClick and onNegativeClick. If
     * neither of a pair is set, that callback is forwarded as null. properties is non-null here,
     * defaulting to a fresh DialogProperties.
     */
    @Composable
    fun requestDialog(
        item: RequestDialogItem,
        colorSchema: DialogColorSchema = DialogColorSchema.GREEN,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null,
        properties: DialogProperties = DialogProperties(),
    ) = ComposeRequestDialog(
        item = item,
        colorSchema = colorSchema,
        onPositiveClick = onPositive ?: onPositiveClick,
        onNegativeClick = onNegative ?: onNegativeClick,
        properties = properties,
    )
}
