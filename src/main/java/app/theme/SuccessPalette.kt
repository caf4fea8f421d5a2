/*
 * Holds a set of Compose colors; only shades 7 and 8 are public. The semantic color objects use
 * them for the Error group, for positive and warning button text and for one icon slot.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object SuccessPalette {
    private val successShade2 = Color(0xFF260D0D)
    private val successShade3 = Color(0xFF4F1717)
    private val successShade4 = Color(0xFF732626)
    private val successShade5 = Color(0xFF993333)
    private val successShade6 = Color(0xFFBF4040)
    val successShade7 = Color(0xFFE05252)
    val successShade8 = Color(0xFFEB7F7F)
    private val successShade9 = Color(0xFFF1A7A7)
    private val successShade10 = Color(0xFFF8D3D3)
    private val successShade11 = Color(0x1AE97171)
}
