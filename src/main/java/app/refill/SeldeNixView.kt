package app.refill

import androidx.annotation.StringRes
import app.network.base.NetworkErrorView
import app.payment4.PaymentMethod
import java.math.BigDecimal

interface SeldeNixView : NetworkErrorView {
    fun showLoading()
    fun retry()
    fun hideLoading()
    fun showEmptyState()
    fun showCard(card: PaymentMethod)
    fun showCardInfo(card: String, cardActivated: String)
    fun onBackPressed()
    fun clearInput()
    fun showMessage(message: String)
    fun showPhoneError(message: String, phone: String)
    fun showTitle(title: String)
    /**
     * Here currency is a string resource id, unlike the plain String currency that
     * TorriVoView receives.
     */
    fun showRefillAmount(title: String, actionName: String, balance: BigDecimal, @StringRes currency: Int)
    fun showDialog(title: String, message: String, isSuccess: Boolean)
    fun showSuccess()
    fun finish2()
    fun hideKeyboard()
}
