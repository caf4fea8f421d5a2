/*
 * Renders the courier statistics screen in Jetpack Compose from a read-only ScreenState and
 * reports user actions upward as StatisticsIntent values through a single onEvent callback.
 * CourierStatisticsScreen builds the scaffold, toolbar and pull-to-refresh box, then shows either
 * an error view or the lazy Content list. Content stacks the period selector, total earnings,
 * earnings details and order statistics as list items, and most rows go through StatisticCell,
 * which pairs a Title row with a right-aligned value. The period-ranges bottom sheet is drawn only
 * while the state carries it, and closing it sends an intent instead of changing any local state.
 */
package courier.statistics.compose

import app.theme4.AppColors
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.analytics.impl.TextIds
import app.courier.title.Title
import app.courier.title.TitleItem
import app.format.toStatisticsFormatWithDefaults
import app.money.MoneyAmount
import app.onboarding.OnboardingCallbacks
import app.onboarding.OnboardingContainer
import app.onboarding.defaultBalloonBuilder
import app.theme4.AppDimens
import app.text.annotated.minutesToHumanReadable
import app.ui.components.BaseToolbar
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.NavigationConfig
import app.ui.components.SimpleText
import app.ui.components.SimpleTextItem
import locale.stringResource
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.StatisticsIntent
import java.util.Locale

/**
 * Entry point of the screen; it holds no state of its own, so what is shown changes only when a
 * new screenState arrives.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CourierStatisticsScreen(
    screenState: ScreenState,
    onEvent: (StatisticsIntent) -> Unit,
) {
    // The refreshing flag comes from screenState.progress, and onRefresh only sends Refresh, so
    // the spinner keeps spinning until the state sets progress back to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = screenState.progress,
        onRefresh = { onEvent(StatisticsIntent.Refresh) },
    )

    // Status bar padding is applied to the whole scaffold, so the toolbar and content both start
    // below the status bar, while the scaffold's own padding is applied to the inner box.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        topBar = {
            BaseToolbar(
                title = stringResource(StringResources.courierStatisticsTitle),
                navigationConfig = NavigationConfig(
                    callback = EarningsClickHandler(onEvent),
                ),
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DriverTheme.colorsLegacy.backgroundMain)
                .padding(padding)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart,
        ) {
            // A non-null errorState takes precedence, and the content list is not composed at all
            // in that case. The vertical scroll on the error view gives the pull-refresh modifier
            // a scrollable child, which lets the user retry by pulling down on the error as well.
            screenState.errorState?.let { error ->
                InfoView(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .verticalScroll(rememberScrollState()),
                    item = InfoViewItem(
                        title = stringResource(error.titleRes),
                        description = stringResource(error.descriptionRes),
                        imageRes = TextIds.errorImage,
                    ),
                )
            } ?: run {
                // Reached only when errorState is null, because the let block above returns Unit
                // rather than null.
                Content(screenState.content, onEvent)
            }
            // Declared last inside the Box so it is drawn above both the error view and the list,
            // pinned to the top centre.
            PullRefreshIndicator(
                refreshing = screenState.progress,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }

    // Read outside the Scaffold and after it, so the modal sheet is composed on top of the whole
    // screen rather than inside the padded content.
    val bottomSheet = screenState.content.bottomSheet
    // The type check smart-casts the sheet. Null and any other sheet value render nothing here.
    if (bottomSheet is ScreenState.Content.BottomSheet.StatisticsRangesBottomSheet) {
        StatisticsPeriodsBottomSheet(
            ranges = screenState.content.getPeriodArrayResIds(),
            bottomSheet = bottomSheet,
            onEvent = onEvent,
        )
    }
}

/**
 * Builds the scrollable body. The four sections appear top to bottom in the order they are called
 * below, each contributing list items to the same LazyColumn.
 */
@Composable
private fun Content(
    content: ScreenState.Content,
    onEvent: (StatisticsIntent) -> Unit,
) {
    LazyColumn {
        periods(
            onboardingPart = content.currentOnboarding,
            selectedPeriod = content.selectedPeriodArrayResIndex,
            onEvent = onEvent,
        )
        earnings(
            amount = content.totalAmount,
            label = content.currencySymbol,
        )
        earningsDetails(
            content = content,
            onEvent = onEvent,
        )
        ordersStatistic(
            ordersStatistics = content.ordersStatistics,
        )
    }
}

