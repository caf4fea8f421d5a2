/*
 * Draws the courier settings screen in Jetpack Compose: a modal bottom sheet layout that wraps a
 * scaffold holding a toolbar, a settings list and device details. The screen keeps no state of its
 * own. Everything it shows comes from CourierSettingsUiState, and every user action goes out
 * through SettingsCallbacks. Rows that need a choice call openBottomSheet with a SheetType. The
 * caller then sets bottomSheetType, which picks the sheet content, and bottomSheetState, which
 * shows or hides the sheet. Each sheet row passes its change to closeBottomSheet as a lambda
 * instead of calling the change callback directly.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.BaseToolbar
import app.ui.components.BottomSheet
import components.Divider
import app.ui.components.NavigationConfig
import app.ui.components.TitleDescriptionSmallCheckbox
import app.ui.components.TitleDescriptionSmallCheckboxItem
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import app.domain.Locale2
import locale.stringResource
import locale.stringResourceWithArgs
import ui.settings.sheets.NavigationComponent
import ui.settings.sheets.SettingsCallbacks
import ui.settings.sheets.SheetType
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import ui.theme.DriverTheme
import app.theme4.AppColors
import app.theme4.AppDimens

/**
 * Entry composable for the screen. It takes the full UI state and the callback set. The same
 * uiObject feeds the sheet, the list and the device footer, so a new state object redraws all
 * three.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CourierSettingsScreen(
    uiObject: CourierSettingsUiState,
    callbacks: SettingsCallbacks
) {
    // The sheet background is transparent and has no elevation, so the look of the open sheet
    // comes from the BottomSheet composable inside each branch. Dimming behind the sheet uses
    // AppColors.shadow.
    ModalBottomSheetLayout(
        sheetContent = {
            when (uiObject.bottomSheetType) {
                // The sheet content is chosen from bottomSheetType on every recomposition. Any
                // other type, including a state where no sheet has been requested, falls to the
                // else branch, which draws a 1dp spacer so the sheet slot always has some height.
                SheetType.BOTTOM_SHEET_LANGUAGE ->
                    ShowLanguagesBottomSheet(uiObject, callbacks)

                SheetType.BOTTOM_SHEET_THEME ->
                    ShowThemeBottomSheet(uiObject, callbacks)

                SheetType.BOTTOM_SHEET_NAVIGATOR ->
                    ShowNavigatorBottomSheet(uiObject, callbacks)

                else -> Spacer(modifier = Modifier.height(1.dp))
            }
        },
        sheetState = uiObject.bottomSheetState,
        sheetElevation = AppDimens.spaceNone,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = AppColors.shadow
    ) {
        // The Scaffold passes its inner padding to the Surface through padding(it), which keeps
        // the list from being drawn under the toolbar.
        Scaffold(
            topBar = {
                BaseToolbar(
                    title = stringResource(StringResources.settingsTitle),
                    navigationConfig = NavigationConfig { callbacks.onBack() }
                )
            },
            content = {
                Surface(
                    modifier = Modifier.fillMaxSize().padding(it),
                    color = DriverTheme.colorsLegacy.backgroundMain
                ) {
                    CourierSettingsContent(uiObject, callbacks)
                }
            }
        )
    }
}

/**
 * Lays out the scrollable settings rows above the device footer. Both read the same uiObject.
 */
