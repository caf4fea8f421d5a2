/*
 * One-shot events the activity turns into navigation: open bank selection with an optional
 * preselected bank, close, or close with RESULT_OK.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.bindpayee

import app.mvi.MviEvent
import app.payment4.BankInfo

sealed interface PayeeEvent : MviEvent {

    data class OpenSelectedBankScreen(
        val selectedBank: BankInfo?
    ) : PayeeEvent

    data object Finish : PayeeEvent

    data object FinishWithResult : PayeeEvent
}
