/*
 * Renders the language picker in the settings bottom sheet as a scrolling list, with one row per
 * available language. Each row shows the language's display name and marks only the selected one
 * with a check. Tapping a row asks the shared sheet state to close the sheet and hands it the
 * language change as the action to run.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.domain.Locale2
import app.theme4.AppColors
import app.ui.components.Divider
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R

internal class LanguagesBottomSheetContent(
    private val state: SettingsFragment.SettingsSheetState,
    private val fragment: SettingsFragment
) {
    @Composable
    fun ColumnScope.invoke() {
        LazyColumn(
            modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundMain)
        ) {
            // Both the language list and the current selection come from the shared sheet state
            // that the fragment holds.
            val languages = state.languageBottomSheetState.languages

            itemsIndexed(languages) { index, language ->
                val (iconRes, iconTint) = transform(language, state.languageBottomSheetState.selected)

                TitleValue(
                    item = TitleValueItem(
                        text = Locale2.getDisplayName(language),
                        drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                        drawableRightRes = iconRes,
                        drawableRightTint = iconTint
                    ),
                    onClick = {
                        state.closeBottomSheet {
                            // Only the language code goes to the view model, not the whole
                            // Locale2.
                            fragment.viewModel.onLanguageChanged(language.code)
                        }
                    }
                )

                // Dividers go only between rows: with three languages, rows 0 and 1 get one and
                // row 2 (lastIndex) does not.
                if (index != state.languageBottomSheetState.languages.lastIndex) {
                    Divider()
                }
            }
        }
    }

    // Check mark icon and tint for the currently selected language only
    private fun transform(language: Locale2, currentLanguage: Locale2?): Pair<Int?, Color?> =
        if (language.code == currentLanguage?.code) R.drawable.ic_check to AppColors.redLight
        else null to null
}
