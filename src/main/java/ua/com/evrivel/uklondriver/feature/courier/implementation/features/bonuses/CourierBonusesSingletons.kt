/*
 * Holds fixed composable lambdas for the courier bonuses feature: a tinted icon, an empty slot and
 * two sample renderings of CourierBonusesScreen. Each preview lambda builds a complete
 * CourierBonusesViewState from literal data and passes a CourierBonusesCallbacks whose eight
 * handlers do nothing, so the screen draws without any view model instance behind it. The first
 * preview fills the active tab and leaves the archive in its default state. The second does the
 * reverse, with the archive tab selected. The lambdas share no state and can be invoked in any
 * order.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses

import app.courier.bonuses.CourierActiveBonusItem
import app.courier.bonuses.CourierActiveBonusSectionItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.lorrarix.CourierArchiveBonusItem
import app.lorrarix.CourierArchiveBonusSection
import courier.bonus.details.CourierArchiveBonusStatus
import app.analytics.impl.ColorRes2
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.theme4.AppColors

/**
 * Because this is a Kotlin object, each val is initialized once on first access to the object, and
 * every later read returns that same lambda instance rather than a new one.
 */
object CourierBonusesSingletons {
    /**
     * Draws the navigation vector resource tinted with AppColors.redLight; contentDescription is
     * null, so accessibility services treat the icon as decorative and announce nothing for it.
     */
    val iconLambda: @Composable () -> Unit  = {
        Icon(
            imageVector = ImageVector.vectorResource(DrawableIds.navigationIcon),
            contentDescription = null,
            tint = AppColors.redLight,
        )
    }

    /**
     * A composable that emits nothing, for any slot that requires a composable lambda but should
     * render no content.
     */
    val emptyLambda: @Composable () -> Unit = {  }

    /**
     * Renders the active-bonuses tab with two sections of two items each; archiveState is
     * DefaultState, so only the active list carries data. The items cover a spread of cases:
     * progressFill values of 0.6, 0.3 and 0. Exactly one item, the first in the second section,
     * has statusButtonIsVisible set to true. rideCountMax is 50 in the first section and 600 in
     * the second. progressFill, completedBonusText, remainingsText and completedBonusPercent are
     * independent literals, none computed from another, so editing one leaves the others
     * unchanged. The eight callback lambdas are passed positionally, so their order must follow
     * the CourierBonusesCallbacks constructor; the typed ones take a BonusTabState, a
     * CourierActiveBonusItem or a CourierArchiveBonusItem. The preview parameter is accepted but
     * not read inside the body.
     */
    val previewLambda: @Composable (preview: Boolean) -> Unit = { preview ->
        CourierBonusesScreen(
            viewState = BonusesViewModel.CourierBonusesViewState(
                activeState = BonusesViewModel.ActiveBonusesState.LoadedState(
                    listOf(
                        CourierActiveBonusSectionItem(
                            headTitle = "До 15.10.2022 23:00",
                            items = listOf(
                                CourierActiveBonusItem(
                                    subTitle = "",
                                    buttonTitle = "",
                                    titleResId = StringResources.primaryBonusTitle,
                                    statusButtonIsVisible = false,
                                    statusColorRes = ColorRes2.statusColorPrimary,
                                    progressFill = .6f,
                                    completedBonusText = "400",
                                    remainingsText = "600",
                                    completedBonusPercent = 21,
                                    rideCountMax = 50,
                                    currencyText = "₴",
                                ),
                                CourierActiveBonusItem(
                                    subTitle = "",
                                    buttonTitle = "",
                                    titleResId = StringResources.secondaryBonusTitle,
                                    statusButtonIsVisible = false,
                                    progressFill = 0f,
                                    completedBonusText = "0",
                                    remainingsText = "200",
                                    completedBonusPercent = 0,
                                    rideCountMax = 50,
                                    currencyText = "₴",
                                    statusColorRes = ColorRes2.statusColorSecondary,
                                )
                            )
                        ),
                        CourierActiveBonusSectionItem(
                            headTitle = "До 15.11.2022 23:00",
                            items = listOf(
                                CourierActiveBonusItem(
                                    subTitle = "",
                                    buttonTitle = "",
                                    titleResId = StringResources.primaryBonusTitle,
                                    statusButtonIsVisible = true,
                                    statusColorRes = ColorRes2.statusColorSecondary,
                                    progressFill = .3f,
                                    completedBonusText = "200",
                                    remainingsText = "600",
                                    completedBonusPercent = 21,
                                    rideCountMax = 600,
                                    currencyText = "₴",
                                ),
                                CourierActiveBonusItem(
                                    subTitle = "",
                                    buttonTitle = "",
                                    titleResId = StringResources.secondaryBonusTitle,
                                    statusButtonIsVisible = false,
                                    progressFill = 0f,
                                    completedBonusText = "0",
                                    remainingsText = "2500",
                                    completedBonusPercent = 0,
                                    rideCountMax = 600,
                                    currencyText = "₴",
                                    statusColorRes = ColorRes2.statusColorSecondary,
                                )
                            )
                        )
                    )
                ),
                archiveState = BonusesViewModel.ArchiveBonusesState.DefaultState,
                selectedTab = BonusesViewModel.BonusTabState.ActiveTab
            ),
            callback = CourierBonusesCallbacks(
                {},
                {},
                { _: BonusesViewModel.BonusTabState -> },
                {},
                { _: CourierActiveBonusItem -> },
                {},
                {},
                { _: CourierArchiveBonusItem -> },
            )
        )
    }

