/*
 * Renders the "about service" screen as a lazy list inside a scaffold, wrapped in a modal bottom
 * sheet that collects feedback. AboutServiceScreen reads the view-model ViewState and forwards
 * every user action to the matching lambda in Callbacks, so this file holds no state of its own.
 * The list is built by three LazyListScope extensions in a fixed order: main help info, social
 * networks, then legal info. Opening and closing the sheet is driven only by the callbacks and the
 * ModalBottomSheetState passed in by the caller.
 */
package ua.com.evrivel.uklondriver.features.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import about.service.AboutServiceLambdas
import app.ui.components.BannerButtonState
import components.BaseToolbar
import app.ui.components.BottomSheet
import components.Divider
import app.ui.components.DriverButton
import app.ui.components.NavigationConfig
import app.ui.components.TitleDescriptionSmall
import app.ui.components.TitleDescriptionSmallItem
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import locale.stringResource
import ui.theme.DriverTheme
import app.theme4.AppColors
import app.theme4.AppDimens
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.BottomSheetViewState
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.DemoOnboardingConfig
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.HelpMainInfo
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.LegalInfo
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.SocialNetwork

/**
 * Stateless entry point: the caller owns bottomSheetState and viewState, and each click here is
 * routed to a field of callbacks, for example the back arrow to onBackPressed and the main-info
 * footer row to openBottomSheet.
 */
@ExperimentalMaterialApi
@Composable
fun AboutServiceScreen(
    viewState: AboutServiceViewModel.ViewState,
    bottomSheetState: ModalBottomSheetState,
    callbacks: Callbacks,
) {
    // The sheet content is composed from viewState.bottomSheetViewState on every recomposition,
    // even while hidden, so picked items stay in sync with the view model. Zero elevation and a
    // transparent sheet background leave the look to BottomSheet, and the scrim dims the screen
    // behind it.
    ModalBottomSheetLayout(
        sheetContent = {
            showFeedbackBottomSheet(
                viewState = viewState.bottomSheetViewState,
                onItemPicked = callbacks.onFeedbackItemPicked,
                onClose = callbacks.closeBottomSheet,
            )
        },
        sheetState = bottomSheetState,
        sheetElevation = AppDimens.spaceNone,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = AppColors.shadow,
    ) {
        // The scaffold padding is applied to the Surface below so that list content starts under
        // the toolbar and is not hidden by it.
        Scaffold(
            topBar = {
                BaseToolbar(
                    title = stringResource(R.string.aboutEvrivelService),
                    navigationConfig = NavigationConfig(
                        callback = { callbacks.onBackPressed() },
                    ),
                )
            },
        ) { padding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                color = DriverTheme.colorsLegacy.backgroundCard,
            ) {
                // The call order sets the visual order of sections; each helper appends its own
                // items to this single LazyColumn.
                LazyColumn {
                    addMainInfoItems(
                        list = viewState.helpMainInfoList,
                        onItemClick = callbacks.onMainInfoClicked,
                        onFooterClick = callbacks.openBottomSheet,
                        onHeaderClick = callbacks.startDemoClicked,
                        demoOnboardingConfig = viewState.demoOnboardingConfig,
                    )

                    addInfoItems(
                        list = viewState.socialNetworksList,
                        onItemClick = callbacks.onSocialNetworkClicked,
                    )

                    addServiceItems(
                        services = viewState.legalInfoList,
                        onServiceClick = callbacks.onLegalInfoClicked,
                    )
                }
            }
        }
    }
}

/**
 * Adds one list item whose content is the shared lambda item1Lambda; it heads the main info
 * section.
 */
private fun LazyListScope.addHeaderItem() {
    item(content = AboutServiceLambdas.item1Lambda)
}

/**
 * Adds the item2Lambda item, which addInfoItems places before the social network rows.
 */
private fun LazyListScope.addInfoFooterItem() {
    item(content = AboutServiceLambdas.item2Lambda)
}

/**
 * Builds the first section: the header item, an optional demo row, one row per HelpMainInfo, then
 * a closing row that opens the feedback sheet. The header and closing row are added even when the
 * list is empty.
 */
