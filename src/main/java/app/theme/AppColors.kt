/*
 * Declares a Compose color-theme contract: implementations must expose two color groups, surface
 * and text, and nested immutable data classes bundle Color values by role. Only Surface and Text
 * are tied to interface properties; no member of AppColors refers to the other nested classes.
 * Because each group is a data class, it compares by value and supports copy, so a theme can
 * derive a variant by replacing single colors.
 */
package app.theme

import androidx.compose.ui.graphics.Color

interface AppColors {
    /**
     * Implementations must provide only surface and text; the other groups are built and kept by
     * the implementations themselves.
     */
    val surface: Surface
    val text: Text

    /**
     * Background repeats several role names found in Surface (sheet, surface, input, state,
     * border) as separate Color fields, so changing one group leaves the other untouched.
     */
    data class Background(
        val start: Color,
        val end: Color,
        val center: Color,
        val accent: BackgroundAccent,
        val positive: BackgroundPositive,
        val neutral: Color,
        val button: BackgroundButton,
        val warning: BackgroundWarning,
        val sheet: Color,
        val surface: Color,
        val input: Color,
        val state: Color,
        val border: Color,
        val wallpaperBase: Color,
        val glassTint: Color,
    ) {
        /**
         * Ordinal names rank shades within a role, and the constructor takes them in order from
         * primary to quaternary, so positional construction must follow that order.
         */
        data class BackgroundAccent(val primary: Color, val secondary: Color, val tertiary: Color, val quaternary: Color)

        data class BackgroundPositive(val primary: Color)

        data class BackgroundButton(
            val primary: Color,
            val secondary: Color,
            val tertiary: Color,
            val quaternary: Color,
            val quinary: Color,
            val senary: Color,
            val septenary: Color,
        )

        data class BackgroundWarning(val primary: Color, val secondary: Color, val tertiary: Color, val quaternary: Color)
    }

    /**
     * Surface nests its card shades in SurfaceCard, while every other field is a single Color.
     */
    data class Surface(
        val surfaceCard: SurfaceCard,
        val sheet: Color,
        val surface: Color,
        val input: Color,
        val selected: Color,
        val state: Color,
        val border: Color,
        val bottomNav: Color,
        val interaction: Color,
        val primary: Color,
        val inverse: Color,
        val button: Color,
        val icon: Color,
    ) {
        data class SurfaceCard(
            val primary: Color,
            val secondary: Color,
            val tertiary: Color,
            val quaternary: Color,
            val quinary: Color,
        )
    }

    data class Error(val primary: Color, val secondary: Color, val tertiary: Color)

    data class Border(val accent: BorderAccent) {
        data class BorderAccent(val primary: Color, val secondary: Color)
    }

    data class Icon(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val quaternary: Color,
        val quinary: Color,
        val senary: Color,
        val septenary: Color,
        val octonary: Color,
        val nonary: Color,
        val decimal: Color,
        val darkNonary: Color,
    )

    data class Effects(val primary: Color)

    data class Divider(val primary: Color)

    /**
     * Every field is a single Color except button, which groups nine button text colors in
     * TextButton.
     */
    data class Text(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val quaternary: Color,
        val quinary: Color,
        val senary: Color,
        val septenary: Color,
        val octonary: Color,
        val nonary: Color,
        val button: TextButton,
        val accent: Color,
        val alert: Color,
    ) {
        /**
         * After six ordinal shades, positive, warning and neutral are named by state; they hold
         * their own values, separate from the Background groups with similar names.
         */
        data class TextButton(
            val primary: Color,
            val secondary: Color,
            val tertiary: Color,
            val quaternary: Color,
            val quinary: Color,
            val senary: Color,
            val positive: Color,
            val warning: Color,
            val neutral: Color,
        )
    }
}