    /**
     * Renders the archive tab: activeState is DefaultState and selectedTab is ArchiveTab, so only
     * the archive list carries data. The first section has an empty headTitle and three items, one
     * for each status factory: noBonusStatus(), activeStatus with an amount, and completedStatus
     * with an amount. The second section holds two completed items. CourierArchiveBonusItem is
     * built with seven positional arguments, so any change to that constructor's parameter order
     * would silently shift these strings into other fields. The callbacks are the same eight no-op
     * handlers as in previewLambda, and the preview parameter is likewise not read.
     */
    val secondPreviewLambda: @Composable (preview: Boolean) -> Unit = { preview ->
        CourierBonusesScreen(
            viewState = BonusesViewModel.CourierBonusesViewState(
                activeState = BonusesViewModel.ActiveBonusesState.DefaultState,
                archiveState = BonusesViewModel.ArchiveBonusesState.LoadedState(
                    listOf(
                        CourierArchiveBonusSection(
                            headTitle = "",
                            items = listOf(
                                CourierArchiveBonusItem(
                                    "",
                                    "",
                                    "34",
                                    "15.09",
                                    "25.09",
                                    StringResources.primaryBonusTitle,
                                    CourierArchiveBonusStatus.noBonusStatus()
                                ),
                                CourierArchiveBonusItem(
                                    "",
                                    "",
                                    "34",
                                    "18.09",
                                    "18.10",
                                    StringResources.secondaryBonusTitle,
                                    CourierArchiveBonusStatus.activeStatus("300₴")
                                ),
                                CourierArchiveBonusItem(
                                    "",
                                    "",
                                    "34",
                                    "13.11",
                                    "25.11",
                                    StringResources.secondaryBonusTitle,
                                    CourierArchiveBonusStatus.completedStatus("300₴")
                                )
                            )
                        ),
                        CourierArchiveBonusSection(
                            headTitle = "2020",
                            items = listOf(
                                CourierArchiveBonusItem(
                                    "",
                                    "",
                                    "34",
                                    "15.09",
                                    "25.09",
                                    StringResources.primaryBonusTitle,
                                    CourierArchiveBonusStatus.completedStatus("300₴")
                                ),
                                CourierArchiveBonusItem(
                                    "",
                                    "",
                                    "34",
                                    "18.09",
                                    "18.10",
                                    StringResources.secondaryBonusTitle,
                                    CourierArchiveBonusStatus.completedStatus("300₴")
                                )
                            )
                        )
                    )
                ),
                selectedTab = BonusesViewModel.BonusTabState.ArchiveTab
            ),
            callback = CourierBonusesCallbacks(
                {},
                {},
                { _: BonusesViewModel.BonusTabState -> },
                {},
                { _: CourierActiveBonusItem -> },
                {},
                {},
                { _: CourierArchiveBonusItem -> },
            )
        )
    }
}
