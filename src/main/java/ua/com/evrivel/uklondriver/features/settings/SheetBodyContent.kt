/*
 * Picks the bottom sheet body from the state's current sheet type and delegates to the matching
 * fragment composable for language, theme or navigator.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SheetBodyContent(
    private val state: SettingsFragment.SettingsSheetState,
    private val fragment: SettingsFragment
) {
    @Composable
    operator fun ColumnScope.invoke() {
        when (state.bottomSheetType) {
            SettingsFragment.BottomSheetType.BOTTOM_SHEET_LANGUAGE -> fragment.ShowLanguagesBottomSheet(state)
            SettingsFragment.BottomSheetType.BOTTOM_SHEET_THEME -> fragment.ShowThemeBottomSheet(state)
            SettingsFragment.BottomSheetType.BOTTOM_SHEET_NAVIGATOR -> fragment.ShowNavigatorBottomSheet(state)
            // No sheet selected: keep a minimal placeholder so the sheet has content
            else -> Spacer(modifier = Modifier.height(1.dp))
        }
    }
}
