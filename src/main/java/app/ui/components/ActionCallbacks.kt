package app.ui.components

/**
 * Cancel and checked-change handlers are optional; confirm and dismiss are required.
 */
data class ActionCallbacks(
    val confirm: (Boolean) -> Unit,
    val cancel: ((Boolean) -> Unit)?,
    val checkChanged: ((Boolean) -> Unit)?,
    val dismiss: () -> Unit,
)
