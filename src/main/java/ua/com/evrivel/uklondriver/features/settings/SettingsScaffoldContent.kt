/*
 * Lays out the settings screen as a scaffold, with a top bar holding the back action and a
 * full-size, card-coloured surface that holds the settings sections.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.DriverTheme

internal class SettingsScaffoldContent(
    private val onBack: () -> Unit,
    private val fragment: SettingsFragment,
    private val state: SettingsFragment.SettingsSheetState
) {
    @Composable
    operator fun invoke() {
        // The content lambda receives the scaffold's inner padding, which is applied to the
        // surface so the sections do not sit under the top bar.
        Scaffold(
            topBar = { ActionButtonContent(onBack).invoke() },
            content = { padding ->
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    color = DriverTheme.colorsLegacy.backgroundCard,
                ) {
                    SectionContent(fragment, state).invoke()
                }
            }
        )
    }
}
