/*
 * Holds display text, an optional icon resource and an optional icon click handler, all defaulting
 * to empty or null.
 */
package app.ui.components

data class ValueConfig(
    val text: String = "",
    val iconRes: Int? = null,
    val onIconClick: (() -> Unit)? = null,
)
