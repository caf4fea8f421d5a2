/*
 * Reads bottom sheet visibility; it runs inside snapshotFlow, so the read is tracked.
 */
package ua.com.evrivel.uklondriver.features.settings

internal class SheetVisibilityProvider(private val state: SettingsFragment.SettingsSheetState) : () -> Boolean {
    override fun invoke(): Boolean = state.bottomSheetState.isVisible
}
