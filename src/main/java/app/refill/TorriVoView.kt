/*
 * Lists the calls a presenter makes on a transfer screen: show a loaded card or a confirmation
 * with an action message, show errors, report success with the withdraw type and optional card
 * navigation, and close.
 */
package app.refill

import app.payment4.PaymentMethod
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.WithdrawType
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoActivity
import java.math.BigDecimal
import mvp.Disposable

interface TorriVoView : Disposable {
    fun showCardLoaded(card: PaymentMethod, actionMessage: String)
    fun showTransferConfirmation(phone: String, amount: BigDecimal, currency: String, actionMessage: String)
    fun showError(message: String)
    fun onRefillSucceeded(
        currency: String,
        type: WithdrawType,
        origin: TorriVoActivity.RefillTarget.Card.CardNavigation?
    )
    fun close()
}
