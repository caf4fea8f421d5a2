/*
 * Paint settings the drawing menu sends: a stroke width or a colour.
 */
package app.drawing

sealed class PaintStyle {
    class StrokeWidth(val strokeWidth: Float) : PaintStyle()
    class ColorStyle(val color: Int) : PaintStyle()
}
