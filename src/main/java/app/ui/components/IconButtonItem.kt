/*
 * Bundles a drawable resource id with a tint and a background colour, each nullable.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color

data class IconButtonItem(
    val iconRes: Int,
    val tint: Color?,
    val background: Color?,
)
