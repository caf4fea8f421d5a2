/*
 * Draws a horizontal divider as a full-width Box whose height is the line thickness. When inset is
 * true the colored line is shortened by space12 on both the start and end sides. inset takes the
 * value of hasStartIndent unless it is passed explicitly.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    hasStartIndent: Boolean = true,
    thickness: Dp = AppDimens.space1Alt,
    color: Color = DriverTheme.colorsLegacy.backgroundNavBar,
    inset: Boolean = hasStartIndent,
) {
    val startPadding = if (inset) AppDimens.space12 else AppDimens.spaceNone
    val endPadding = if (inset) AppDimens.space12 else AppDimens.spaceNone

    // Padding comes after height and before background, so the line keeps its full height but
    // color fills only the area inside the side insets.
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness)
            .padding(start = startPadding, top = 0.dp, end = endPadding, bottom = 0.dp)
            .background(color)
    )
}
