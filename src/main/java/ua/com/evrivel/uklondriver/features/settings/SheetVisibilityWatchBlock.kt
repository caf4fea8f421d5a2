/*
 * Streams sheet visibility and reports hidden values to the view model; the initial value is also
 * emitted, so an already hidden sheet triggers one report.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.compose.runtime.snapshotFlow

internal class SheetVisibilityWatchBlock(
    private val state: SettingsFragment.SettingsSheetState,
    private val fragment: SettingsFragment
) {
    suspend operator fun invoke() {
        snapshotFlow(SheetVisibilityProvider(state))
            .collect(SheetVisibilityCollector(fragment))
    }
}
