/*
 * View contract the phone-confirmation presenter drives with progress, the confirmed phone, care
 * contacts and errors.
 */
package phonechange

import app.network.base.ProgressView

interface ConfirmPhoneView: ProgressView {

    fun showPhone(phone: String)

    fun showContacts(phones: List<String>)

    fun showError2()

    fun showNetworkError()
}
