package app.transfer

import u1.c_2

interface TransferView : c_2 {
    fun showProgress()
    fun showError(message: String)
    fun showMessage(message: String)
    fun showTitle(title: String)
    fun showPhone(phone: String)
    fun close()
}
