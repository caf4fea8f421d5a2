/*
 * Disposable view that shows either a card error text or a card confirmation with validation URL,
 * flags and optional title.
 */
package app.payment

import mvp.Disposable
import ua.com.evrivel.uklondriver.data.pojo.payment.PaymentCardConfirmation

interface PaymentCardView : Disposable {
    fun showCardError(text: String)

    fun showCardConfirmation(
        validationUrl: String,
        paymentCard: PaymentCardConfirmation,
        isEnabled: Boolean,
        cancelVisible: Boolean,
        title: String?
    )
}
