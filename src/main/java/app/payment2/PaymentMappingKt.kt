/*
 * Turns a courier order into display-ready payment info, choosing the PaymentInfo variant from the
 * payment type and falling back to Unknown for any other type.
 */
package app.payment2

import app.courier.order3.CourierOrder
import app.money.MoneyAmount.Companion.isNonZero
import app.money.MoneyAmount.Companion.subtract
import app.order5.PaymentType2
import app.rating.PaymentInfo

fun CourierOrder.toPaymentInfo(): PaymentInfo {
    val currencySymbol = orderCost.currencySymbol
    val cost = orderCost.amount.formatByPolicy()
    // The driver bonus is formatted only when it is non-zero; otherwise an empty string is passed
    // on.
    val bonus = payments.driverBonus.takeIf { it.isNonZero() }?.formatByPolicy().orEmpty()
    return when (payments.paymentType) {
        PaymentType2.CASH -> PaymentInfo.Cash(cost, currencySymbol, bonus)
        PaymentType2.CASHLESS -> PaymentInfo.Cashless(cost, currencySymbol, bonus)
        PaymentType2.MIXED, PaymentType2.COMPENSATION -> {
            val cashAmount = payments.amount
            val cashPart = cashAmount.formatByPolicy()
            // Mixed and compensation orders split the total: payments.amount is the cash part and
            // the cashless part is the order cost minus it, so a cost of 100 with 30 in cash
            // leaves 70.
            val cashlessPart = orderCost.amount.subtract(cashAmount.value)
            PaymentInfo.Mixed(cost, currencySymbol, bonus, cashPart, cashlessPart)
        }
        else -> PaymentInfo.Unknown
    }
}
