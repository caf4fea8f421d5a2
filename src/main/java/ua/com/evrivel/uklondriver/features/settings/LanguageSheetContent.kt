/*
 * Renders the navigator choices in `uiObject.navigatorBottomSheetItems` as a scrolling list on the
 * main background. Each row shows the navigator's logo and title, plus one of two markers: "not
 * installed" text, or a red check on the selected navigator. Tapping a row closes the sheet
 * through `uiObject` and hands the chosen navigator to the fragment's view model.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme4.AppColors
import app.ui.components.Divider
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue
import locale.stringResource
import ua.com.evrivel.uklondriver.features.settings.SettingsFragment.NavigationComponent
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R

class LanguageSheetContent(
    private val uiObject: SettingsFragment.UiObject,
    private val fragment: SettingsFragment
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            LazyColumn(
                modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundMain),
                content = {
                    itemsIndexed(uiObject.navigatorBottomSheetItems.items) { i, item ->
                        val nc = when {
                            // This branch is tested first, so an uninstalled navigator shows only
                            // the "not installed" text and never the check, even when it equals
                            // `selected`.
                            !item.isInstalled -> NavigationComponent(
                                value3 = stringResource(R.string.not_installed)
                            )

                            // Only installed navigators reach this branch, so the check marks the
                            // selected navigator only when it is installed; any other installed
                            // row gets an empty `NavigationComponent`.
                            item.navigator == uiObject.navigatorBottomSheetItems.selected -> NavigationComponent(
                                R.drawable.ic_check_red_24,
                                AppColors.redLight
                            )

                            else -> NavigationComponent()
                        }
                        // The value text and right drawable come from `nc`, so each row shows at
                        // most one of the two markers.
                        TitleValue(
                            titleItem = TitleValueItem(item.navigator.logoRes, stringResource(item.navigator.titleRes), nc.value3, drawableRightRes = nc.drawableRightRes, drawableRightTint = nc.drawableRightColor, valueColor = AppColors.redLight),
                            onClick = {
                                uiObject.closeBottomSheet {
                                    // The new navigator reaches the view model only through the
                                    // lambda given to `closeBottomSheet`, not directly from the
                                    // click.
                                    fragment.viewModel.onNavigatorChanged(item.navigator)
                                }
                            }
                        )
                        // Dividers go only between rows. For example, three items get dividers
                        // after indices 0 and 1, and an empty list draws nothing.
                        if (i != uiObject.navigatorBottomSheetItems.items.lastIndex) {
                            Divider()
                        }
                    }
                }
            )
        }
    }
}
