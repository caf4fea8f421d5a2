/*
 * Renders an earnings statistics screen from a ScreenState and reports every user gesture back
 * through onEvent as a StatisticsAction, so all screen data comes from the caller and the only
 * local state is Compose-remembered pull-refresh, scroll and sheet state. StatisticsScreen picks
 * one of three bodies: an error view when errorState is set, nothing but the refresh spinner while
 * progress is true, or a LazyColumn of sections otherwise. Each section is a LazyListScope
 * extension that adds its own lazy items, and the period picker sheet is drawn on top whenever
 * content.bottomSheet holds the ranges variant. Range selection, refresh, back and sheet dismissal
 * all travel out as actions; the caller is expected to answer with a new ScreenState.
 */
package ua.com.evrivel.uklondriver.features.profile.statistics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

import app.ui.components.AutoSizeText
import app.ui.components.BannerButtonState
import components.BaseToolbar
import app.ui.components.DriverButton
import app.ui.components.TitleDescriptionTwoValues
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.NavigationConfig
import app.ui.components.SimpleText
import app.ui.components.SimpleTextItem
import app.ui.components.TitleDescription
import app.ui.components.TitleDescriptionItem
import app.ui.components.TitleDescriptionTwoValuesItem
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import app.theme4.AppColors
import app.theme4.AppDimens
import app.text.annotated.minutesToHumanReadable
import app.format.toStatisticsAmountAnnotatedString
import app.format.toStatisticsFormatWithDefaults
import locale.stringResource
import app.money.MoneyAmount
import numeric.formatSeconds
import numeric.intMillisToSeconds
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R

import java.util.Locale

/**
 * The expression body runs inside with(screenState), so progress, errorState and content below are
 * ScreenState members read on each recomposition.
 */
@Composable
fun StatisticsScreen(
    screenState: ScreenState,
    onEvent: (StatisticsAction) -> Unit,
) =
    with(screenState) {
        // The pull-to-refresh state mirrors progress instead of tracking it locally, so the
        // spinner keeps showing until the caller clears progress after handling Refresh.
        val state = rememberPullRefreshState(
            refreshing = progress,
            onRefresh = { onEvent(StatisticsAction.Refresh) },
        )
        // statusBarsPadding sits on the Scaffold itself, so the toolbar and the body both start
        // below the status bar.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            topBar = {
                BaseToolbar(
                    title = stringResource(R.string.statistics_title),
                    navigationConfig = NavigationConfig(
                        callback = { onEvent(StatisticsAction.BackClicked) },
                    ),
                )
            },
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = DriverTheme.colorsLegacy.backgroundMain)
                    .padding(paddingValues = paddingValues)
                    .pullRefresh(state),
                contentAlignment = Alignment.TopStart,
            ) {
                // The let block ends with InfoView, which yields Unit rather than null, so the
                // elvis branch runs only when errorState is null; an error therefore replaces the
                // content even while progress is true.
                errorState
                    ?.let {
                        // fillMaxSize with verticalScroll makes the error view a nested-scroll
                        // source, which pullRefresh needs in order to notice the pull, so a user
                        // can retry from the error view.
                        InfoView(
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.Center)
                                .verticalScroll(rememberScrollState()),
                            item = InfoViewItem(
                                title = stringResource(id = errorState.titleRes),
                                description = stringResource(id = errorState.descriptionRes),
                                animationRes = 2131886113,
                            ),
                        )
                    }
                    ?: run {
                        // While loading, the content list is left out entirely, leaving only the
                        // refresh indicator on the background.
                        if (!progress) {
                            Content(
                                content = content,
                                onEvent = onEvent,
                            )
                        }
                    }
                // Declared last in the Box so it draws above the error view or the list, and
                // centred at the top where the pull starts.
                PullRefreshIndicator(
                    refreshing = progress,
                    state = state,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }
        // The sheet is composed outside the Scaffold; it appears only while content.bottomSheet is
        // the ranges variant, so closing it depends on the caller swapping that value after
        // CloseStatisticsRangesBottomSheet.
        val bottomSheetState = content.bottomSheet
        if (bottomSheetState is ScreenState.Content.BottomSheet.StatisticsRangesBottomSheet) {
            StatisticsPeriodsBottomSheet(bottomSheetState, onEvent)
        }
    }

/**
 * Builds the list in a fixed order: period button, total, order profits, commissions, bonuses,
 * compensations, order statistics, then the cancellation row.
 */
@Composable
private fun Content(
    content: ScreenState.Content,
    onEvent: (StatisticsAction) -> Unit,
) =
    LazyColumn {
        // The section helpers are LazyListScope extensions rather than composables, so each one
        // adds its own lazy items and only visible rows are composed.
        Periods(content, onEvent)
        TotalAmount(content)
        orderProfits(content.orderProfits)
        commissions(content.commissions)
        bonuses(content.bonuses)
        compensations(content.compensations, onEvent)
        OrdersStatics(content.ordersStatistics)
        RefusedAndCanceled(content.canceledOrdersPercentage)
    }

