/*
 * Disposable payment dialog contract covering progress, a status message and closing.
 */
package courier.refill.internalpayment

import mvp.Disposable

interface PaymentDialogView : Disposable {
  fun showProgress()

  fun showMessage(message: String, status: Int)

  fun close()
}
