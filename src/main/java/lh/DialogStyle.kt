package lh

import app.dialog.ColoredDialogFragment.ColorSchema

/** How a message dialog is coloured: its button, or the whole dialog, in one of the dialogs' colour schemes. */
object DialogStyle {
    enum class ButtonType(val colorSchema: ColorSchema) { GREEN(ColorSchema.GREEN), RED(ColorSchema.RED) }

    enum class Color(val colorSchema: ColorSchema) { GREEN(ColorSchema.GREEN), RED(ColorSchema.RED) }
}
