/*
 * Maps statistics periods to string resources and turns amounts into annotated Compose text with
 * theme defaults. A MoneyAmount is formatted with coins shown and gets default integer and
 * fraction sizes. It then goes through the String extension, which fills default colours from
 * DriverTheme before calling buildAnnotatedAmount.
 */
package app.format

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import app.theme4.AppDimens
import earnings.StatisticsPeriod
import mocklocation.Strings
import mocklocation.buildAnnotatedAmount
import app.money.MoneyAmount
import app.money.MoneyAmount.CoinsPolicy
import ui.theme.DriverTheme

/**
 * The when covers every period without an else branch, so a new enum value fails to compile until
 * it gets a label.
 */
@StringRes
fun statisticsPeriodLabel(statisticsPeriod: StatisticsPeriod): Int =
    when (statisticsPeriod) {
        StatisticsPeriod.TODAY -> Strings.statisticsToday
        StatisticsPeriod.YESTERDAY -> Strings.statisticsYesterday
        StatisticsPeriod.CURRENT_WEEK -> Strings.statisticsCurrentWeek
        StatisticsPeriod.LAST_WEEK -> Strings.statisticsLastWeek
        StatisticsPeriod.CURRENT_MONTH -> Strings.statisticsCurrentMonth
        StatisticsPeriod.LAST_MONTH -> Strings.statisticsLastMonth
    }

@Composable
fun String.toStatisticsAmountAnnotatedString(
    color: Color? = null,
    secondaryColor: Color? = null,
    integerSize: TextUnit? = null,
    fractionSize: TextUnit? = null,
    suffix: String? = null
): AnnotatedString {
    // Null colours fall back to theme text colours; null sizes and suffix pass through to
    // buildAnnotatedAmount unchanged.
    val theColor = color ?: DriverTheme.colorsLegacy.textOnMain
    val theSecondaryColor = secondaryColor ?: DriverTheme.colorsLegacy.textOnCard
    return this.buildAnnotatedAmount(
        color = theColor,
        secondaryColor = theSecondaryColor,
        integerSize = integerSize,
        fractionSize = fractionSize,
        suffix = suffix
    )
}

@Composable
fun MoneyAmount.toStatisticsFormatWithDefaults(
    color: Color? = null,
    secondaryColor: Color? = null,
    integerSize: TextUnit? = null,
    fractionSize: TextUnit? = null,
    suffix: String? = null
): AnnotatedString {
    // Coins are always shown, and null sizes become textSize22 for the integer part and textSize16
    // for the fraction.
    return formatByPolicy(policy = CoinsPolicy.SHOW_COINS)
        .toStatisticsAmountAnnotatedString(
            color,
            secondaryColor,
            integerSize ?: AppDimens.textSize22,
            fractionSize ?: AppDimens.textSize16,
            suffix
        )
}