@Composable
private fun CourierSettingsContent(
    uiObject: CourierSettingsUiState,
    callbacks: SettingsCallbacks
) {
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) makes the list take all height that DeviceInfo does not need. This keeps the
        // footer pinned at the bottom, and the list scrolls on its own when the rows overflow.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // All rows sit inside one item block, so the lazy list treats them as a single entry
            // and does not compose them one by one.
            item {
                // The language row shows the current value from uiObject.language and only asks
                // for the language sheet. No separate click callback is fired first.
                TitleValue(
                    item = TitleValueItem(
                        drawableLeftRes = DrawableIds.icLanguage,
                        text = stringResource(StringResources.languageLabel),
                        value = uiObject.language,
                        drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                        drawableRightRes = DrawableIds.profileArrowIcon
                    ),
                    onClick = { callbacks.openBottomSheet(SheetType.BOTTOM_SHEET_LANGUAGE) }
                )
                // onThemeClicked runs before openBottomSheet, so whatever it does happens before
                // the theme sheet is requested.
                TitleValue(
                    item = TitleValueItem(
                        drawableLeftRes = DrawableIds.icTheme,
                        text = stringResource(StringResources.themeLabel),
                        value = uiObject.theme,
                        drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                        drawableRightRes = DrawableIds.profileArrowIcon
                    ),
                    onClick = {
                        callbacks.onThemeClicked()
                        callbacks.openBottomSheet(SheetType.BOTTOM_SHEET_THEME)
                    }
                )
                // The sounds row has no value and opens no sheet. The whole action is left to
                // onSoundsClicked.
                TitleValue(
                    item = TitleValueItem(
                        drawableLeftRes = DrawableIds.icSounds,
                        text = stringResource(StringResources.soundsLabel),
                        drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                        drawableRightRes = DrawableIds.profileArrowIcon
                    ),
                    onClick = {
                        callbacks.onSoundsClicked()
                    }
                )
                // Like the theme row, it fires onNavigatorClicked first and then requests the
                // navigator sheet.
                TitleValue(
                    item = TitleValueItem(
                        drawableLeftRes = DrawableIds.icNavigator,
                        text = stringResource(StringResources.navigatorLabel),
                        drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                        drawableRightRes = DrawableIds.profileArrowIcon
                    ),
                    onClick = {
                        callbacks.onNavigatorClicked()
                        callbacks.openBottomSheet(SheetType.BOTTOM_SHEET_NAVIGATOR)
                    }
                )
                Spacer(modifier = Modifier.height(AppDimens.space05Alt))
                // The click sends the negated current flag, for example true when the box is
                // unchecked. The checkbox changes only after the caller supplies a new state with
                // the updated isQuickAccessEnabled.
                TitleDescriptionSmallCheckbox(
                    item = TitleDescriptionSmallCheckboxItem(
                        drawableRes = DrawableIds.icQuickAccess,
                        text = stringResource(StringResources.quickAccessTitle),
                        value = stringResource(StringResources.quickAccessDescription),
                        isChecked = uiObject.isQuickAccessEnabled
                    ),
                    onClick = { callbacks.onQuickAccessClicked(!uiObject.isQuickAccessEnabled) }
                )
                // The passkeys row appears only when passkeys are available. Its icon is the "on"
                // one while the passkeys onboarding is still to be shown.
                if (uiObject.passkeyState.isEnabled) {
                    TitleValue(
                        item = TitleValueItem(
                            drawableLeftRes = if (uiObject.passkeyState.isShowOnboarding) DrawableIds.icPasskeyOn else DrawableIds.icPasskeyOff,
                            text = stringResource(StringResources.passkeysLabel)
                        ),
                        onClick = { callbacks.onPasskeysClicked() }
                    )
                }
            }
        }
        // The footer sits outside the LazyColumn, so it stays visible while the list scrolls.
        DeviceInfo(uiObject.deviceName, uiObject.osVersion, uiObject.versionName)
    }
}

/**
 * Shows the device name, the OS version and the app version as three centred lines. All three use
 * the same colour and text size and differ only in padding.
 */
@Composable
private fun DeviceInfo(
    deviceName: String,
    osVersion: String,
    versionName: String
) {
    // Only the first character is title-cased. For example, "pixel 7" becomes "Pixel 7", and an
    // empty name stays empty.
    val deviceNameCapitalized = deviceName.replaceFirstChar { it.titlecase() }
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppDimens.space12,
                top = AppDimens.space22,
                end = AppDimens.space12
            ),
        text = deviceNameCapitalized,
        color = DriverTheme.colorsLegacy.textOnMain,
        fontSize = AppDimens.titleTextSize,
        textAlign = TextAlign.Center
    )
    // The label and the value are both inserted into the shared valueFormat string. The layout of
    // this line therefore comes from that resource, not from this code.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppDimens.space12,
                top = AppDimens.space8,
                end = AppDimens.space12
            ),
        text = stringResourceWithArgs(
            StringResources.valueFormat,
            stringResource(StringResources.osVersionLabel),
            osVersion
        ),
        color = DriverTheme.colorsLegacy.textOnMain,
        fontSize = AppDimens.titleTextSize,
        textAlign = TextAlign.Center
    )
    // Only this last line has bottom padding, which gives the space between the footer and the
    // screen edge.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppDimens.space12,
                top = AppDimens.space8,
                end = AppDimens.space12,
                bottom = AppDimens.space16
            ),
        text = stringResourceWithArgs(
            StringResources.valueFormat,
            stringResource(StringResources.versionLabel),
            versionName
        ),
        color = DriverTheme.colorsLegacy.textOnMain,
        fontSize = AppDimens.titleTextSize,
        textAlign = TextAlign.Center
    )
}

