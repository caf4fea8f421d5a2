/*
 * Copies selected colors from an AppColors and sizes from DesignTokens into fields once, at
 * construction, so later reads return those captured values.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The internal constructor limits creation to this module.
 */
class ThemeSnapshot internal constructor(colors: AppColors) {
    internal val backgroundColor: Color = colors.surface.surfaceCard.primary
    internal val primaryTextColor: Color = colors.text.primary
    internal val secondaryTextColor: Color = colors.text.secondary
    internal val tertiaryTextColor: Color = colors.text.tertiary
    internal val cornerRadius: Dp = DesignTokens.shapes.sm
    internal val borderWidth: Dp = DesignTokens.typography.heading.sm
    internal val iconSize: Dp = DesignTokens.colors.surface.tint.md
    internal val spacing: Dp = DesignTokens.colors.surface.alt.md
}
