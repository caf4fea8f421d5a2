/*
 * Maps earnings statistics from the domain layer into ordered lists of screen rows, and looks up
 * the icon, title and tooltip each row needs to display. The to* functions build rows for bonuses,
 * commission, additional income, order statistics and payments; the get* functions then turn each
 * row's type into a drawable or string resource. The tooltip function runs during composition and
 * links a tips row back to the screen's action handler. The functions share no state and can be
 * called in any order.
 */
package ua.com.evrivel.uklondriver.features.profile.statistics

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.numeric.isTrue
import app.money.MoneyAmount
import app.ui.components.TitleValueItem
import earnings.EarningsStatistics
import java.math.BigDecimal
import locale.stringResource

/**
 * This has to be composable because stringResource reads resources during composition. A Value
 * tooltip gets its text and a click that does nothing. A Navigation tooltip gets null text and a
 * click that sends TipsDetailsClicked to onEvent.
 */
@Composable
fun ScreenState.Content.Compensation.CompensationTooltip.getCompensationTooltip(
    onEvent: (StatisticsAction) -> Unit,
): TitleValueItem.Tooltip {
    val message = when (this) {
        is ScreenState.Content.Compensation.CompensationTooltip.Navigation -> null
        is ScreenState.Content.Compensation.CompensationTooltip.Value -> stringResource(valueRes)
    }

    // The type check runs once, before the lambda is built, so the click handler only reads a
    // captured Boolean.
    val isNavigation = this is ScreenState.Content.Compensation.CompensationTooltip.Navigation

    val onClick: () -> Unit = {
        if (isNavigation) {
            onEvent(StatisticsAction.TipsDetailsClicked)
        }

        Unit
    }

    return TitleValueItem.Tooltip(value = message, callback = onClick)
}

@DrawableRes
fun ScreenState.Content.Bonus.getBonusIcon(): Int = when (type) {
    ScreenState.Content.Bonus.BonusType.PROMOTION -> ua.com.evrivel.uklondriver.resources.R.drawable.icon_promotion
    ScreenState.Content.Bonus.BonusType.ORDERS_BONUS -> ua.com.evrivel.uklondriver.resources.R.drawable.icon_promotion
    ScreenState.Content.Bonus.BonusType.GUARANTEE_BONUS -> ua.com.evrivel.uklondriver.resources.R.drawable.icon_promotion
}

@DrawableRes
fun ScreenState.Content.Commission.getCommissionIcon(): Int = when (type) {
    ScreenState.Content.Commission.CommissionType.EVRIVEL_COMMISSION -> ua.com.evrivel.uklondriver.resources.R.drawable.icon_percentage
}

@DrawableRes
fun ScreenState.Content.Compensation.getAdditionalIcon(): Int = when (type) {
    ScreenState.Content.Compensation.CompensationType.TIPS -> ua.com.evrivel.uklondriver.resources.R.drawable.icon_money_back
    ScreenState.Content.Compensation.CompensationType.COMPENSATION -> 2131231063
}

@DrawableRes
fun ScreenState.Content.OrderProfit.getPaymentIcon(): Int = when (type) {
    ScreenState.Content.OrderProfit.OrderProfitType.CARD -> ua.com.evrivel.uklondriver.resources.R.drawable.icon_credit_card
    ScreenState.Content.OrderProfit.OrderProfitType.CASH -> ua.com.evrivel.uklondriver.resources.R.drawable.icon_cash
    ScreenState.Content.OrderProfit.OrderProfitType.WALLET -> ua.com.evrivel.uklondriver.resources.R.drawable.icon_wallet
    ScreenState.Content.OrderProfit.OrderProfitType.FLEET_CASHLESS_WITHDRAWAL -> ua.com.evrivel.uklondriver.resources.R.drawable.icon_payouts
}

