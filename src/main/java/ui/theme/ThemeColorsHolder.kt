/*
 * Wraps the given colors in a ThemeSnapshot created lazily on first access.
 */
package ui.theme

import app.theme.AppColors
import app.theme.ThemeSnapshot

class ThemeColorsHolder(
    colors: AppColors,
) {

    private val colorsLazy = lazy { ThemeSnapshot(colors) }
}
