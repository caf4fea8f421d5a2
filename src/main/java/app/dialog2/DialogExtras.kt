package app.dialog2

// The argument keys of the message, list and request dialogs; title, colour scheme and cancellable
// are read by ColoredDialogFragment under the same keys.
internal const val EXTRA_TITLE = "EXTRA_TITLE"
internal const val EXTRA_COLOR_SCHEMA = "EXTRA_COLOR_SCHEMA"
internal const val EXTRA_IS_CANCELLABLE = "EXTRA_IS_CANCELLABLE"
internal const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
internal const val EXTRA_MESSAGE_TYPE = "EXTRA_MESSAGE_TYPE"
internal const val EXTRA_MESSAGES = "EXTRA_MESSAGES"
internal const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
internal const val EXTRA_DRAWABLE_RES = "EXTRA_DRAWABLE_RES"
internal const val EXTRA_BUTTON_TEXT = "EXTRA_BUTTON_TEXT"
internal const val EXTRA_CONFIRMATION_TEXT = "EXTRA_CONFIRMATION_TEXT"
internal const val EXTRA_CANCELLATION_TEXT = "EXTRA_CANCELLATION_TEXT"
internal const val EXTRA_CHECK_BOX_TEXT = "EXTRA_CHECK_BOX_TEXT"
