/*
 * Maps each dialog severity to its background colour. Green and red come from `AppColors`, and
 * yellow comes from the current `DriverTheme` warning colour.
 */
package courier.main.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme4.AppColors
import ui.theme.DriverTheme

enum class DialogColorSchema {
    GREEN, YELLOW, RED;

    /**
     * The getter is read-only composable because the yellow colour depends on the theme, so it can
     * only be read during composition.
     */
    val color: Color
        @Composable
        @ReadOnlyComposable
        get() = when (this) {
            GREEN -> AppColors.green
            YELLOW -> DriverTheme.colorsLegacy.backgroundWarning
            RED -> AppColors.redLight
        }

    @Composable
    @ReadOnlyComposable
    fun color(): Color = color
}
