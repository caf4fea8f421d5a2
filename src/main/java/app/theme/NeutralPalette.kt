/*
 * Holds a set of Compose Color values; only neutralShade11 is public, and both semantic color
 * objects use it across many text, surface and icon slots.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object NeutralPalette {
    private val neutralShade2 = Color(0xFF1BB0CE)
    private val neutralShade3 = Color(0xFFB19FE0)
    private val neutralShade4 = Color(0xFF5C74B6)
    private val neutralShade5 = Color(0xFFBB5E88)
    private val neutralShade6 = Color(0xFFCED062)
    private val neutralShade7 = Color(0xFF2EB891)
    private val neutralShade8 = Color(0xFFD5B549)
    private val neutralShade9 = Color(0xFFF99B58)
    private val neutralShade10 = Color(0x00000000)
    val neutralShade11 = Color(0xFF9941BF)
}
