/*
 * Describes the available replenishment methods. Each slot is nullable, so a method that is not
 * offered is simply null.
 */
package app.payment4

import app.money.MoneyAmount

data class ReplenishmentPaymentMethods(
    val card: ReplenishmentMethod.Card?,
    val googlePay: ReplenishmentMethod.GooglePay?,
) {
    /**
     * Serializable, so instances can go through Java serialization; Settings must be Serializable
     * as well, because every method holds one.
     */
    sealed class ReplenishmentMethod : java.io.Serializable {
        abstract val paymentSystem: PaymentProvider
        abstract val settings: Settings
        data class Card(
            override val paymentSystem: PaymentProvider,
            override val settings: Settings,
        ) : ReplenishmentMethod()
        /**
         * Narrows paymentSystem to PaymentProvider.Acquirer, whereas Card accepts any
         * PaymentProvider.
         */
        data class GooglePay(
            override val paymentSystem: PaymentProvider.Acquirer,
            override val settings: Settings,
        ) : ReplenishmentMethod()
    }

    data class Settings(
        val amountMin: MoneyAmount,
        val amountMax: MoneyAmount,
    ) : java.io.Serializable
}
