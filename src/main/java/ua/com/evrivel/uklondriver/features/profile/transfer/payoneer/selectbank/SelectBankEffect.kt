/*
 * One-shot outputs the activity acts on: FinishWithResult returns the chosen BankInfo to the
 * caller, while Finish just closes the screen.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.selectbank

import app.mvi.MviEvent
import app.payment4.BankInfo

sealed interface SelectBankEffect : MviEvent {
    data class FinishWithResult(val selectedBank: BankInfo) : SelectBankEffect
    data object Finish : SelectBankEffect
}
