/*
 * Turns an order's cost and rider fares, or a decomposed price, into PaymentDetails.
 * calculateTotalPrice adds up the riders' cash and subtracts it from the cost. fromDecomposedPrice
 * adds the promo amount to the rider wallet amount to get the cash share.
 */
package app.pricing

import app.money.MoneyAmount
import app.money.MoneyAmount.Companion.add
import app.money.MoneyAmount.Companion.subtract
import app.order5.DecomposedPrice
import app.order5.RiderFare
import app.payment4.PaymentDetails
import java.math.BigDecimal

/**
 * Калькулятор цены заказа с учетом кошелька райдера
 */
class PriceCalculator {
    /**
     * Рассчитать каким количеством денег оплачивается заказ
     */
    fun calculateTotalPrice(orderCost: MoneyAmount, riderFares: List<RiderFare>): PaymentDetails {
        var cashAmount = BigDecimal.valueOf(0)
        riderFares.forEach { riderFare ->
            cashAmount = cashAmount.add(riderFare.cashAmount.value)
        }
        // For example, a cost of 500 with fares holding cash 120 and 80 gives a cash sum of 200
        // and a remainder of 300.
        val cardAmount = orderCost.subtract(cashAmount)

        return PaymentDetails(
            MoneyAmount(cashAmount),
            null,
            cardAmount
        )
    }

    /**
     * Собрать детали оплаты из разложенной цены
     */
    fun fromDecomposedPrice(decomposedPrice: DecomposedPrice?) =
        decomposedPrice?.let {
            // A null input returns null. Here walletAmount is always zero, and the rider wallet
            // plus promo go into cashAmount.
            PaymentDetails(
                walletAmount = MoneyAmount.zero,
                cashlessAmount = decomposedPrice.cardAmount,
                cashAmount = decomposedPrice.riderWalletAmount.add(decomposedPrice.promoAmount.value)
            )
        }
}
