/*
 * Exposes the composition's current color scheme and typography, read from LocalExtraColors and
 * LocalDimens. The non-legacy properties and getter functions return the same legacy values.
 */
package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme4.AppColorScheme
import app.theme4.LegacyTypography

object DriverTheme {

    val colorsLegacy: AppColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalExtraColors.current

    val typographyLegacy: LegacyTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalDimens.current

    val colors: AppColorScheme
        @Composable
        @ReadOnlyComposable
        get() = colorsLegacy

    val typography: LegacyTypography
        @Composable
        @ReadOnlyComposable
        get() = typographyLegacy

    /**
     * The JvmName annotations give these functions JVM names that do not clash with the getters
     * Kotlin generates for the properties of the same names.
     */
    @Composable
    @ReadOnlyComposable
    @JvmName("colorsLegacyOf")
    fun getColorsLegacy(): AppColorScheme = colorsLegacy

    @Composable
    @ReadOnlyComposable
    @JvmName("colorsOf")
    fun getColors(): AppColorScheme = colorsLegacy

    @Composable
    @ReadOnlyComposable
    @JvmName("typographyLegacyOf")
    fun getTypographyLegacy(): LegacyTypography = typographyLegacy
}