/**
 * A single lazy item centring the period button; its label comes from content.rangesRes and a tap
 * sends TimeRangeClicked without any local state change.
 */
private fun LazyListScope.Periods(
    content: ScreenState.Content,
    onEvent: (StatisticsAction) -> Unit,
) =
    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.space16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The chevron sits to the right of the text through IMAGE_RIGHT, on card colours that
            // set the button apart from the main background.
            DriverButton(
                modifier = Modifier,
                state = BannerButtonState(
                    text = stringResource(content.rangesRes),
                    onClick = { onEvent(StatisticsAction.TimeRangeClicked) },
                    backgroundColor = DriverTheme.colorsLegacy.backgroundCard,
                    textColor = DriverTheme.colorsLegacy.textOnCard,
                    iconPosition = BannerButtonState.IconPosition.IMAGE_RIGHT,
                    icon = R.drawable.ic_chevron_down,
                ),
            )
        }
    }

/**
 * Shows the summed amount as a headline followed by the caption for total surcharges.
 */
private fun LazyListScope.TotalAmount(content: ScreenState.Content) =
    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = AppDimens.space12,
                    horizontal = AppDimens.space16,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The amount is formatted with coins always shown and the currency symbol added as a
            // suffix; AutoSizeText then keeps the size between bodyTextSize and textSize16.
            AutoSizeText(
                text = content.totalAmount
                    .formatByPolicy(
                        coinsPolicy = MoneyAmount.CoinsPolicy.SHOW_COINS,
                    )
                    .toStatisticsAmountAnnotatedString(
                        suffix = content.currencySymbol,
                    ),
                modifier = Modifier
                    .padding(
                        top = AppDimens.space12,
                    ),
                minTextSize = AppDimens.bodyTextSize,
                maxTextSize = AppDimens.textSize16,
            )
            Text(
                modifier = Modifier
                    .padding(
                        start = AppDimens.space16,
                        top = AppDimens.space4,
                        end = AppDimens.space16,
                        bottom = AppDimens.space12,
                    ),
                text = stringResource(R.string.statistics_total_surcharges),
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.textSize16,
            )
        }
    }

/**
 * One row per payment kind, with icon and title resolved on each OrderProfit; for three profits,
 * dividers follow rows 0 and 1 but not the last.
 */
private fun LazyListScope.orderProfits(orderProfits: List<ScreenState.Content.OrderProfit>) =
    itemsIndexed(orderProfits) { index, orderProfit ->
        TitleValue(
            item = TitleValueItem(
                drawableLeftRes = orderProfit.getPaymentIcon(),
                text = stringResource(orderProfit.getPaymentTitle()),
                value = orderProfit.amount.toStatisticsFormatWithDefaults(),
                drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
            ),
            showDivider = index != orderProfits.lastIndex,
        )
    }

/**
 * Each commission becomes either a discounted two-value row or a plain row; an empty list adds
 * neither rows nor the leading spacer.
 */
private fun LazyListScope.commissions(commissions: List<ScreenState.Content.Commission>) =
    itemsIndexed(commissions) { index, commission ->
        if (index == 0) {
            // The gap goes in front of the first row only, inside the same lazy item, so it
            // separates this block from the one before it.
            Spacer(Modifier.height(AppDimens.space8))
        }
        // A non-null fullWithoutDiscount marks a discounted commission; the full amount is shown
        // struck through in green beside the current amount in light red.
        if (commission.fullWithoutDiscount != null) {
            TitleDescriptionTwoValues(
                item = TitleDescriptionTwoValuesItem(
                    drawableLeftRes = commission.getCommissionIcon(),
                    drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                    text = stringResource(commission.getCommissionTitle()),
                    description = TitleDescriptionTwoValuesItem.Description(
                        value = stringResource(id = R.string.statistics_promotion),
                        textStyle = TextStyle(
                            color = DriverTheme.colorsLegacy.textOnMain,
                            fontSize = AppDimens.textSize14,
                        ),
                    ),
                    value1 = TitleDescriptionTwoValuesItem.Value(
                        value = commission.fullWithoutDiscount.toStatisticsFormatWithDefaults(
                            color = AppColors.green,
                            secondaryColor = AppColors.green,
                            integerSize = AppDimens.textSize16,
                            fractionSize = AppDimens.textSize16,
                        ),
                        textStyle = TextStyle(
                            color = AppColors.green,
                            fontSize = AppDimens.textSize16,
                            textDecoration = TextDecoration.LineThrough,
                        ),
                    ),
                    value2 = TitleDescriptionTwoValuesItem.Value(
                        value = commission.current.toStatisticsFormatWithDefaults(
                            color = AppColors.redLight,
                            secondaryColor = AppColors.redLight,
                        ),
                        textStyle = TextStyle(
                            color = AppColors.redLight,
                            fontSize = AppDimens.textSize22,
                        ),
                    ),
                    isCardItem = false,
                ),
            )
        } else {
            // Without a discount, the commission uses the same plain row layout as profits and
            // bonuses.
            TitleValue(
                item = TitleValueItem(
                    drawableLeftRes = commission.getCommissionIcon(),
                    text = stringResource(commission.getCommissionTitle()),
                    value = commission.current.toStatisticsFormatWithDefaults(),
                    drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                ),
                showDivider = index != commissions.lastIndex,
            )
        }
    }

