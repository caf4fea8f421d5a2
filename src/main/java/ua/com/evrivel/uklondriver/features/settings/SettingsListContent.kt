/*
 * Draws the navigator settings row with a location icon, a label and the current navigator name
 * taken from the sheet state; clicking it runs NavigatorItemAction.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.compose.runtime.Composable
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue
import locale.stringResource
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R

internal class SettingsListContent(
    private val state: SettingsFragment.SettingsSheetState,
    private val fragment: SettingsFragment
) {
    @Composable
    operator fun invoke() {
        TitleValue(
            item = TitleValueItem(
                drawableLeftRes = R.drawable.ic_location,
                text = stringResource(R.string.settings_navigator),
                value = stringResource(state.navigatorNameResId),
                drawableLeftTint = DriverTheme.colorsLegacy.textOnMain
            ),
            onClick = NavigatorItemAction(fragment, state)
        )
    }
}
