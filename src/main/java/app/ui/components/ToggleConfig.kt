/*
 * Bundles a toggle's checked and enabled state with its change callback.
 */
package app.ui.components

data class ToggleConfig(
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
)