/**
 * Bonus rows follow the profits pattern, with a spacer before the first and no divider after the
 * last.
 */
private fun LazyListScope.bonuses(bonuses: List<ScreenState.Content.Bonus>) =
    itemsIndexed(bonuses) { index, bonus ->
        if (index == 0) {
            Spacer(Modifier.height(AppDimens.space8))
        }
        TitleValue(
            item = TitleValueItem(
                drawableLeftRes = bonus.getBonusIcon(),
                text = stringResource(bonus.getBonusTitle()),
                value = bonus.amount.toStatisticsFormatWithDefaults(),
                drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
            ),
            showDivider = index != bonuses.lastIndex,
        )
    }

/**
 * Compensation rows also take onEvent, because the optional tooltip is built by
 * getCompensationTooltip from it.
 */
private fun LazyListScope.compensations(
    compensations: List<ScreenState.Content.Compensation>,
    onEvent: (StatisticsAction) -> Unit,
) =
    itemsIndexed(compensations) { index, compensation ->
        if (index == 0) {
            // Like the other sections, the spacer belongs to the first row's item and vanishes
            // when the list is empty.
            Spacer(Modifier.height(AppDimens.space8))
        }
        // A tooltip is added only for compensations whose tooltip is non-null; all others get a
        // plain row.
        TitleValue(
            item = TitleValueItem(
                drawableLeftRes = compensation.getAdditionalIcon(),
                text = stringResource(compensation.getAdditionalTitle()),
                value = compensation.amount.toStatisticsFormatWithDefaults(),
                drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                tooltip = compensation.tooltip?.getCompensationTooltip(onEvent),
            ),
            showDivider = index != compensations.lastIndex,
        )
    }

/**
 * A single lazy item holds the header and all four rows, so they always appear together. The rows
 * marked showDivider = true keep their dividers because more rows follow.
 */
private fun LazyListScope.OrdersStatics(ordersStatistics: ScreenState.Content.OrdersStatistics) =
    item {
        // Header text for the block, padded to a minimum height of space44 on the main background.
        SimpleText(
            modifier = Modifier
                .defaultMinSize(minHeight = AppDimens.space44)
                .padding(horizontal = AppDimens.space12, vertical = AppDimens.space10),
            item = SimpleTextItem(
                text = stringResource(id = R.string.db_orders_count),
                textStyle = TextStyle(
                    color = DriverTheme.colorsLegacy.textOnMain,
                    fontSize = AppDimens.textSize16,
                ),
                backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
            ),
        )
        // The completed count is shown as a raw integer, with no amount formatting.
        TitleValue(
            item = TitleValueItem(
                drawableLeftRes = R.drawable.ic_order_completed,
                text = stringResource(id = R.string.done),
                value = ordersStatistics.completedCount.toString(),
                drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                valueColor = DriverTheme.colorsLegacy.textOnCard,
                valueStyle = TextStyle(fontSize = AppDimens.textSize22),
            ),
            showDivider = true,
        )
        // Mileage is a separate composable because it needs a title, a description and a formatted
        // value that TitleValue does not provide.
        Mileage(ordersStatistics.totalDistanceMeters)
        // The price per kilometre goes through the same amount formatter as the money rows above.
        TitleValue(
            item = TitleValueItem(
                drawableLeftRes = R.drawable.ic_fuel,
                text = stringResource(id = R.string.fuel_price),
                value = ordersStatistics.pricePerKm.toStatisticsFormatWithDefaults(),
                drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                valueColor = DriverTheme.colorsLegacy.textOnCard,
                valueStyle = TextStyle(fontSize = AppDimens.textSize22),
            ),
            showDivider = true,
        )
        // Minutes are turned into readable text by minutesToHumanReadable; the tooltip text comes
        // only from a string resource.
        TitleValue(
            item = TitleValueItem(
                drawableLeftRes = R.drawable.ic_clock,
                text = stringResource(id = R.string.db_total_trips_duration),
                value = minutesToHumanReadable(ordersStatistics.totalTripsDurationMinutes),
                drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
                valueColor = DriverTheme.colorsLegacy.textOnCard,
                valueStyle = TextStyle(fontSize = AppDimens.textSize22),
                tooltip = TitleValueItem.Tooltip(stringResource(id = R.string.db_total_trips_duration_tooltip)),
            ),
        )
    }

