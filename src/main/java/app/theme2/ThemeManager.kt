/*
 * Maps the integer theme codes to AppCompat night modes, to a dark-or-light answer and to short
 * names. Code 2 is resolved by reading the night flag from the context's current configuration.
 * Codes outside 0 to 2 count as night in setNightMode and isDarkTheme, but themeCodeName gives
 * them an empty name.
 */
package app.theme2

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

// Theme codes: 0 = night, 1 = day, 2 = follow system.
object ThemeManager {

    fun setNightMode(mode: Int) {
        when (mode) {
            0 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            1 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            2 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            else -> {
                // An unknown code falls back to night, the same way isDarkTheme treats it.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }

    fun isDarkTheme(context: Context, themeCode: Int): Boolean {
        return when (themeCode) {
            0 -> true
            1 -> false
            2 -> isSystemInNightMode(context)
            else -> true
        }
    }

    private fun isSystemInNightMode(context: Context): Boolean {
        val nightMode = context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        // Only an explicit day flag counts as light, so an undefined night flag reads as dark.
        return nightMode != Configuration.UI_MODE_NIGHT_NO
    }

    fun describeSystemTheme(context: Context): String {
        val nightMode = context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        return when (nightMode) {
            Configuration.UI_MODE_NIGHT_NO -> "day"
            else -> "night"
        }
    }

    fun themeCodeName(currentThemeCode: Int): String = when (currentThemeCode) {
        0 -> "night"
        1 -> "day"
        2 -> "system"
        else -> ""
    }
}
