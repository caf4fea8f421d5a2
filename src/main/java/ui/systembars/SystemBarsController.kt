package ui.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

/**
 * A simple controller to manage the status bar and navigation bar colors.
 *
 * @property view The view to use for accessing the window insets controller.
 * @property window The window to use for accessing the status bar and navigation bar.
 */
class SystemBarsController(
    private val view: View,
    private val window: Window?,
) : SystemBarsStyle {

    /**
     * Null when window is null, so every icon setter then does nothing.
     */
    private val insetsController =
        window?.let {
            WindowCompat.getInsetsController(it, view)
        }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        setStatusBarIconsDark(darkIcons)
        // Icons are set first, so the transform runs only when dark icons were requested but the
        // light-appearance flag does not read back as true.
        window?.statusBarColor = if (darkIcons && insetsController?.isAppearanceLightStatusBars != true) {
            transformColorForLightContent(color).toArgb()
        } else color.toArgb()
    }

    fun setStatusBarIconsDark(isDark: Boolean) {
        insetsController?.isAppearanceLightStatusBars = isDark
    }

    fun setNavigationBarIconsDark(isDark: Boolean) {
        insetsController?.isAppearanceLightNavigationBars = isDark
    }

    fun setNavigationBarContrastEnforced(value: Boolean) {
        // isNavigationBarContrastEnforced exists only from API 29 (Q); on older versions the value
        // is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = value
        }
    }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        setNavigationBarIconsDark(darkIcons)
        setNavigationBarContrastEnforced(navigationBarContrastEnforced)
        // Same rule as the status bar: the transform applies only if the dark-icon flag set above
        // did not read back as true.
        window?.navigationBarColor =
            if (darkIcons && insetsController?.isAppearanceLightNavigationBars != true) {
                transformColorForLightContent(color).toArgb()
            } else color.toArgb()
    }
}
