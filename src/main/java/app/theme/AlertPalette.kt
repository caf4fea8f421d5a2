/*
 * Holds alert colors as 0xAARRGGBB Compose values; the public shades feed the warning, text and
 * icon slots of both semantic color objects.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object AlertPalette {
    val alertShade2 = Color(0xFFFFE03B)
    private val alertShade3 = Color(0xFF332700)
    private val alertShade4 = Color(0xFF664E00)
    val alertShade5 = Color(0xFF997500)
    val alertShade6 = Color(0xFFB89214)
    val alertShade7 = Color(0xFFE5B619)
    private val alertShade8 = Color(0xFFFFE766)
    private val alertShade9 = Color(0xFFFFEF99)
    private val alertShade10 = Color(0xFFFFF7CC)
    /**
     * The RGB of alertShade2 at alpha 0x1A.
     */
    val alertShade11 = Color(0x1AFFE03B)
}
