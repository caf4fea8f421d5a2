/*
 * Composable wrapper that renders the fragment's Settings content for the given sheet state.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.compose.runtime.Composable

internal class SectionContent(
    private val fragment: SettingsFragment,
    private val state: SettingsFragment.SettingsSheetState
) {
    @Composable
    operator fun invoke() {
        fragment.Settings(state)
    }
}
