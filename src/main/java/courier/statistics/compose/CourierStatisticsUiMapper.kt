/*
 * Converts earnings-statistics domain values into the screen's content items and maps each item to
 * its drawable and string resources. The list converters emit items in a fixed order. Cash and
 * wallet items are always added, while tips, compensation, promotion and orders-bonus items are
 * dropped when null or zero. The icon and title getters use `when` without `else` over each item's
 * type, so a new type constant needs a branch in both getters. The cancellation percentage
 * formatting and the onboarding state builder work on the screen-level models rather than on
 * domain values.
 */
package courier.statistics.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.money.MoneyAmount
import app.onboarding.OnboardingContainerState
import earnings.EarningsStatistics
import locale.stringResource
import java.util.Locale
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState.Content.Bonus
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState.Content.Bonus.BonusType
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState.Content.Commission
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState.Content.OnboardingPart
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState.Content.OrderProfit
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState.Content.OrderProfit.OrderProfitType
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState.Content.OrdersStatistics
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState.Content.OtherProfit
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.ScreenState.Content.OtherProfit.OtherProfitType

/**
 * Copies the five fields one to one with no unit conversion, so distance stays in meters and
 * duration in minutes as the domain supplies them.
 */
internal fun EarningsStatistics.OrdersStatistics.toCourierStatistics() =
    OrdersStatistics(
        completedCount = completedCount,
        totalDistanceMeters = totalDistanceMeters,
        pricePerKm = pricePerKm,
        totalTripsDurationMinutes = totalTripsDurationMinutes,
        canceledOrdersPercentage = canceledOrdersPercentage,
    )

/**
 * Always yields exactly one item holding the current value. Unlike the profit converters, it does
 * no zero or null filtering.
 */
internal fun EarningsStatistics.Commission.toCancellationItems(
): List<Commission> = buildList {
    add(
        Commission(
            current = current,
        )
    )
}

@get:DrawableRes
internal val Commission.cancellationIconRes
    get() = DrawableIds.commissionIcon

@get:StringRes
internal val Commission.cancellationTitleRes
    get() = StringResources.commissionTitle

/**
 * Cash comes first and wallet second. Both are added even when their amount is zero, so the list
 * always has two entries.
 */
internal fun EarningsStatistics.OrdersProfit.toPaymentItems(
): List<OrderProfit> = buildList {
    add(
        OrderProfit(
            amount = cash,
            type = OrderProfitType.CASH,
        )
    )
    add(
        OrderProfit(
            amount = wallet,
            type = OrderProfitType.WALLET,
        )
    )
}

/**
 * Every payment item resolves to an icon because both payment types have a branch.
 */
@get:DrawableRes
internal val OrderProfit.paymentIconRes
    get() = when (type) {
        OrderProfitType.CASH -> DrawableIds.cashIcon
        OrderProfitType.WALLET -> DrawableIds.walletIcon
    }

@get:StringRes
internal val OrderProfit.paymentTitleRes
    get() = when (type) {
    OrderProfitType.CASH -> StringResources.cashTitle
    OrderProfitType.WALLET -> StringResources.walletTitle
}

/**
 * A null receiver yields an empty list. Each amount is added only when it is non-null and not
 * zero. For example, tips of zero and compensation of 50 produce a single COMPENSATION item. Only
 * the tips item sets hasTooltip to true; the compensation item leaves it at whatever default
 * OtherProfit declares.
 */
internal fun EarningsStatistics.StatisticsProfit?.toTipsCompensationItems(
): List<OtherProfit> = this?.let { profit ->
    buildList {
        profit.tips?.takeIf { !it.isZero }?.let {
            add(
                OtherProfit(
                    amount = it,
                    type = OtherProfitType.TIPS,
                    hasTooltip = true,
                )
            )
        }
        profit.compensation?.takeIf { !it.isZero }?.let {
            add(
                OtherProfit(
                    amount = it,
                    type = OtherProfitType.COMPENSATION,
                )
            )
        }
    }
} ?: emptyList()

/**
 * The icon depends only on the bonus type, not on the amount.
 */
@get:DrawableRes
internal val Bonus.typeIconRes
    get() = when (type) {
        BonusType.BY_ORDERS -> DrawableIds.bonusByOrdersIcon
        BonusType.BY_PROGRAMS -> DrawableIds.bonusByProgramsIcon
    }

@get:DrawableRes
internal val OtherProfit.tipsCompensationIconRes
    get() = when (type) {
    OtherProfitType.TIPS -> DrawableIds.tipsIcon
    OtherProfitType.COMPENSATION -> DrawableIds.compensationIcon
}

@get:StringRes
internal val OtherProfit.tipsCompensationTitleRes
    get() = when (type) {
    OtherProfitType.TIPS -> StringResources.tipsTitle
    OtherProfitType.COMPENSATION -> StringResources.compensationTitle
}

/**
 * Uses the same null and zero filtering as the tips converter. Promotion becomes BY_PROGRAMS and
 * is placed before ordersBonus, which becomes BY_ORDERS. If both are zero, the result is empty.
 */
internal fun EarningsStatistics.StatisticsProfit?.toStatisticsTypes(
): List<Bonus> = this?.let { profit ->
    buildList {
        profit.promotion?.takeIf { !it.isZero }?.let {
            add(
                Bonus(
                    amount = it,
                    type = BonusType.BY_PROGRAMS,
                )
            )
        }
        profit.ordersBonus?.takeIf { !it.isZero }?.let {
            add(
                Bonus(
                    amount = it,
                    type = BonusType.BY_ORDERS,
                )
            )
        }
    }
} ?: emptyList()

@get:StringRes
internal val Bonus.typeTitleRes
    get() = when (type) {
        BonusType.BY_ORDERS -> StringResources.bonusByOrdersTitle
        BonusType.BY_PROGRAMS -> StringResources.bonusByProgramsTitle
    }

/**
 * Reads the format pattern from resources, so this function can only be called during composition.
 * Locale.US fixes the decimal separator, so 12.5 keeps its dot rather than the comma that some
 * device locales would use.
 */
@Composable
internal fun OrdersStatistics.toCancellationFormat(): String =
    String.format(
        Locale.US,
        stringResource(StringResources.cancellationPercentageFormat),
        canceledOrdersPercentage,
    )

/**
 * Returns a state only when the receiver equals the requested step; a null receiver or a different
 * step yields null. Title, description and the right-hand button map directly, and the back button
 * config is null whenever leftButton is null.
 */
internal fun OnboardingPart?.toOnboardingModel(
    onboarding: OnboardingPart
): OnboardingContainerState? {
    return takeIf { it == onboarding }?.let {
        OnboardingContainerState(
            titleResId = it.title,
            descriptionConfig = OnboardingContainerState.DescriptionConfig(
                descriptionResId = it.description,
            ),
            nextButtonConfig = OnboardingContainerState.NextButtonConfig(
                textResId = it.rightButton,
            ),
            backButtonConfig = it.leftButton?.let { back ->
                OnboardingContainerState.BackButtonConfig(
                    textResId = back,
                )
            },
        )
    }
}
