/*
 * Optional trailing content of a row: a right drawable, its color, and a text value.
 */
package ui.settings.sheets

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class NavigationComponent(
    @DrawableRes val drawableRightRes: Int? = null,
    val drawableRightColor: Color? = null,
    val value: String? = null
)
