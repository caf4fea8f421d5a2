/*
 * Supplies colors, an extra color scheme, dimensions and typography to Compose content through
 * static composition locals. ComposeTheme picks the dark or light pair from darkTheme and can
 * optionally tint the system bars. Each local defaults to its dark value, so it still resolves
 * when content reads it outside ComposeTheme.
 */
package ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import designsystem.BaseColors
import app.theme4.ColorSchemes
import app.theme4.LegacyTypography
import app.theme.AppColors
import app.theme.DarkSemanticColors
import app.theme.LightSemanticColors

/**
 * With static locals, providing a new value recomposes the whole content subtree instead of
 * tracking the individual readers.
 */
val LocalColors = staticCompositionLocalOf<AppColors> { DarkSemanticColors }
val LocalExtraColors = staticCompositionLocalOf { ColorSchemes.darkScheme() }
val LocalDimens = staticCompositionLocalOf { LegacyTypography }
val LocalTypography = staticCompositionLocalOf { DriverTypography }
val LocalCurrentTheme = staticCompositionLocalOf { ThemeColorsHolder(DarkSemanticColors) }

@Composable
fun ComposeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    applySystemBars: Boolean = true,
    content: @Composable (Boolean) -> Unit
) {
    if (applySystemBars) {
        // The bar color is set again on every composition while applySystemBars is true.
        rememberSystemUiController().setSystemBarsColor(
            color = backgroundColor(darkTheme)
        )
    }

    val (colors, colorScheme) = if (darkTheme) {
        DarkSemanticColors to ColorSchemes.darkScheme()
    } else {
        LightSemanticColors to ColorSchemes.lightScheme()
    }

    CompositionLocalProvider(
        LocalColors provides colors,
        LocalExtraColors provides colorScheme,
        LocalDimens provides LegacyTypography,
        LocalTypography provides DriverTypography,
        LocalCurrentTheme provides ThemeColorsHolder(colors)
    ) {
        // The lambda receives the resolved dark flag, so callers can branch without calling
        // isSystemInDarkTheme themselves.
        content(darkTheme)
    }
}

/**
 * Dark gives greyLight. Light gives amber below API 23 (M) and blueMid on API 23 and above.
 */
private fun backgroundColor(isDark: Boolean) =
    if (isDark) BaseColors.greyLight
    else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) BaseColors.amber
    else BaseColors.blueMid
