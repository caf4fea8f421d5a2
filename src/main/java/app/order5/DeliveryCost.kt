/*
 * Pairs a MoneyAmount with a currency code string and compares both by value, so equal amounts
 * with different currency codes are not equal.
 */
package app.order5

import app.money.MoneyAmount

class DeliveryCost(
    val amount: MoneyAmount,
    val currencyCode: String
) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is DeliveryCost -> false
        else -> {
            (amount == other.amount) &&
                    (currencyCode == other.currencyCode)
        }
    }

    override fun hashCode(): Int {
        // The amount is hashed first, then multiplied by 31 before the hash of the currency code
        // is added.
        var result = amount.hashCode()
        result = 31 * result + currencyCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryCost(" +
                "amount=$amount, " +
                "currencyCode=$currencyCode" +
                ")"
    }
}
