/*
 * Bundles padding, width, height and vertical alignment in an immutable data class; width and
 * height default to Dp.Unspecified.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

data class IconSettings(
    val paddingValues: PaddingValues = PaddingValues(),
    val height: Dp = Dp.Unspecified,
    val width: Dp = Dp.Unspecified,
    val alignment: Alignment.Vertical = Alignment.CenterVertically,
)
