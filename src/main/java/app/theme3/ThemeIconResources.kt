/*
 * Maps a dark-mode flag to one drawable resource ID for each of three theme icons; the functions
 * hold no state, so they can be called in any order, and @JvmStatic lets Java call them as static
 * methods.
 */
package app.theme3

/** Drawable resources for the theme icons, chosen by dark or light mode. */
object ThemeIconResources {

    @JvmStatic
    fun getFirstThemeIcon(isDarkTheme: Boolean): Int {
        // A true flag gives the night drawable and false gives the day one; the second and third
        // icon functions follow the same rule.
        return if (isDarkTheme) {
            R.drawable.ic_theme_a_night
        } else {
            R.drawable.ic_theme_a_day
        }
    }

    @JvmStatic
    fun getSecondThemeIcon(isDarkTheme: Boolean): Int {
        return if (isDarkTheme) {
            R.drawable.ic_theme_b_night
        } else {
            R.drawable.ic_theme_b_day
        }
    }

    @JvmStatic
    fun getThirdThemeIcon(isDarkTheme: Boolean): Int {
        return if (isDarkTheme) {
            R.drawable.ic_theme_c_night
        } else {
            R.drawable.ic_theme_c_day
        }
    }
}
