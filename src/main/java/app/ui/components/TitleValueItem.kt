/*
 * Immutable data class holding a required text, an optional value, left and right drawables with
 * tints, styles, colors and an optional nested Tooltip.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme4.AppDimens

/**
 * Only text must be given; minHeight defaults to AppDimens.space10Alt, halfSizeValue to true, and
 * every other property to null.
 */
data class TitleValueItem(
    @DrawableRes val drawableLeftRes: Int? = null,
    val text: String,
    val value: CharSequence? = null,
    val drawableLeftTint: Color? = null,
    @DrawableRes val drawableRightRes: Int? = null,
    val drawableRightTint: Color? = null,
    val valueColor: Color? = null,
    val minHeight: Dp = AppDimens.space10Alt,
    val textStyle: TextStyle? = null,
    val valueStyle: TextStyle? = null,
    val backgroundColor: Color? = null,
    val halfSizeValue: Boolean = true,
    val tooltip: Tooltip? = null,
) {
    /**
     * A value must be passed, though it may be null; callback is optional and defaults to null.
     */
    data class Tooltip(
        val value: String?,
        val callback: (() -> Unit)? = null,
    )
}
