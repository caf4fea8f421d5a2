/*
 * Screen callbacks for a transfer flow: progress, errors, messages, title, phone and closing.
 */
package app.transfer

import mvp.Disposable

interface TransferView : Disposable {
    fun showProgress()
    fun showError(message: String)
    fun showMessage(message: String)
    fun showTitle(title: String)
    fun showPhone(phone: String)
    fun close()
}
