/*
 * Declares how bar colours are applied. Implementers set the status bar and the navigation bar
 * separately, and setSystemBarsColor applies one colour to both, status bar first. Its defaults
 * choose dark icons from luminance, enforce navigation bar contrast, and pass the scrim transform
 * on to each bar.
 */
package ui.systembars

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

/** Darkens a bar colour behind light icons: a 30% black scrim laid over it. */
private val barContentScrimColorProvider: (Color) -> Color = { Color.Black.copy(alpha = 0.3f).compositeOver(it) }

@Stable
interface SystemBarsStyle {
    /**
     * White has luminance 1, so darkIcons defaults to true; black has 0, which gives light icons.
     */
    fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        isNavigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = barContentScrimColorProvider
    ) {
        setStatusBarColor(
            color = color,
            darkIcons = darkIcons,
            transformColorForLightContent = transformColorForLightContent
        )

        setNavigationBarColor(
            color = color,
            darkIcons = darkIcons,
            navigationBarContrastEnforced = isNavigationBarContrastEnforced,
            transformColorForLightContent = transformColorForLightContent
        )
    }

    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    )

    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    )
}
