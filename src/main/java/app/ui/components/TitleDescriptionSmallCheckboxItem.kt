/*
 * Holds the data for one small checkbox row: an optional icon, text, a value string, a minimum
 * height and a checked state.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import app.theme4.AppDimens

data class TitleDescriptionSmallCheckboxItem(
  @DrawableRes val drawableRes: Int? = null,
  val text: String,
  val value: String = "",

  val minHeight: Dp = AppDimens.space64,
  val isChecked: Boolean = false
)
