package app.ui.components

/**
 * Negative and checked-change handlers are optional; positive and dismiss are required.
 */
data class ActionCallbacks(
    val onPositiveButtonClick: (Boolean) -> Unit,
    val onNegativeButtonClick: ((Boolean) -> Unit)?,
    val onCheckedChanged: ((Boolean) -> Unit)?,
    val onDismiss: () -> Unit,
)
