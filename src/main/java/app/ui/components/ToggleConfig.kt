package app.ui.components

/**
 * Groups a toggle's checked state, enabled flag and change callback taking a Boolean.
 */
data class ToggleConfig(
    val checked: Boolean,
    val enabled: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
)
