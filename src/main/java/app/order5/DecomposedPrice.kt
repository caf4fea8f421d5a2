/*
 * Holds one price split into four MoneyAmount parts, namely promo, rider wallet, card and cash,
 * with value equality over all four.
 */
package app.order5

import app.money.MoneyAmount

/**
 * Разложение цены
 *
 * [promoAmount] сумма в промокоде
 * [riderWalletAmount] сумма в кошельке райдера
 * [cardAmount] сумма по карте
 * [cashAmount] сумма в наличных
 *
 */
class DecomposedPrice(
    val promoAmount: MoneyAmount,
    val riderWalletAmount: MoneyAmount,
    val cardAmount: MoneyAmount,
    val cashAmount: MoneyAmount
) {


    /**
     * Equality and hashCode use the same four fields in the same order, so a new field must be
     * added to both or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is DecomposedPrice -> false
        else -> {
            (promoAmount == other.promoAmount) &&
                    (riderWalletAmount == other.riderWalletAmount) &&
                    (cardAmount == other.cardAmount) &&
                    (cashAmount == other.cashAmount)
        }
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31, so swapping two amounts usually changes the
        // result.
        var result = promoAmount.hashCode()
        result = 31 * result + riderWalletAmount.hashCode()
        result = 31 * result + cardAmount.hashCode()
        result = 31 * result + cashAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "DecomposedPrice(" +
                "promoAmount=$promoAmount, " +
                "riderWalletAmount=$riderWalletAmount, " +
                "cardAmount=$cardAmount, " +
                "cashAmount=$cashAmount" +
                ")"
    }
}
