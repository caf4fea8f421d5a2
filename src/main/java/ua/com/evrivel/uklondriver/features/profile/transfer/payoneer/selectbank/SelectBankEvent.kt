/*
 * Inputs for bank selection: a chosen BankInfo, a back press and ErrorUpdateClick, each carried as
 * an MviEvent.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.selectbank

import app.mvi.MviEvent
import app.payment4.BankInfo

sealed interface SelectBankEvent : MviEvent {
    data class BankSelected(val selection: BankInfo) : SelectBankEvent
    data object BackClicked : SelectBankEvent
    data object ErrorUpdateClick : SelectBankEvent
}
