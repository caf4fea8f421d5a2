/*
 * Holds the base colors as 0xAARRGGBB Compose values; the order of declaration does not follow the
 * shade numbers.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object BasePalette {
    val baseShade1 = Color(0xFF33353D)
    val baseShade9 = Color(0xFFE6E7E7)
    val baseShade8 = Color(0xFFCFD0D2)
    val baseShade7 = Color(0xFFACACB2)
    val baseShade4 = Color(0xFF454754)
    val baseShade3 = Color(0xFF222426)
    /**
     * Shades 12, 13, 14 and 16 reuse the RGB of baseShade3 with alphas F2, BF, 1A and 40.
     */
    val baseShade14 = Color(0x1A222426)
    val baseShade13 = Color(0xBF222426)
    val baseShade12 = Color(0xF2222426)
    val baseShade6 = Color(0xFF73757E)
    val baseShade5 = Color(0xFF5C5E69)
    val baseShade10 = Color(0xFFF2F2F2)
    val baseShade15 = Color(0xFF2A2B32)
    val baseShade11 = Color(0xFFFFFFFF)
    private val baseShade16 = Color(0x40222426)
}