/**
 * Adds one list item holding the period selector, wrapped in an onboarding container so a hint
 * balloon can be anchored to it.
 */
private fun LazyListScope.periods(
    onboardingPart: ScreenState.Content.OnboardingPart?,
    selectedPeriod: Int?,
    onEvent: (StatisticsIntent) -> Unit,
) {
    item {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppDimens.space16,
                    bottom = AppDimens.space8,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Both onboarding containers on the screen read the same currentOnboarding value, and
            // each one passes its own part constant; this one passes PART_ONE. The content lambda
            // calls the result of PeriodCardText(selectedPeriod, onEvent) right away.
            OnboardingContainer(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                content = { PeriodCardText(selectedPeriod, onEvent)() },
                state = onboardingPart.toOnboardingModel(ScreenState.Content.OnboardingPart.PART_ONE),
                callbacks = OnboardingCallbacks(
                    onNextButtonClicked = ReportClickHandler(onEvent),
                    onBackButtonClicked = JobsClickHandler(onEvent),
                ),
                balloonBuilder = defaultBalloonBuilder(0),
            )
        }
    }
}

/**
 * Adds one centred item with the formatted total amount and a caption under it.
 */
private fun LazyListScope.earnings(
    amount: MoneyAmount,
    label: String,
) {
    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppDimens.space12),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Integer and fraction parts are given the same size, and the currency symbol passed
            // in as label is used as the suffix.
            Text(
                text = amount.toStatisticsFormatWithDefaults(
                    integerSize = AppDimens.bodyTextSize,
                    fractionSize = AppDimens.bodyTextSize,
                    suffix = label,
                ),
            )
            Text(
                text = stringResource(StringResources.earningsCaption),
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.textSize16,
            )

            // Adds extra space below the caption before the next section starts.
            Spacer(modifier = Modifier.height(AppDimens.space16))
        }
    }
}

/**
 * Adds the earnings details block as a single item. Its onboarding container is tied to PART_TWO
 * and, unlike the periods container, also wires a close callback and a balloon initializer.
 */
private fun LazyListScope.earningsDetails(
    content: ScreenState.Content,
    onEvent: (StatisticsIntent) -> Unit,
) {
    item {
        OnboardingContainer(
            modifier = Modifier.fillMaxWidth(),
            content = { EarningsDetailsColumn(content, onEvent)() },
            state = content.currentOnboarding.toOnboardingModel(ScreenState.Content.OnboardingPart.PART_TWO),
            callbacks = OnboardingCallbacks(
                onNextButtonClicked = InfoClickHandler(onEvent),
                onCloseClicked = SectionClickHandler(onEvent),
                onBackButtonClicked = DetailsClickHandler(onEvent),
            ),
            balloonBuilder = defaultBalloonBuilder(0, 0f),
            onBalloon = BalloonInitializer,
        )
    }
}

/**
 * Shows one cell per profit entry in list order. Every row except the last gets a divider; with
 * three entries, indices 0 and 1 show a divider and index 2 does not. An empty list renders
 * nothing.
 */
@Composable
internal fun Profits(list: List<ScreenState.Content.OrderProfit>) {
    list.forEachIndexed { index, profit ->
        StatisticCell(
            iconRes = profit.paymentIconRes,
            title = stringResource(profit.paymentTitleRes),
            value = profit.amount.toStatisticsFormatWithDefaults(),
            isShowDivider = index != list.lastIndex,
        )
    }
}

/**
 * Uses the same divider rule as Profits, so only the last bonus row has no divider.
 */
@Composable
internal fun Bonuses(list: List<ScreenState.Content.Bonus>) {
    list.forEachIndexed { index, bonus ->
        StatisticCell(
            iconRes = bonus.typeIconRes,
            title = stringResource(bonus.typeTitleRes),
            value = bonus.amount.toStatisticsFormatWithDefaults(),
            isShowDivider = index != list.lastIndex,
        )
    }
}