/**
 * Lists the available locales and checks the current one. Nothing is drawn while
 * languageBottomSheetState is null, so the sheet is empty until that state is filled.
 */
@Composable
private fun ShowLanguagesBottomSheet(
    uiObject: CourierSettingsUiState,
    callbacks: SettingsCallbacks
) {
    uiObject.languageBottomSheetState?.let { state ->
        BottomSheet(title = stringResource(StringResources.languagesSheetTitle)) {
            LazyColumn(modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundCard)) {
                // The check mark and its tint come from comparing locale codes. When currentLocale
                // is null, each code is compared with null, so no row with a non-null code is
                // checked.
                itemsIndexed(state.localeList) { index, item ->
                    TitleValue(
                        item = TitleValueItem(
                            text = Locale2.getDisplayName(item),
                            drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                            drawableRightRes = if (item.code == state.currentLocale?.code) DrawableIds.icCheck else null,
                            drawableRightTint = if (item.code == state.currentLocale?.code) AppColors.redLight else null
                        ),
                        onClick = { callbacks.closeBottomSheet { callbacks.onLanguageChanged(item.code) } }
                    )
                    // Dividers go only between rows. The last index is skipped, so no line appears
                    // under the final locale.
                    if (index != state.localeList.lastIndex) Divider()
                }
            }
        }
    }
}

/**
 * Lists navigators from navigatorBottomSheetItems. In that pair, second holds the rows and first
 * is the selected navigator. Each row gets one of three right-side looks.
 */
@Composable
private fun ShowNavigatorBottomSheet(
    uiObject: CourierSettingsUiState,
    callbacks: SettingsCallbacks
) {
    BottomSheet(title = stringResource(StringResources.navigatorSheetTitle)) {
        LazyColumn(modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundCard)) {
            itemsIndexed(uiObject.navigatorBottomSheetItems.second) { index, item ->
                val navigationComponent = when {
                    item.navigator == uiObject.navigatorBottomSheetItems.first -> {
                        NavigationComponent(
                            drawableRightRes = DrawableIds.icCheck,
                            drawableRightColor = AppColors.redLight
                        )
                    }

                    !item.isInstalled -> {
                        NavigationComponent(value = stringResource(StringResources.notInstalledLabel))
                    }

                    else -> {
                        // Installed, unselected navigators show neither a value nor an icon on the
                        // right.
                        NavigationComponent()
                    }
                }
                // valueColor is always red. It only shows on rows that carry the not-installed
                // label, because the other branches set no value.
                TitleValue(
                    item = TitleValueItem(
                        drawableLeftRes = item.navigator.logoRes,
                        text = stringResource(item.navigator.titleRes),
                        value = navigationComponent.value,
                        drawableRightRes = navigationComponent.drawableRightRes,
                        drawableRightTint = navigationComponent.drawableRightColor,
                        valueColor = AppColors.redLight
                    ),
                    onClick = { callbacks.closeBottomSheet { callbacks.onNavigatorChanged(item.navigator) } }
                )
                if (index != uiObject.navigatorBottomSheetItems.second.lastIndex) Divider()
            }
        }
    }
}

/**
 * Lists themes from themeBottomSheetItems. In that pair, second holds the rows and first is the
 * selected position. A tap sends the row's position, not its index in the list.
 */
@Composable
private fun ShowThemeBottomSheet(
    uiObject: CourierSettingsUiState,
    callbacks: SettingsCallbacks
) {
    BottomSheet(title = stringResource(StringResources.themeSheetTitle)) {
        LazyColumn(modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundCard)) {
            // A row is checked when its position equals first. If no position matches, no row
            // shows the check mark.
            itemsIndexed(uiObject.themeBottomSheetItems.second) { index, item ->
                TitleValue(
                    item = TitleValueItem(
                        text = item.name,
                        drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                        drawableRightRes = if (item.position == uiObject.themeBottomSheetItems.first) DrawableIds.icCheck else null,
                        drawableRightTint = if (item.position == uiObject.themeBottomSheetItems.first) AppColors.redLight else null
                    ),
                    onClick = { callbacks.closeBottomSheet { callbacks.onThemeChanged(item.position) } }
                )
                if (index != uiObject.themeBottomSheetItems.second.lastIndex) Divider()
            }
        }
    }
}
