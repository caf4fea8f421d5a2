/*
 * Bundles the settings screen's event handlers into one value. closeBottomSheet receives another
 * callback as its argument, and openBottomSheet picks the sheet by SheetType.
 */
package ui.settings.sheets

import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

data class Callbacks(
    val onBack: () -> Unit,
    val onThemeClicked: () -> Unit,
    val onSoundsClicked: () -> Unit,
    val onNavigatorClicked: () -> Unit,
    val onQuickAccessClicked: (isEnabled: Boolean) -> Unit,
    val onLanguageChanged: (locale: String) -> Unit,
    val onThemeChanged: (themeId: Int) -> Unit,
    val onNavigatorChanged: (navigator: Navigator) -> Unit,
    val closeBottomSheet: (() -> Unit) -> Unit,
    val openBottomSheet: (SheetType) -> Unit,
    val onPasskeysClicked: () -> Unit,
)