/**
 * Fills the total_paid_distance_value template with the converted distance, formatted without
 * trimming zeros, and the full_day label, under a mileage title, a description of mileage with
 * passengers, and a full-day tooltip.
 */
@Composable
private fun Mileage(distance: Int) =
    TitleDescription(
        item = TitleDescriptionItem(
            drawableLeftRes = R.drawable.ic_distance,
            drawableLeftTint = DriverTheme.colorsLegacy.textOnMain,
            title = TitleDescriptionItem.Title(value = stringResource(id = R.string.statistics_mileage)),
            description = TitleDescriptionItem.Description(
                value = stringResource(id = R.string.statistics_mileage_with_passengers),
                textStyle = TextStyle(
                    color = DriverTheme.colorsLegacy.textOnMain,
                    fontSize = AppDimens.textSize14,
                ),
            ),
            value = TitleDescriptionItem.ItemValue.TextValue(
                value = String.format(
                    Locale.US,
                    stringResource(id = R.string.total_paid_distance_value),
                    intMillisToSeconds(distance).formatSeconds(trimZeros = false),
                    stringResource(id = R.string.full_day),
                ),
                color = DriverTheme.colorsLegacy.textOnCard,
                textStyle = TextStyle(fontSize = AppDimens.textSize22),
            ),
            isCardItem = false,
            tooltip = TitleDescriptionItem.Tooltip(stringResource(id = R.string.statistics_mileage_full_day)),
        ),
        showDivider = true,
    )

/**
 * Gives the cancellation percentage an item of its own, separated from the order statistics by a
 * spacer.
 */
private fun LazyListScope.RefusedAndCanceled(canceledOrdersPercentage: Float) =
    item {
        // The spacer and the row share one item, so the gap never appears without the row.
        Spacer(Modifier.height(AppDimens.space8))
        // Locale.US keeps a dot as the decimal separator for the float in the
        // statistics_persent_canceled template whatever the device language.
        TitleValue(
            item = TitleValueItem(
                drawableLeftRes = R.drawable.ic_order_canceled,
                text = stringResource(id = R.string.statistics_other),
                value = String.format(
                    Locale.US,
                    stringResource(id = R.string.statistics_persent_canceled),
                    canceledOrdersPercentage,
                ),
                valueColor = DriverTheme.colorsLegacy.textOnCard,
                valueStyle = TextStyle(fontSize = AppDimens.textSize22),
            ),
        )
    }

/**
 * The Material3 modal sheet API is experimental, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StatisticsPeriodsBottomSheet(
    bottomSheet: ScreenState.Content.BottomSheet.StatisticsRangesBottomSheet,
    onEvent: (StatisticsAction) -> Unit,
) {
    // The navigation bar height is read here and applied by hand below, because the sheet's own
    // content insets are set to zero.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dismissing by drag or by tapping the scrim only sends CloseStatisticsRangesBottomSheet;
    // whether the sheet stays shown still depends on content.bottomSheet.
    ModalBottomSheet(
        onDismissRequest = { onEvent(StatisticsAction.CloseStatisticsRangesBottomSheet) },
        sheetState = sheetState,
        shape = RectangleShape,
        containerColor = Color.Transparent,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = {
            WindowInsets(
                left = 0,
                top = 0,
                right = 0,
                bottom = 0,
            )
        },
    ) {
        // The padding comes before the background, so the card colour ends above the navigation
        // bar and the transparent container leaves that strip clear.
        LazyColumn(
            modifier = Modifier
                .padding(bottom = bottomPadding)
                .background(color = DriverTheme.colorsLegacy.backgroundCard),
        ) {
            // The checkmark goes to the row whose index equals selectedPeriod.ordinal, so
            // rangesStringRes must list ranges in the enum's declaration order; a tap sends that
            // index, not the enum value.
            itemsIndexed(bottomSheet.rangesStringRes) { index, its ->
                TitleValue(
                    item = TitleValueItem(
                        text = stringResource(its),
                        drawableRightRes =
                        if (index == bottomSheet.selectedPeriod.ordinal) {
                            // Every other row gets a null right icon, so exactly one row carries
                            // the mark, provided the ordinal is within the list.
                            R.drawable.ic_checkbox_empty_selected
                        } else {
                            null
                        },
                        drawableRightTint = AppColors.redLight,
                    ),
                    onClick = { onEvent(StatisticsAction.TimeRangeChangedClicked(index)) },
                    showDivider = index != bottomSheet.rangesStringRes.lastIndex,
                )
            }
        }
    }
}
