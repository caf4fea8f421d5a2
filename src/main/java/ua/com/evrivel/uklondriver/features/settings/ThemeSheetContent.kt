/*
 * Renders the theme choices in `uiObject.themeBottomSheetItems` as a scrolling list of titled rows
 * on the main background. A red check marks the row whose position equals the stored selection.
 * Tapping a row closes the sheet through `uiObject` and passes that row's position to the
 * fragment's view model as the new theme.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme4.AppColors
import app.ui.components.Divider
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue
import ua.com.evrivel.uklondriver.features.settings.SettingsFragment.NavigationComponent
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R

class ThemeSheetContent(
    private val uiObject: SettingsFragment.UiObject,
    private val fragment: SettingsFragment
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            LazyColumn(
                modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundMain),
                content = {
                    itemsIndexed(uiObject.themeBottomSheetItems.items) { i, item ->
                        val nc = when (item.position) {
                            // Selection is matched by the item's `position`, not by its list index
                            // or name. If no item's position equals `selected`, no row shows the
                            // check.
                            uiObject.themeBottomSheetItems.selected -> NavigationComponent(
                                R.drawable.ic_check_red_24,
                                AppColors.redLight
                            )

                            else -> NavigationComponent()
                        }
                        // Rows carry only the theme name and the optional check icon. The title is
                        // tinted with the card colour from the legacy palette.
                        TitleValue(
                            titleItem = TitleValueItem(text = item.name, textStyle = TextStyle(color = DriverTheme.colorsLegacy.backgroundCardMid), drawableRightRes = nc.drawableRightRes, drawableRightTint = nc.drawableRightColor),
                            onClick = {
                                uiObject.closeBottomSheet {
                                    // The view model receives the position only through the lambda
                                    // given to `closeBottomSheet`, not directly from the click.
                                    fragment.viewModel.onThemeChanged(item.position)
                                }
                            }
                        )
                        // A divider follows every row except the last, so a single theme draws no
                        // divider at all.
                        if (i != uiObject.themeBottomSheetItems.items.lastIndex) {
                            Divider()
                        }
                    }
                }
            )
        }
    }
}
