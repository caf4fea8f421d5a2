/*
 * Wraps the Material Switch with app color defaults. Checked uses a green thumb on a translucent
 * green track, unchecked uses a white thumb on a dark card track, and the disabled unchecked state
 * uses the card text color.
 */
package app.ui.components

import app.theme4.AppColors
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.DriverTheme

@Composable
fun DriverSwitch(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (enabled: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    colors: SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = AppColors.green,
        checkedTrackColor = AppColors.green,
        checkedTrackAlpha = 0.4f,
        uncheckedThumbColor = AppColors.white,
        uncheckedTrackColor = DriverTheme.colorsLegacy.backgroundCardDark,
        uncheckedTrackAlpha = 1f,
        disabledUncheckedTrackColor = DriverTheme.colorsLegacy.textOnCard,
        disabledUncheckedThumbColor = DriverTheme.colorsLegacy.textOnCard,
    ),
) {
    // Passing colors replaces the whole default set. The switch only shows what checked holds, so
    // callers must update it from onCheckedChange.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    )
}
