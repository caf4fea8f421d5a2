/*
 * Holds the data for a toggle row: an optional icon, text, a value and toggle settings, with a
 * default minimum height.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp

data class TitleDescriptionSmallToggleItem(
    @DrawableRes
    val drawableRes: Int? = null,
    val text: String,
    val value: ValueConfig = ValueConfig(),
    val minHeight: Dp = app.theme4.AppDimens.space64,
    val toggleConfig: ToggleConfig,
)
