/*
 * Payment result screen contract: shows payment details, messages and progress, and can close
 * itself.
 */
package payment

import java.math.BigDecimal
import mvp.Disposable

interface PaymentResultView : Disposable {

    /**
     * The sum is a BigDecimal, while the card fields are strings.
     */
    fun showPayment(
        cardNumber: String,
        expMonth: String,
        expYear: String,
        sum: BigDecimal
    )

    fun showMessage(value: Int, currency: String, walletId: String)

    fun showProgress()

    fun close()

}