@StringRes
fun ScreenState.Content.Bonus.getBonusTitle(): Int = when (type) {
    ScreenState.Content.Bonus.BonusType.PROMOTION -> ua.com.evrivel.uklondriver.resources.R.string.profile_statistics_label_promotion
    ScreenState.Content.Bonus.BonusType.ORDERS_BONUS -> ua.com.evrivel.uklondriver.resources.R.string.profile_statistics_label_order_bonus
    ScreenState.Content.Bonus.BonusType.GUARANTEE_BONUS -> ua.com.evrivel.uklondriver.resources.R.string.profile_statistics_label_guarantee_bonus
}

@StringRes
fun ScreenState.Content.Commission.getCommissionTitle(): Int = when (type) {
    ScreenState.Content.Commission.CommissionType.EVRIVEL_COMMISSION -> ua.com.evrivel.uklondriver.resources.R.string.profile_statistics_label_evrivel_commission
}

@StringRes
fun ScreenState.Content.Compensation.getAdditionalTitle(): Int = when (type) {
    ScreenState.Content.Compensation.CompensationType.TIPS -> ua.com.evrivel.uklondriver.resources.R.string.profile_statistics_label_tips
    ScreenState.Content.Compensation.CompensationType.COMPENSATION -> ua.com.evrivel.uklondriver.resources.R.string.profile_statistics_label_compensation
}

@StringRes
fun ScreenState.Content.OrderProfit.getPaymentTitle(): Int = when (type) {
    ScreenState.Content.OrderProfit.OrderProfitType.CARD -> ua.com.evrivel.uklondriver.resources.R.string.profile_statistics_label_order_card
    ScreenState.Content.OrderProfit.OrderProfitType.CASH -> ua.com.evrivel.uklondriver.resources.R.string.profile_statistics_label_order_cash
    ScreenState.Content.OrderProfit.OrderProfitType.WALLET -> ua.com.evrivel.uklondriver.resources.R.string.profile_statistics_label_order_wallet
    ScreenState.Content.OrderProfit.OrderProfitType.FLEET_CASHLESS_WITHDRAWAL -> ua.com.evrivel.uklondriver.resources.R.string.profile_statistics_label_fleet_cashless_withdrawal
}

/**
 * A null receiver gives an empty list. Otherwise the order is fixed as promotion, orders bonus,
 * guarantee bonus, and each row is added only when its amount is non-null. For example, promotion
 * null, ordersBonus 50 and guaranteeBonus 20 give [ORDERS_BONUS 50, GUARANTEE_BONUS 20].
 */
fun EarningsStatistics.StatisticsProfit?.toBonus(): List<ScreenState.Content.Bonus> {
    val bonusList = mutableListOf<ScreenState.Content.Bonus>()
    val promotion = this
        ?.promotion
        ?.let {
            ScreenState.Content.Bonus(
                amount = it,
                type = ScreenState.Content.Bonus.BonusType.PROMOTION,
            )
        }
    promotion?.let {
        bonusList.add(it)
    }

    val ordersBonus = this
        ?.ordersBonus
        ?.let {
            ScreenState.Content.Bonus(
                amount = it,
                type = ScreenState.Content.Bonus.BonusType.ORDERS_BONUS,
            )
        }
    ordersBonus?.let {
        bonusList.add(it)
    }

    val guaranteeBonus = this
        ?.guaranteeBonus
        ?.let {
            ScreenState.Content.Bonus(
                amount = it,
                type = ScreenState.Content.Bonus.BonusType.GUARANTEE_BONUS,
            )
        }
    guaranteeBonus?.let {
        bonusList.add(it)
    }

    return bonusList
}

/**
 * This always returns exactly one row, wrapped in a list so it has the same list shape as the
 * other sections.
 */
fun EarningsStatistics.Commission.toCommission(): List<ScreenState.Content.Commission> {
    val commissionList = mutableListOf<ScreenState.Content.Commission>()

    val commissionItem = ScreenState.Content.Commission(
        current = current,
        fullWithoutDiscount = discount
            ?.let { MoneyAmount(current.value.plus(it.value)) },
        type = ScreenState.Content.Commission.CommissionType.EVRIVEL_COMMISSION,
    )
    commissionList.add(commissionItem)

    return commissionList
}

