/*
 * Holds the raw palette as Color constants in one object; ColorSchemes picks from it to build the
 * dark and light schemes. Each value is written as 0xAARRGGBB, so a leading FF makes a colour
 * opaque, while shadow, overlay and transparentWhite use a lower alpha byte, and overlay repeats
 * green's low six digits.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

object AppColors {
  val white = Color(0xFFFFFFFF)
  val grey50 = Color(0xFFF2F2F2)
  val grey100 = Color(0xFFE6E7E7)
  val grey150 = Color(0xFFDFDEE3)
  val grey200 = Color(0xFFCFD0D2)
  val grey300 = Color(0xFFACACB2)
  val grey500 = Color(0xFF73757E)
  val grey600 = Color(0xFF5C5E69)
  val grey700 = Color(0xFF454754)
  val grey800 = Color(0xFF33353D)
  val grey850 = Color(0xFF32353E)
  val grey900 = Color(0xFF222426)
  val black = Color(0xFF000000)
  val shadow = Color(0xB3000000)
  val transparentWhite = Color(0x00FFFFFF)
  val amber = Color(0xFFEDC951)
  val yellow = Color(0xFFFFE03B)
  val green = Color(0xFF33CCA1)
  val greenDeep = Color(0xFF2EB891)
  val redLight = Color(0xFFE97171)
  val teal = Color(0xFF1BB0CE)
  val purple = Color(0xFFB19FE0)
  val blue = Color(0xFF5C74B6)
  val pink = Color(0xFFBB5E88)
  val lime = Color(0xFFCED062)
  val mustard = Color(0xFFD5B549)
  val orange = Color(0xFFF99B58)
  val brown = Color(0xFFA1745A)

  // Зелёный с прозрачностью ~12%
  val overlay = Color(0x1F33CCA1)

  val ivory = Color(0xFFFFFFF0)
}
