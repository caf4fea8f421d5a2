package app.payment2

import app.courier.order3.CourierOrder
import app.money.MoneyAmount
import app.order5.PaymentType2
import app.rating.PaymentInfo

fun CourierOrder.toPaymentInfo(): PaymentInfo {
    val currencySymbol = orderCost.currencySymbol
    val cost = orderCost.cost.formatByPolicy()
    // A zero bonus becomes an empty string instead of a formatted zero.
    val bonus = payments.bonus.takeIf { MoneyAmount.isNonZero(it) }?.formatByPolicy().orEmpty()
    return when (payments.type) {
        PaymentType2.CASH -> PaymentInfo.Cash(cost, currencySymbol, bonus)
        PaymentType2.CASHLESS -> PaymentInfo.Cashless(cost, currencySymbol, bonus)
        PaymentType2.MIXED, PaymentType2.COMPENSATION -> {
            val cashAmount = payments.cash
            val cashPart = cashAmount.formatByPolicy()
            // The cashless part is total cost minus the cash share, e.g. cost 100 with cash 30
            // gives 70.
            val cashlessPart = MoneyAmount.subtract(orderCost.cost, cashAmount.value)
            PaymentInfo.Mixed(cost, currencySymbol, bonus, cashPart, cashlessPart)
        }
        else -> PaymentInfo.Unknown
    }
}
