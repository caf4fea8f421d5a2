/*
 * Serializable payout choices sent as an intent extra: a card with an optional id, PashaPayM10, or
 * a payee.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.seldenix

import java.io.Serializable

sealed interface WithdrawType : Serializable {
    open class CardWithdrawType(val cardId: String?) : WithdrawType

    data object PashaPayM10 : WithdrawType

    data class Payoneer(val payeeId: String) : WithdrawType
}