/**
 * Shows the current amount of each commission, with the same last-row divider rule.
 */
@Composable
internal fun Commissions(list: List<ScreenState.Content.Commission>) {
    list.forEachIndexed { index, commission ->
        StatisticCell(
            iconRes = commission.cancellationIconRes,
            title = stringResource(commission.cancellationTitleRes),
            value = commission.current.toStatisticsFormatWithDefaults(),
            isShowDivider = index != list.lastIndex,
        )
    }
}

/**
 * Puts the whole orders section into one list item. The order count row shows a divider and is
 * followed by duration, distance and average rows. After an 8-unit spacer comes a cancellations
 * row with a green icon and no divider.
 */
private fun LazyListScope.ordersStatistic(
    ordersStatistics: ScreenState.Content.OrdersStatistics,
) {
    item {
        SectionTitle(StringResources.ordersStatisticTitle)
        StatisticCell(
            iconRes = DrawableIds.icOrdersCount,
            title = stringResource(StringResources.ordersCountTitle),
            value = ordersStatistics.completedCount.toString(),
            isShowDivider = true,
        )
        OrdersStatisticDetails(ordersStatistics)
        Spacer(modifier = Modifier.height(AppDimens.space8))
        StatisticCell(
            iconRes = DrawableIds.icCancellations,
            iconColor = AppColors.green,
            title = stringResource(StringResources.cancellationsTitle),
            value = ordersStatistics.toCancellationFormat(),
            isShowDivider = false,
        )
    }
}

/**
 * Uses the same last-row divider rule as the other lists, and adds an info tooltip only to entries
 * for which hasTooltip returns true.
 */
@Composable
internal fun OtherProfit(
    list: List<ScreenState.Content.OtherProfit>,
    onEvent: (StatisticsIntent) -> Unit,
) {
    list.forEachIndexed { index, otherProfit ->
        StatisticCell(
            iconRes = otherProfit.tipsCompensationIconRes,
            title = stringResource(otherProfit.tipsCompensationTitleRes),
            value = otherProfit.amount.toStatisticsFormatWithDefaults(),
            isShowDivider = index != list.lastIndex,
            tooltip = otherProfit
                .takeIf(ScreenState.Content.OtherProfit::hasTooltip)
                ?.let {
                    // The tooltip has no text value, so it works only as a tappable icon. The
                    // callback captures this entry's type, so a tap reports which row was pressed.
                    TitleItem.Tooltip(
                        iconRes = DrawableIds.icOtherProfitInfo,
                        value = null,
                        callback = { onEvent(StatisticsIntent.OnOtherProfitClicked(otherProfit.type)) },
                    )
                },
        )
    }
}

/**
 * Section header drawn on the main background colour, with a minimum height so short titles keep
 * the same row height as longer ones.
 */
@Composable
private fun SectionTitle(@StringRes title: Int) {
    SimpleText(
        modifier = Modifier
            .defaultMinSize(minHeight = AppDimens.space44)
            .padding(
                horizontal = AppDimens.space12,
                vertical = AppDimens.space10,
            ),
        item = SimpleTextItem(
            text = stringResource(title),
            textStyle = TextStyle(
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.textSize16,
            ),
            backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
        ),
    )
}

/**
 * Shared row used by every statistic. Titles wrap to at most two lines, and the value is drawn as
 * right-hand content through StatisticCellContent.
 */
@Composable
private fun StatisticCell(
    @DrawableRes iconRes: Int,
    iconColor: Color = DriverTheme.colorsLegacy.textOnMain,
    title: String,
    value: CharSequence,
    isShowDivider: Boolean,
    description: String? = null,
    tooltip: TitleItem.Tooltip? = null,
) {
    Title(
        item = TitleItem(
            iconRes = iconRes,
            iconColor = iconColor,
            title = title,
            titleMaxLines = 2,
            isShowDivider = isShowDivider,
            description = description,
            tooltip = tooltip,
        ),
        rightContent = { StatisticCellContent(text = value) },
    )
}

