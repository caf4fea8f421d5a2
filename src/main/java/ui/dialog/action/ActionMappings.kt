/*
 * Maps the fragment's parcelable Params types onto the UI library's dialog types. Styles and color
 * schemes map one to one, and an action gets a label resolved from a string resource when it has
 * no text of its own.
 */
package ui.dialog.action

import android.content.Context
import androidx.annotation.StringRes
import app.ui.components.ActionDialogItem
import base.R
import courier.main.animation.DialogColorSchema
import ui.dialog.action.ActionDialogFragment.Params

fun Params.Action.toLibraryAction(
    context: Context?
): ActionDialogItem.ActionProperties {
    // Explicit text wins; otherwise the style's default string is used, or an empty string when
    // context is null.
    val text = this.text ?: (context?.getString(style.getLabelRes()) ?: "")
    val checked = this.checked
    val style = this.style.toLibraryActionStyle()

    return ActionDialogItem.ActionProperties(
        text = text,
        checked = checked,
        style = style
    )
}

private fun Params.Action.ActionStyle.toLibraryActionStyle() = when (this) {
    Params.Action.ActionStyle.CHECK_BOX -> ActionDialogItem.ActionProperties.ActionStyle.CHECK_BOX
    Params.Action.ActionStyle.TOGGLE -> ActionDialogItem.ActionProperties.ActionStyle.TOGGLE
}

/**
 * Default label for each style, used only when Action.text is null.
 */
@StringRes
private fun Params.Action.ActionStyle.getLabelRes(): Int = when (this) {
    Params.Action.ActionStyle.CHECK_BOX -> R.string.setFleetOwnerFilters
    Params.Action.ActionStyle.TOGGLE -> R.string.isNewStateAutoAndLimitReached
}

fun Params.ColorSchema.toLibraryColorScheme(): DialogColorSchema = when (this) {
    Params.ColorSchema.GREEN -> DialogColorSchema.GREEN
    Params.ColorSchema.YELLOW -> DialogColorSchema.YELLOW
    Params.ColorSchema.RED -> DialogColorSchema.RED
}
