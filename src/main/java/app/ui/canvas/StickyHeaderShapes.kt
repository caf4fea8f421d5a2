/*
 * Draws two shapes filled with one colour: a square of side size, then a full-width strip of
 * height size whose right end curves down. Each path is built in pixels from its own canvas size,
 * so it scales with the space that canvas is given.
 */
package app.ui.canvas

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp

import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun StickyHeaderShapes(
    size: Dp = AppDimens.space8Alt,
    color: Color = DriverTheme.getColorsLegacy().backgroundMain,
) {
    Canvas(
        modifier = Modifier.size(size),
    ) {
        val path = Path().apply {
            // The path starts at the origin, so this is the top edge. The curve then bends back
            // near the top-left before it ends at the bottom-left corner.
            lineTo(x = this@Canvas.size.width, 0f)
            quadraticBezierTo(
                x1 = this@Canvas.size.width / 10,
                y1 = this@Canvas.size.height / 10,
                x2 = 0f,
                y2 = this@Canvas.size.height
            )
            lineTo(x = 0f, this@Canvas.size.height)
            close()
        }
        drawPath(path = path, color = color)
    }
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(size),
    ) {
        val path = Path().apply {
            moveTo(this@Canvas.size.width, 0f)
            // Here the parameter size shadows the draw scope's size, which is why the canvas size
            // is reached through this@Canvas. At density 2, 8 dp starts this edge 16 px left of
            // the right side.
            lineTo(this@Canvas.size.width - size.toPx(), 0f)
            quadraticBezierTo(
                this@Canvas.size.width,
                this@Canvas.size.height / 10,
                this@Canvas.size.width,
                this@Canvas.size.height
            )
            lineTo(this@Canvas.size.width, this@Canvas.size.height)
            close()
        }
        drawPath(path = path, color = color)
    }
}