private fun LazyListScope.addMainInfoItems(
    list: List<HelpMainInfo>,
    onItemClick: (HelpMainInfo) -> Unit,
    onFooterClick: () -> Unit,
    onHeaderClick: () -> Unit,
    demoOnboardingConfig: DemoOnboardingConfig,
) {
    addHeaderItem()

    // The demo row appears only when the config asks for it, and its badge is a separate flag, so
    // the row can show with or without a badge.
    if (demoOnboardingConfig.isNeedToShow) {
        item {
            TitleDescriptionSmall(
                item = TitleDescriptionSmallItem(
                    drawableRes = R.drawable.ic_screen,
                    text = stringResource(R.string.demoTitleTxt),
                    value = stringResource(R.string.demoBodyTxt),
                    isShowDivider = true,
                    background = DriverTheme.colorsLegacy.backgroundMain,
                    showBadge = demoOnboardingConfig.isBadgeNeeded,
                    originalIconSize = true,
                ),
                onClick = { onHeaderClick() },
            )
        }
    }

    // Keys come from item.type; LazyColumn requires unique keys, so two entries with the same type
    // would make composition fail.
    if (list.isNotEmpty()) {
        items(
            items = list,
            key = { it.type },
        ) { item ->
            TitleDescriptionSmall(
                item = TitleDescriptionSmallItem(
                    drawableRes = item.drawableResId,
                    drawableColor = AppColors.redLight,
                    text = stringResource(item.titleResId),
                    value = stringResource(item.valueResId),
                    isShowDivider = true,
                    background = DriverTheme.colorsLegacy.backgroundMain,
                ),
                onClick = { onItemClick(item) },
            )
        }
    }

    // This closing row has no divider because it ends the section, and its click goes to
    // onFooterClick, which the screen wires to openBottomSheet.
    item {
        TitleDescriptionSmall(
            item = TitleDescriptionSmallItem(
                drawableRes = R.drawable.ic_hellochat,
                drawableColor = AppColors.redLight,
                text = stringResource(R.string.otherTxt),
                value = stringResource(R.string.outAboutAppTxt),
                isShowDivider = false,
                background = DriverTheme.colorsLegacy.backgroundMain,
            ),
            onClick = { onFooterClick() },
        )
    }
}

/**
 * Draws the feedback list with a send button under it; picking an item and pressing the button are
 * reported separately through onItemPicked and onClose.
 */
@Suppress("LongMethod")
@Composable
private fun showFeedbackBottomSheet(
    viewState: AboutServiceViewModel.BottomSheetViewState,
    onItemPicked: (BottomSheetViewState.FeedbackItem) -> Unit,
    onClose: () -> Unit,
) = BottomSheet(
    title = stringResource(R.string.sendFeedbackTxt),
) {
    Column(
        modifier = Modifier.background(DriverTheme.colorsLegacy.backgroundMain),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn {
            // For a picked item the pair gives a checkmark tinted redLight on the right; otherwise
            // both are null and TitleValueItem gets no right icon or tint.
            itemsIndexed(items = viewState.feedbackItems) { index, item ->
                val (drawableRes, drawableColor) = if (item.isItemPicked) {
                    R.drawable.ic_checkmark to AppColors.redLight
                } else {
                    null to null
                }

                TitleValue(
                    item = TitleValueItem(
                        text = stringResource(item.feedbackType.resId),
                        drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                        drawableRightRes = drawableRes,
                        drawableRightTint = drawableColor,
                    ),
                    onClick = {
                        onItemPicked(item)
                    },
                )

                // Dividers go only between rows: with three items, indices 0 and 1 get a divider
                // and index 2, the last index, does not.
                if (index != viewState.feedbackItems.lastIndex) {
                    Divider()
                }
            }
        }
        // The button stays disabled until isButtonActive is true, and pressing it calls onClose,
        // not a separate send callback.
        DriverButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.space12),
            state = BannerButtonState(
                text = stringResource(R.string.sendFeedbackTxt),
                onClick = onClose,
                enabled = viewState.isButtonActive,
            ),
        )
    }
}

/**
 * Adds the social network section only when the list has entries, so an empty list also drops the
 * item2Lambda item above it.
 */
private fun LazyListScope.addInfoItems(
    list: List<SocialNetwork>,
    onItemClick: (SocialNetwork) -> Unit,
) {
    if (!list.isNullOrEmpty()) {
        addInfoFooterItem()

        // Rows are keyed by item.type, which must be unique, and showDivider is false only for the
        // last row, as in the feedback sheet.
        itemsIndexed(
            items = list,
            key = { _, item -> item.type },
        ) { index, item ->
            TitleValue(
                item = TitleValueItem(
                    drawableLeftRes = item.drawableResId,
                    text = stringResource(item.textResId),
                ),
                showDivider = index != list.lastIndex,
                onClick = { onItemClick(item) },
            )
        }
    }
}

/**
 * Adds the legal info section after the social networks, skipped entirely with its item3Lambda
 * heading when services is empty.
 */
private fun LazyListScope.addServiceItems(
    services: List<LegalInfo>,
    onServiceClick: (LegalInfo) -> Unit,
) {
    if (services.isNotEmpty()) {
        item(content = AboutServiceLambdas.item3Lambda)

        // Each legal row shows only its title text with no left icon, keyed by type; for two
        // entries only index 0 gets a divider.
        itemsIndexed(
            items = services,
            key = { _, item -> item.type },
        ) { index, item ->
            TitleValue(
                item = TitleValueItem(
                    text = stringResource(item.titleResId),
                ),
                showDivider = index != services.lastIndex,
                onClick = { onServiceClick(item) },
            )
        }
    }
}