/**
 * A null receiver gives an empty list. Tips come before compensation, and each is added only when
 * its amount is non-null. Only the tips row gets a Navigation tooltip, which
 * getCompensationTooltip turns into a click that emits TipsDetailsClicked. The compensation row
 * passes no tooltip argument.
 */
fun EarningsStatistics.StatisticsProfit?.toAdditional(): List<ScreenState.Content.Compensation> {
    val additionalList = mutableListOf<ScreenState.Content.Compensation>()
    val tips = this
        ?.tips
        ?.let {
            ScreenState.Content.Compensation(
                amount = it,
                type = ScreenState.Content.Compensation.CompensationType.TIPS,
                tooltip = ScreenState.Content.Compensation.CompensationTooltip.Navigation(
                    type = ScreenState.Content.Compensation.CompensationTooltip.Navigation.NavigationType.TIPS_DETAILS,
                ),
            )
        }
    tips?.let {
        additionalList.add(it)
    }

    val compensation = this
        ?.compensation
        ?.let {
            ScreenState.Content.Compensation(
                amount = it,
                type = ScreenState.Content.Compensation.CompensationType.COMPENSATION,
            )
        }
    compensation?.let { additionalList.add(it) }

    return additionalList
}

/**
 * This copies the fields one to one. No units are converted, so meters stay meters and minutes
 * stay minutes.
 */
fun EarningsStatistics.OrdersStatistics.toOrdersStatistics() = ScreenState.Content.OrdersStatistics(
    completedCount = completedCount,
    totalDistanceMeters = totalDistanceMeters,
    pricePerKm = pricePerKm,
    totalTripsDurationMinutes = totalTripsDurationMinutes,
    canceledOrdersPercentage = canceledOrdersPercentage,
)

/**
 * Rows come out in the order card, cash, wallet, fleet cashless withdrawal. Cash and wallet are
 * always included, whatever their amount, while the card and withdrawal rows depend on
 * isPrivateEntrepreneur.
 */
fun EarningsStatistics.OrdersProfit.toPayment(
    isPrivateEntrepreneur: Boolean,
): List<ScreenState.Content.OrderProfit> {
    return buildList {
        // Non-entrepreneurs always see the card row, even at zero. Entrepreneurs see it only when
        // the amount is positive. For example, a card amount of 0 appears for a non-entrepreneur
        // and is dropped for an entrepreneur.
        val cardItem = if (isPrivateEntrepreneur.not() || card.isPositive) {
            ScreenState.Content.OrderProfit(
                amount = card,
                type = ScreenState.Content.OrderProfit.OrderProfitType.CARD,
            )
        } else {
            null
        }
        cardItem?.let {
            add(it)
        }

        val cashItem = ScreenState.Content.OrderProfit(
            amount = cash,
            type = ScreenState.Content.OrderProfit.OrderProfitType.CASH,
        )
        add(cashItem)

        val walletItem = ScreenState.Content.OrderProfit(
            amount = wallet,
            type = ScreenState.Content.OrderProfit.OrderProfitType.WALLET,
        )
        add(walletItem)

        // Private entrepreneurs always see this row (zero when missing), others only when it is positive
        val fleetCashlessWithdrawalItem = if (isPrivateEntrepreneur || fleetCashlessWithdrawal?.isPositive.isTrue()) {
            ScreenState.Content.OrderProfit(
                amount = fleetCashlessWithdrawal ?: MoneyAmount(BigDecimal.ZERO),
                type = ScreenState.Content.OrderProfit.OrderProfitType.FLEET_CASHLESS_WITHDRAWAL,
            )
        } else {
            null
        }
        fleetCashlessWithdrawalItem?.let { add(it) }
    }
}
