/*
 * Composable that draws the fragment's SettingsScreen and passes onFinish as its finish callback.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.compose.runtime.Composable

internal class SettingsSheetContent(
    private val fragment: SettingsFragment,
    private val onFinish: () -> Unit
) {
    @Composable
    operator fun invoke(visible: Boolean) {
        fragment.SettingsScreen(onFinish)
    }
}
