/*
 * A sealed payment description: each variant carries cost, currency symbol and bonus as display
 * strings, and fixes its own driver label item in the superclass constructor.
 */
package app.rating

import app.money.MoneyAmount
import app.ui.components.PaymentItem

sealed class PaymentInfo(open val cost : String, open val currencySymbol: String, open val bonus : String, val driverLabelItem : PaymentItem) {
    data class Cash(override val cost : String, override val currencySymbol: String, override val bonus : String) :
        PaymentInfo(cost, currencySymbol, bonus, PaymentItem.CashItem()
    )

    data class Cashless(override val cost : String, override val currencySymbol: String, override val bonus : String) :
        PaymentInfo(cost, currencySymbol, bonus, PaymentItem.CardItem())

    /**
     * Also holds a cash amount string and a cashless MoneyAmount.
     */
    data class Mixed(
        override val cost : String,
        override val currencySymbol: String,
        override val bonus : String,
        val cashAmount : String,
        val cashlessAmount : MoneyAmount,
    ) : PaymentInfo(cost, currencySymbol, bonus, PaymentItem.MixedItem())

    /**
     * Fallback with empty strings, labelled with the mixed item.
     */
    data object Unknown : PaymentInfo("", "", "", PaymentItem.MixedItem())
}
