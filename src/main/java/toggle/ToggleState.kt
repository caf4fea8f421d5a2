/*
 * Holds the text, the background drawable resource ID and the text colour resource ID for one
 * toggle state.
 */
package toggle

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

public data class ToggleState(
  val text: String,
  @DrawableRes val bgColorRes: Int,
  @ColorRes val textColorRes: Int
)
