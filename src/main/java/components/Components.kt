/*
 * Wraps the app's Compose toolbar, dialogs and dividers behind parameter lists that accept several
 * alternative names for the same argument. Each wrapper picks the first non-null alternative in a
 * fixed order with the elvis operator and forwards the result to the app.ui.components function. A
 * dialog that receives no item under any of its names fails in requireNotNull before anything is
 * drawn. AppBar builds on BaseToolbar. Divider draws a vertical line itself and hands horizontal
 * ones to the shared divider.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.ComposeRequestDialog
import courier.main.animation.DialogColorSchema
import app.ui.components.MessageDialog
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import app.ui.components.RequestDialogItem
import ui.theme.DriverTheme

/** The app's top bar: [app.ui.components.BaseToolbar] under the names the screens use. */
@Composable
fun BaseToolbar(
    title: String,
    navigationConfig: NavigationConfig? = null,
    navigatorConfig: NavigationConfig? = null,
    navigation: NavigationConfig? = null,
    elevation: Dp = AppDimens.space4Second,
    backgroundColor: Color = AppColors.shadow,
    contentColor: Color? = null,
    onRightIcon: @Composable RowScope.() -> Unit = {},
    actions: @Composable RowScope.() -> Unit = onRightIcon,
) = app.ui.components.BaseToolbar(
    title = title,
    navigationConfig = navigationConfig ?: navigatorConfig ?: navigation,
    elevation = elevation,
    backgroundColor = contentColor ?: backgroundColor,
    actions = actions,
)

/** Shows a [MessageDialog]; its one button and a dismiss both run the callback. */
@Composable
fun showMessageDialog(
    item: MessageDialogItem? = null,
    onDismiss: () -> Unit = {},
    messageDialogItem: MessageDialogItem? = null,
    dialogItem: MessageDialogItem? = null,
    dialogInfo: MessageDialogItem? = null,
    onPositiveCallback: (() -> Unit)? = null,
    onButtonClickListener: (() -> Unit)? = null,
    okCallback: (() -> Unit)? = null,
    onclose: (() -> Unit)? = null,
    onDialogClosed: (() -> Unit)? = null,
    onPositiveButtonClick: (() -> Unit)? = null,
    onSubmit: (() -> Unit)? = null,
    onYesClicked: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    properties: DialogProperties? = null,
    dialogProperties: DialogProperties? = null,
    action: (() -> Unit)? = null,
) = MessageDialog(
    item = requireNotNull(item ?: messageDialogItem ?: dialogItem ?: dialogInfo),
    onButtonClick = action ?: onPositiveCallback ?: onButtonClickListener ?: okCallback ?: onclose ?: onDialogClosed
        ?: onPositiveButtonClick ?: onSubmit ?: onYesClicked ?: onButtonClick ?: onDismiss,
    properties = properties ?: dialogProperties ?: DialogProperties(),
)

/** Shows a [ComposeRequestDialog] with a positive and a negative answer. */
@Composable
fun requestDialog(
    item: RequestDialogItem? = null,
    colorSchema: DialogColorSchema = DialogColorSchema.GREEN,
    onPositiveClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
    dialogItem: RequestDialogItem? = null,
    positiveCallback: (() -> Unit)? = null,
    negativeCallback: (() -> Unit)? = null,
    onPositiveButtonClick: (() -> Unit)? = null,
    onNegativeButtonClick: (() -> Unit)? = null,
    onPositivePressed: (() -> Unit)? = null,
    onNegativePressed: (() -> Unit)? = null,
    properties: DialogProperties? = null,
    dialogProperties: DialogProperties? = null,
) = ComposeRequestDialog(
    item = requireNotNull(item ?: dialogItem),
    colorSchema = colorSchema,
    onPositiveClick = onPositiveClick ?: positiveCallback ?: onPositiveButtonClick ?: onPositivePressed,
    onNegativeClick = onNegativeClick ?: negativeCallback ?: onNegativeButtonClick ?: onNegativePressed,
    properties = properties ?: dialogProperties ?: DialogProperties(),
)

/**
 * Unlike requestDialog, the item is required here, so no null check is needed. Each click handler
 * prefers the onXClick name over the XAction one, and when both are absent null goes to
 * ComposeRequestDialog. Example: onPositiveClick = null with positiveAction = f passes f.
 */
@Composable
fun RequestDialog(
    item: RequestDialogItem,
    colorSchema: DialogColorSchema = DialogColorSchema.GREEN,
    onPositiveClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
) = ComposeRequestDialog(
    item = item,
    colorSchema = colorSchema,
    onPositiveClick = onPositiveClick ?: positiveAction,
    onNegativeClick = onNegativeClick ?: negativeAction,
    properties = properties,
)

/**
 * Sets only the title and navigation, so every other BaseToolbar argument keeps its default:
 * elevation AppDimens.space4Second and background AppColors.shadow.
 */
@Composable
fun AppBar(title: String, navigationConfig: NavigationConfig? = null) = BaseToolbar(title, navigationConfig)

/** A full-width divider, or one inset on both sides [withPadding]. */
@Composable
fun AppDivider(withPadding: Boolean = true) = app.ui.components.Divider(hasStartIndent = withPadding)

/**
 * The app's divider line: horizontal unless [isVertical], inset on both sides [withPadding]
 * (vertical ones never are), [lineThickness] or [heightDp] thick.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    isVertical: Boolean = false,
    withPadding: Boolean = true,
    lineThickness: Dp? = null,
    heightDp: Dp? = null,
) {
    // lineThickness wins over heightDp, and with both null the thickness is AppDimens.space1Alt.
    // Example: lineThickness = null with heightDp = 2.dp gives 2.dp.
    val thickness = lineThickness ?: heightDp ?: AppDimens.space1Alt
    // This branch never reads withPadding, so vertical dividers get no inset.
    if (isVertical) {
        // The caller's modifier comes first in the chain, then the line fills the available height
        // at the chosen width, filled with DriverTheme's legacy nav bar background color.
        androidx.compose.foundation.layout.Box(modifier.fillMaxHeight().width(thickness).background(DriverTheme.colorsLegacy.backgroundNavBar))
    } else {
        // withPadding becomes hasStartIndent, and the caller's modifier and the computed thickness
        // are passed through unchanged.
        app.ui.components.Divider(modifier, hasStartIndent = withPadding, thickness = thickness)
    }
}
