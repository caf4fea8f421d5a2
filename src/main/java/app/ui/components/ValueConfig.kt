package app.ui.components

/**
 * All fields have defaults, so an instance may carry nothing at all.
 */
data class ValueConfig(
    val text: String = "",
    val drawableRes: Int? = null,
    val onClick: (() -> Unit)? = null,
)
