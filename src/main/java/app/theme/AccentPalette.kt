/*
 * Holds accent colors as Compose Color values written as 0xAARRGGBB; only shades 2, 6 and 11 are
 * public.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object AccentPalette {
    val accentShade2 = Color(0xFF33CCA1)
    private val accentShade3 = Color(0xFF0A2925)
    private val accentShade4 = Color(0xFF145249)
    private val accentShade5 = Color(0xFF1E7B6A)
    val accentShade6 = Color(0xFF28A489)
    private val accentShade7 = Color(0xFF5CD6B4)
    private val accentShade8 = Color(0xFF85E0C7)
    private val accentShade9 = Color(0xFFADEBD9)
    private val accentShade10 = Color(0xFFD6F5EC)
    /**
     * Same RGB as accentShade2, with alpha byte 0x1F for a translucent tint.
     */
    val accentShade11 = Color(0x1F33CCA1)
    private val accentShade12 = Color(0x6633CCA1)
}
