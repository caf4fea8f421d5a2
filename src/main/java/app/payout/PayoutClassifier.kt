/*
 * Classifies an order's cash payment as compensation or mixed, from one cash amount or from summed
 * rider fares.
 */
package app.payout

import app.order5.PaymentType2
import app.order5.RiderFare
import java.math.BigDecimal

class PayoutClassifier {
    fun classifyCash(cashAmount: BigDecimal?, orderCost: BigDecimal): PaymentType2 {
        val paidCash = cashAmount ?: BigDecimal.ZERO
        // The comparison is strictly greater: cost 100 with cash 100 gives MIXED, and cash 120
        // gives COMPENSATION; null cash counts as zero.
        return if (paidCash > orderCost) {
            PaymentType2.COMPENSATION
        } else {
            PaymentType2.MIXED
        }
    }

    fun classifyFares(riderFares: List<RiderFare>, orderCost: BigDecimal): PaymentType2 {
        val totalCash = riderFares.fold(0.toBigDecimal()) { acc, fare -> acc + fare.cashAmount.value }
        return if (totalCash > orderCost) {
            PaymentType2.COMPENSATION
        } else {
            PaymentType2.MIXED
        }
    }
}
