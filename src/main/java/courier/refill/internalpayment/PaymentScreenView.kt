/*
 * Operations a payment screen offers its presenter on top of network error handling. They cover
 * the card form, holder, date and amount display, and a currency callback registered through
 * onCurrencySelected. They also cover error messages with a color schema and end states such as
 * receipt, success and retry.
 */
package courier.refill.internalpayment

import androidx.annotation.StringRes

import app.dialog.ColoredDialogFragment.ColorSchema

import app.network.base.NetworkErrorView

interface PaymentScreenView : NetworkErrorView {
  fun clearForm()
  fun showCardForm(title: String, date: String, holder: String, schema: ColorSchema)
  fun onCurrencySelected(onCurrency: (String) -> Unit)
  fun showDate(date: String, pattern: String)

  fun hideKeyboard()
  fun showHolderInfo(title: String, holder: String)
  fun showEmptyState()
  fun showAmount(amount: String)
  fun showErrorMessage(@StringRes textId: Int, schema: ColorSchema)
  fun showPaymentOption(currency: String, schema: ColorSchema)
  fun showReceipt(fileName: String, content: ByteArray)
  fun showSuccess()
  fun showRetry()

  fun showCardError(title: String, message: String)
}
