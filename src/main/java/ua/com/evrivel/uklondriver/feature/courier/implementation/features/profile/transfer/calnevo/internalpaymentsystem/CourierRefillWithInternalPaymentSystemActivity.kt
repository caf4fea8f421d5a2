/*
 * Runs a card top-up form whose six text inputs hold the card number, expiry month and year, CVV,
 * holder name and sum; every read of them goes through buildPaymentRequest into a
 * CourierPaymentData handed to the presenter. onCreate sets up the layout, WebView, router and the
 * payment type and wallet id from the intent, attaches the activity as view and wires the action
 * button to onConfirmPayment. onStart then adds text watchers once, which move focus between
 * fields and send a fresh snapshot for checking on each edit. The presenter answers through the
 * view callbacks below, which toggle the action button and label1, post to the WebView, show
 * dialogs or swap the form for the info view.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.internalpaymentsystem

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import app.dialog.ColoredDialogFragment
import ui.binding.FormBinding
import formfields.BaseTextWatcher
import formfields.CardNumberWatcher
import formfields.ThreeDigitWatcher
import formfields.TwoDigitWatcher
import locale.getStringSafe
import app.money.MoneyAmount
import app.courier.navigation.CourierNavigator
import app.network.base.BaseNetworkActivity
import org.kodein.di.instance
import app.payment4.PaymentCardField
import app.payment4.PaymentProvider
import res.Strings
import app.common.WebViewSetup
import app.ui2.CheckMarkStyle
import courier.refill.internalpayment.CourierPaymentData
import courier.refill.internalpayment.CourierRefillWithInternalPaymentSystemPresenter
import courier.refill.internalpayment.PaymentDialogView
import courier.refill.internalpayment.PaymentScreenView
import utils.removeSpaces
import views.gone
import views.invisible
import views.setViewDisabled
import views.setViewEnabled
import views.visible

class CourierRefillWithInternalPaymentSystemActivity :
    BaseNetworkActivity(),
    PaymentScreenView,
    PaymentDialogView {

    private var menuItem: MenuItem? = null
    /**
     * onStart runs on every return to the foreground; this flag keeps the watchers from stacking
     * up, which would otherwise call the presenter several times per keystroke.
     */
    private var watchersAttached = false
    /**
     * Read in onCreate before onStart consults it; null when the extra is missing or of another
     * type, and passed as-is to every isRequired check.
     */
    private var paymentType: PaymentProvider.RequiredFields? = null
    private val binding by lazy { FormBinding.inflate(layoutInflater) }
    private val presenter: CourierRefillWithInternalPaymentSystemPresenter by instance()

    companion object

    /**
     * Sends the raw text for checking first, then rewrites the field. The watcher is removed
     * around setText so the rewrite does not re-enter onTextChanged and loop. Text that does not
     * parse as a number after removing spaces, such as an empty field, is left as typed; "1 500"
     * becomes 1500 and is shown through MoneyAmount's display string.
     */
    private fun formatSumInput(
        watcher: BaseTextWatcher,
        text: CharSequence?,
    ) {
        presenter.checkAmountAndData(buildPaymentRequest())
        binding.input6.apply {
            removeTextChangedListener(watcher)
            text?.toString()?.removeSpaces()?.toBigDecimalOrNull()?.let { amount ->
                val sum = MoneyAmount(amount).toDisplayString()
                this.setText(sum)
                // setText puts the cursor back at the start, so it is moved to the end to let
                // typing continue.
                setSelection(this.length())
            }
            addTextChangedListener(watcher)
        }
    }

    /**
     * Reads all six fields on every call, so a hidden CVV or holder field still contributes
     * whatever text it holds, possibly empty. For the card number, " 4111 1111 " becomes
     * "41111111" after trim and space removal.
     */
    private fun buildPaymentRequest(): CourierPaymentData {
        val cardNumber = binding.input4.text
            .toString()
            .trim()
            .replace(" ", "")

        val month = binding.input2.text
            .toString()
            .trim()

        val year = binding.input3.text
            .toString()
            .trim()

        val cvv = binding.input1.text
            .toString()
            .trim()

        val cardHolder = binding.input5.text
            .toString()
            .trim()

        // The sum is shown with spaces by formatSumInput, so they are removed before sending.
        val sum = binding.input6.text
            .toString()
            .removeSpaces()
            .trim()

        return CourierPaymentData(cardNumber, month, year, cvv, cardHolder, sum)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        setupToolbar(
            binding.toolbar,
            getStringSafe(Strings.refillTitle),
        )

        WebViewSetup().configure(binding.webView)
        presenter.attachRouter(this)

        // On API 33 and up the typed overload is used; below it the untyped call with a safe cast
        // gives null on a type mismatch instead of throwing.
        paymentType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "EXTRA_PAYMENT_TYPE",
                PaymentProvider.RequiredFields::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_PAYMENT_TYPE") as? PaymentProvider.RequiredFields
        }

        presenter.setWalletAndPaymentSystem(
            intent.getStringExtra("EXTRA_WALLET_ID"),
            paymentType,
        )

        presenter.attachView(this)

        // Each click sends a snapshot of the form as it is at that moment.
        binding.actionButton.setOnClickListener {
            presenter.onConfirmPayment(buildPaymentRequest())
        }
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy means the presenter no longer holds this activity once
        // it is torn down.
        presenter.detachRouter(this)
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (watchersAttached) return
        watchersAttached = true
        binding.run {
            // Нужно для переключения фокуса между полями ввода
            input4.addTextChangedListener(
                CardNumberWatcher { input2.requestFocus() },
            )

            input2.addTextChangedListener(
                TwoDigitWatcher { input3.requestFocus() },
            )

            input3.addTextChangedListener(
                TwoDigitWatcher {
                    // After the year, focus goes to CVV if required, else holder name, else sum,
                    // matching the visibility set at 199 and 210 so focus does not land on a
                    // hidden field.
                    when {
                        PaymentProvider.RequiredFields.BasicCardFields.isRequired(paymentType, PaymentCardField.CVV) -> {
                            input1.requestFocus()
                        }

                        PaymentProvider.RequiredFields.BasicCardFields.isRequired(paymentType, PaymentCardField.HOLDER_NAME) -> {
                            input5.requestFocus()
                        }

                        else -> {
                            input6.requestFocus()
                        }
                    }
                },
            )

            // This watcher is attached even when CVV is gone; it only acts when that field's text
            // changes.
            input1.addTextChangedListener(
                ThreeDigitWatcher {
                    if (PaymentProvider.RequiredFields.BasicCardFields.isRequired(paymentType, PaymentCardField.HOLDER_NAME)) {
                        input5.requestFocus()
                    } else {
                        input6.requestFocus()
                    }
                },
            )

            // Нужно для повторной проверки валидности поля  и входных данных
            input4.addTextChangedListener(
                BaseTextWatcher {
                    presenter.onPaymentDataConfirmed(buildPaymentRequest())
                },
            )

            input2.addTextChangedListener(
                BaseTextWatcher {
                    presenter.onPaymentDataConfirmed(buildPaymentRequest())
                },
            )

            input3.addTextChangedListener(
                BaseTextWatcher {
                    presenter.onPaymentDataConfirmed(buildPaymentRequest())
                },
            )

            // CVV shows and gets its check watcher only when the payment type requires it; with a
            // null type, isRequired decides.
            if (PaymentProvider.RequiredFields.BasicCardFields.isRequired(paymentType, PaymentCardField.CVV)) {
                input1.visible()
                input1.addTextChangedListener(
                    BaseTextWatcher {
                        presenter.onPaymentDataConfirmed(buildPaymentRequest())
                    },
                )
            } else {
                input1.gone()
            }

            // row1 is shown or hidden together with the holder-name watcher on input5.
            if (PaymentProvider.RequiredFields.BasicCardFields.isRequired(paymentType, PaymentCardField.HOLDER_NAME)) {
                row1.visible()
                input5.addTextChangedListener(
                    BaseTextWatcher {
                        presenter.onPaymentDataConfirmed(buildPaymentRequest())
                    },
                )
            } else {
                row1.gone()
            }

            // An anonymous object is used so that this refers to the watcher itself, which
            // formatSumInput removes and re-adds.
            input6.addTextChangedListener(object : BaseTextWatcher() {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    formatSumInput(this, text)
                }
            })
        }
    }

    /**
     * invisible keeps label1's space in the layout, so the form does not shift when the label
     * returns.
     */
    override fun clearForm() {
        binding.run {
            binding.actionButton.setViewDisabled()
            binding.label1.invisible()
        }
    }

    /**
     * Loads acsUrl in the WebView as a POST with the given bytes as body.
     */
    override fun showReceipt(acsUrl: String, request: ByteArray) {
        this.binding.webView.postUrl(acsUrl, request)
    }

    /**
     * Enables the action button and hides label1, undoing what showDate and showCardError set.
     */
    override fun hideKeyboard() {
        binding.run {
            binding.actionButton.setViewEnabled()
            binding.label1.invisible()
        }
    }

    /**
     * Hands the wallet id and colour to the navigator, then finishes so back does not return to
     * this form.
     */
    override fun showMessage(walletId: String, colorResId: Int) {
        CourierNavigator.openTorriVo(
            this@CourierRefillWithInternalPaymentSystemActivity,
            walletId,
            colorResId,
        )
        finish()
    }

    /**
     * Disables the button and fills label1 through labelWithAmount with the min-sum label, minSum
     * and the currency symbol.
     */
    override fun showDate(
        minSum: String,
        currencySymbol: String,
    ) {
        binding.run {
            binding.actionButton.setViewDisabled()
            binding.label1.text = getString(
                Strings.labelWithAmount,
                getStringSafe(Strings.minSum),
                minSum,
                currencySymbol,
            )
            binding.label1.visible()
        }
    }

    /**
     * Same as showDate but with the max-sum label and maxSum.
     */
    override fun showCardError(
        maxSum: String,
        currencySymbol: String,
    ) {
        binding.run {
            binding.actionButton.setViewDisabled()
            binding.label1.text = getString(
                Strings.labelWithAmount,
                getStringSafe(Strings.maxSum),
                maxSum,
                currencySymbol,
            )
            binding.label1.visible()
        }
    }

    /**
     * Only the WebView is hidden; the form stays as it is.
     */
    override fun showEmptyState() {
        binding.webView.gone()
    }

    override fun showProgress() {
        // The payment is still processing: the plain progress indicator stays up meanwhile.
        super.showProgress(CheckMarkStyle.DEFAULT, true, true)
    }

    /**
     * Shows the WebView again after showEmptyState hid it.
     */
    override fun showRetry() {
        binding.webView.visible()
    }

    override fun close() {
        finish()
    }

    /**
     * Replaces the WebView's client; each finished page load passes its URL to the listener.
     */
    override fun onCurrencySelected(onPageFinishedListener: (String) -> Unit) {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                onPageFinishedListener.invoke(url)
            }
        }
    }

    override fun showSuccess() {
        // Safe call, so with no menu item set only the layout swap happens.
        menuItem?.isVisible = false
        binding.contentLayout.gone()
        binding.infoView.let { view ->
            view.visible()
            view.setInfo(getStringSafe(Strings.refillInfo))
        }
    }

    /**
     * Fills the header with the amount label, amount and currency symbol through the
     * labelWithAmount format.
     */
    override fun showHolderInfo(amount: String, currencySymbol: String) {
        binding.headerText.text = String.format(
            getString(Strings.labelWithAmount),
            getStringSafe(Strings.amountLabel),
            amount,
            currencySymbol,
        )
    }

    /**
     * Builds a from-to range message from the limits and currency and shows it as an error dialog
     * through showPaymentOption.
     */
    override fun showCardForm(
        minAmount: String,
        maxAmount: String,
        currencySymbol: String,
        colorSchema: ColoredDialogFragment.ColorSchema,
    ) {
        showPaymentOption(
            error = String.format(
                getStringSafe(Strings.amountRangeFormat),
                getStringSafe(Strings.fromLabel),
                minAmount,
                getStringSafe(Strings.toLabel),
                maxAmount,
                currencySymbol,
            ),
            colorSchema,
        )
    }

    override fun showPaymentOption(
        error: String,
        colorSchema: ColoredDialogFragment.ColorSchema,
    ) {
        // Shows the text as the dialog message under the error title, in the given colour scheme.
        showMessageDialog(
            error,
            getStringSafe(Strings.error),
            colorSchema = colorSchema,
        )
    }

    override fun showAmount(currencySymbol: String) {
        binding.label2.text = currencySymbol
    }

    /**
     * Resolves the resource id to text and shows it in the same error dialog as showPaymentOption.
     */
    override fun showErrorMessage(
        @StringRes resId: Int,
        colorSchema: ColoredDialogFragment.ColorSchema,
    ) {
        showMessageDialog(
            getStringSafe(resId),
            getStringSafe(Strings.error),
            colorSchema = colorSchema,
        )
    }
}
