package orderdetails

import app.base.Disposable

interface OrderOfferView : Disposable {

    fun showError(error: String)

    fun hideDialog()

    fun close()

    fun setAcceptButtonEnabled(text: String, isEnabled: Boolean)
}
