/*
 * Holds one immutable snapshot of the courier settings screen: the displayed language, theme and
 * device strings, the quick-access flag, which bottom sheet is open together with its Compose
 * sheet state, and the items each sheet lists.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings

import androidx.compose.material.ModalBottomSheetState
import app.domain.Locale2
import ui.settings.sheets.SheetType
import app.theme5.Theme
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings.CourierSettingsViewModel.NavigationItem

/**
 * A second name for the same type, so the two names can be used interchangeably.
 */
typealias CourierSettingsUiState = UiObject

data class UiObject(
    val language: String,
    val theme: String,
    val isQuickAccessEnabled: Boolean,
    val versionName: String,
    val deviceName: String,
    val osVersion: String,
    val bottomSheetType: SheetType?,
    val bottomSheetState: ModalBottomSheetState,
    val languageBottomSheetState: LanguageBottomSheetState?,
    val themeBottomSheetItems: Pair<Int, List<Theme>>,
    val navigatorBottomSheetItems: Pair<Navigator, List<NavigationItem>>,
    val passkeyState: PasskeyState
) {
    /**
     * currentLocale is nullable, so a language sheet can carry its locale list with no current
     * locale set.
     */
    data class LanguageBottomSheetState(
        val localeList: List<Locale2>,
        val currentLocale: Locale2?
    )

    data class PasskeyState(
        val isEnabled: Boolean,
        val isShowOnboarding: Boolean
    )
}
