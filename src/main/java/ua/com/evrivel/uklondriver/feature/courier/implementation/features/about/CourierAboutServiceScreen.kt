/*
 * Renders the courier about-service screen: a scaffold whose toolbar's back action calls
 * onBackPressed, over a lazy list built from three lists in the view state. The sections are
 * always added in a fixed order: main info, then social networks, then legal info. Each section
 * adds a header and one row per entry, but only when its list has entries, so an empty list leaves
 * no stray header. A tapped row hands its own entry back through the callback for that section.
 * The screen keeps no state of its own and rebuilds the list from viewState on each recomposition.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.about

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme4.AppColors
import app.theme4.AppDimens
import components.BaseToolbar
import app.ui.components.NavigationConfig
import app.ui.components.TitleDescriptionSmallItem
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import app.ui.components.TitleDescriptionSmall
import locale.stringResource
import strings.StringRes
import ui.theme.DriverTheme

/**
 * Stateless entry point: everything shown comes from viewState, and every user action leaves
 * through one of the four callbacks.
 */
@Composable
fun CourierAboutServiceScreen(
    viewState: AboutScreen.ViewState,
    onMainInfoClicked: (AboutScreen.HelpMainInfo) -> Unit,
    onSocialNetworkClicked: (AboutScreen.SocialNetwork) -> Unit,
    onLegalInfoClicked: (AboutScreen.LegalInfo) -> Unit,
    onBackPressed: () -> Unit,
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(StringRes.courier_about_service_toolbar),
                navigationConfig = NavigationConfig(callback = { onBackPressed() }),
            )
        },
    ) { padding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            color = DriverTheme.colorsLegacy.backgroundMain,
        ) {
            // The order of these three calls is the order of the sections on screen.
            LazyColumn {
                mainInfoItems(
                    mainInfos = viewState.helpMainInfoList,
                    onMainInfoClicked = onMainInfoClicked,
                )
                socialNetworkItems(
                    socialNetworks = viewState.socialNetworksList,
                    onSocialNetworkClicked = onSocialNetworkClicked,
                )
                legalInfoItems(
                    legalInfos = viewState.legalInfoList,
                    onLegalInfoClicked = onLegalInfoClicked,
                )
            }
        }
    }
}

private fun LazyListScope.mainInfoHeader() {
    item {
        CourierAboutMainInfo()
    }
}

private fun LazyListScope.socialNetworkHeader() {
    item {
        SocialNetworkInfo()
    }
}

private fun LazyListScope.mainInfoItems(
    mainInfos: List<AboutScreen.HelpMainInfo>,
    onMainInfoClicked: (AboutScreen.HelpMainInfo) -> Unit,
) {
    // Skipping the whole block on an empty list keeps the header from showing above zero rows.
    if (mainInfos.isNotEmpty()) {
        mainInfoHeader()
        // Rows are keyed by type, so a row keeps its item state when the list reorders. Two
        // entries with the same type in this list would break the rule that lazy list keys are
        // unique, and Compose throws on that. Unlike the other two sections, every row here draws
        // a divider, the last one included.
        items(mainInfos, key = { it.type }) { item ->
            TitleDescriptionSmallItem(
                drawableRes = item.drawableResId,
                drawableColor = AppColors.redLight,
                text = stringResource(item.titleResId),
                value = stringResource(item.valueResId),
                isShowDivider = true,
                textColor = DriverTheme.colorsLegacy.textOnMain,
            ).let { data -> TitleDescriptionSmall(item = data) { onMainInfoClicked(item) } }
        }
    }
}

private fun LazyListScope.socialNetworkItems(
    socialNetworks: List<AboutScreen.SocialNetwork>,
    onSocialNetworkClicked: (AboutScreen.SocialNetwork) -> Unit,
) {
    // The header and rows appear only when the list has at least one entry.
    if (!socialNetworks.isNullOrEmpty()) {
        socialNetworkHeader()
        // The divider is left off only the final row. With three entries, indexes 0 and 1 draw one
        // and index 2, equal to lastIndex, does not.
        itemsIndexed(socialNetworks, key = { _, item -> item.type }) { index, item ->
            TitleValue(
                item = TitleValueItem(
                    drawableLeftRes = item.drawableResId,
                    text = stringResource(item.textResId),
                ),
                showDivider = index != socialNetworks.lastIndex,
                onClick = { onSocialNetworkClicked(item) },
            )
        }
    }
}

private fun LazyListScope.legalInfoItems(
    legalInfos: List<AboutScreen.LegalInfo>,
    onLegalInfoClicked: (AboutScreen.LegalInfo) -> Unit,
) {
    if (legalInfos.isNotEmpty()) {
        // This header is added inline rather than through a helper like the other two, but it
        // yields the same single header item.
        item { LegalInfo() }
        // Legal rows show text only, with no left icon, and follow the same last-row divider rule
        // as the social network rows.
        itemsIndexed(legalInfos, key = { _, item -> item.type }) { index, item ->
            TitleValue(
                item = TitleValueItem(
                    text = stringResource(item.titleResId),
                ),
                showDivider = index != legalInfos.lastIndex,
                onClick = { onLegalInfoClicked(item) },
            )
        }
    }
}

/**
 * Each of the three section headers resolves its own string and defers to SectionHeader, so all
 * headers share one look.
 */
@Composable
private fun CourierAboutMainInfo() = SectionHeader(stringResource(StringRes.courier_about_main_info_header))

@Composable
private fun SocialNetworkInfo() = SectionHeader(stringResource(StringRes.courier_about_social_networks_header))

@Composable
private fun LegalInfo() = SectionHeader(stringResource(StringRes.courier_about_legal_info_header))

/** A section title on the list's background, padded like the rows below it. */
@Composable
private fun SectionHeader(title: String) {
    // The start and end padding is space12 and matches the rows below, so the title lines up with
    // the row content.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppDimens.space12, top = AppDimens.space16, end = AppDimens.space12, bottom = AppDimens.space8),
        color = DriverTheme.colorsLegacy.textOnCard,
        fontSize = AppDimens.titleTextSize,
    )
}
