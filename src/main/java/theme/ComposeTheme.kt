package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ui.theme.LocalColors
import ui.theme.LocalTypography

@Composable
fun ComposeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    applySystemBars: Boolean = true,
    content: @Composable (Boolean) -> Unit,
) = ui.theme.ComposeTheme(darkTheme, applySystemBars, content)

/** The app's theme for a screen; the screens' own banners are shown by the screens. */
@Composable
fun AppTheme(displayUnleashBanner: Boolean = true, content: @Composable (Boolean) -> Unit) = ComposeTheme(content = content)

@Composable
fun DriverThemeContent(content: @Composable (Boolean) -> Unit) = ComposeTheme(content = content)

@Composable
fun UklonDriverTheme(content: @Composable (Boolean) -> Unit) = ComposeTheme(content = content)

/** The colors and type of the theme that [ComposeTheme] provides. */
object AppTheme {
    val colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