/**
 * Draws the value right-aligned in the given colour and size. The when keeps AnnotatedString
 * spans, for example the separate integer and fraction sizes, and draws plain String values as
 * they are. Any other CharSequence type matches neither branch and shows nothing.
 */
@Composable
private fun StatisticCellContent(
    text: CharSequence,
    color: Color = DriverTheme.colorsLegacy.textOnCard,
    fontSize: TextUnit = AppDimens.textSize22,
) {
    val modifier = Modifier.padding(horizontal = AppDimens.space10)
    when (text) {
        is AnnotatedString -> {
            Text(
                modifier = modifier,
                text = text,
                color = color,
                fontSize = fontSize,
                textAlign = TextAlign.End,
            )
        }

        is String -> {
            Text(
                modifier = modifier,
                text = text,
                color = color,
                fontSize = fontSize,
                textAlign = TextAlign.End,
            )
        }
    }
}


@Composable
private fun OrdersStatisticDetails(
    ordersStatistics: ScreenState.Content.OrdersStatistics,
) {
    // Total trip time is turned into readable text by minutesToHumanReadable and shown with a
    // description line and an info tooltip.
    StatisticCell(
        iconRes = DrawableIds.icDuration,
        title = stringResource(StringResources.durationTitle),
        description = stringResource(StringResources.durationDescription),
        tooltip = TitleItem.Tooltip(
            iconRes = DrawableIds.icInfo,
            value = stringResource(StringResources.durationTooltip),
        ),
        value = minutesToHumanReadable(ordersStatistics.totalTripsDurationMinutes),
        isShowDivider = true,
    )
    // Meters are divided by 1000f before formatting, so 12345 meters is passed on as 12.345.
    // Locale.US makes the decimal separator a dot whatever the device locale is. The unit string
    // is passed as a separate format argument.
    StatisticCell(
        iconRes = DrawableIds.icOrdersAmount,
        title = stringResource(StringResources.ordersAmountTitle),
        value = String.format(
            Locale.US,
            stringResource(StringResources.distanceFormat),
            ordersStatistics.totalDistanceMeters / 1000f,
            stringResource(StringResources.distanceUnit),
        ),
        isShowDivider = true,
    )
    // Last row of the details, so it has no divider. The spacer and the cancellations row follow
    // it in ordersStatistic.
    StatisticCell(
        iconRes = DrawableIds.icAverage,
        title = stringResource(StringResources.averageTitle),
        tooltip = TitleItem.Tooltip(
            iconRes = DrawableIds.icInfo,
            value = stringResource(StringResources.averageTooltip),
        ),
        value = ordersStatistics.pricePerKm.toStatisticsFormatWithDefaults(),
        isShowDivider = false,
    )
}

/**
 * Modal sheet listing the available statistics periods. It is shown only while the state holds
 * StatisticsRangesBottomSheet, and dismissing it asks the state owner to close it through an
 * intent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StatisticsPeriodsBottomSheet(
    ranges: List<Int>,
    bottomSheet: ScreenState.Content.BottomSheet.StatisticsRangesBottomSheet,
    onEvent: (StatisticsIntent) -> Unit,
) {
    // Navigation bar height is read here because the sheet's own window insets are set to zero
    // below, so this bottom padding is applied to the list by hand.
    val bottomPadding = WindowInsets
        .navigationBars
        .asPaddingValues()
        .calculateBottomPadding()

    // Partial expansion is skipped, so the sheet opens straight to its full height.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = { onEvent(StatisticsIntent.CloseStatisticsRangesBottomSheet) },
        sheetState = bottomSheetState,
        dragHandle = StatisticsComposables.contentLambda,
        shape = RectangleShape,
        containerColor = Color.Transparent,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // Padding comes before background, so the card colour stops above the navigation bar and
        // the transparent, rectangular sheet container shows through underneath. Rows come from
        // the PeriodsLazyContent lambda built from the ranges and the current sheet.
        LazyColumn(
            modifier = Modifier
                .padding(bottom = bottomPadding)
                .background(color = DriverTheme.colorsLegacy.backgroundCard),
            content = PeriodsLazyContent(ranges, bottomSheet, onEvent),
        )
    }
}
