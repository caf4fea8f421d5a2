/*
 * Runs a wallet refill paid by card: it reads the wallet id and required-field set from the
 * launching intent, gives them to the injected presenter and then serves as both the view and the
 * router the presenter calls back. Watchers on each input rebuild a PaymentData from every field
 * and send it to the presenter on each edit, and the submit button sends the same snapshot to
 * onPayClicked. The embedded WebView receives posted requests and reports finished page URLs
 * through the client set in pickValue. The presenter is attached in onCreate before it is called
 * and detached in onDestroy, and the input watchers are added only in the first onStart.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.internalpaymentsystem

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import app.network.base.BaseNetworkActivity
import app.card.CardData
import app.cardscan.ScanCardFragment
import app.common.StringUtils
import app.common.TextSpanFormatter
import app.common.WebViewSetup
import app.binding.FormScreenBinding
import app.dialog.ColoredDialogFragment
import localization.getStringSafe
import app.money.MoneyAmount
import app.ui3.Launcher
import org.kodein.di.instance
import payload.PaymentPayload
import payload.StartConfirmCodeModel
import payload.StartTransferMoneyModel
import payment.CardPaymentView
import payment.PaymentData
import payment.PaymentResultView
import payment.RefillWithInternalPaymentSystemPresenter
import app.payment4.PaymentCardField
import app.payment4.PaymentProvider.RequiredFields
import app.payment.ActionHandler
import formfields.BaseTextWatcher
import formfields.CardNumberWatcher
import formfields.ThreeDigitWatcher
import formfields.TwoDigitWatcher
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity
import ua.com.evrivel.uklondriver.features.profile.dorlenex.DorleNexActivity
import viewext.isVisible
import viewext.setDisabled
import viewext.setGone
import viewext.setInvisible
import viewext.setVisible
import java.io.Serializable
import java.math.BigDecimal
import java.util.Locale

class RefillWithInternalPaymentSystemActivity :
    BaseNetworkActivity(),
    CardPaymentView,
    PaymentResultView,
    ActionHandler {

    /**
     * Resolved through Kodein's instance() delegate. onCreate passes this activity to it as both
     * view and router.
     */
    private val presenter: RefillWithInternalPaymentSystemPresenter by instance()

    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so every later access
     * works on the same views.
     */
    private val binding by lazy { FormScreenBinding.inflate(layoutInflater) }

    /**
     * Set once in onCreate from the intent. It is null when the extra is missing or is not a
     * RequiredFields. It decides which optional inputs onStart shows and where focus goes after
     * emailInput.
     */
    private var paymentType: RequiredFields? = null
    private var menuItem: MenuItem? = null
    /**
     * Without this flag, each return to the foreground would add another copy of every watcher,
     * and one keystroke would reach the presenter several times.
     */
    private var inputWatchersAttached = false

    /** Closes this screen once the opened limit screen finishes with RESULT_OK. */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) finish()
        }

    /**
     * The presenter is checked with the raw input first, and then codeInput is rewritten in
     * MoneyAmount format. The watcher is removed around setText because setText would fire
     * onTextChanged again and recurse. For "1 000" the spaces are removed, giving BigDecimal 1000,
     * which is formatted. Empty or non-numeric text such as "12a" parses to null, so the field is
     * left as typed. The caret is moved to the end because setText resets the selection.
     */
    private fun formatAmountInput(watcher: BaseTextWatcher, s: CharSequence?) {
        val paymentInput = collectPaymentInput()
        presenter.checkPaymentData(paymentInput)
        binding.codeInput.removeTextChangedListener(watcher)
        s?.toString()?.let { StringUtils.removeSpaces(it) }?.toBigDecimalOrNull()?.let {
            binding.codeInput.setText(MoneyAmount(it).format())
            binding.codeInput.setSelection(binding.codeInput.length())
        }
        binding.codeInput.addTextChangedListener(watcher)
    }

    /**
     * Builds a fresh snapshot for each event, so the presenter never sees stale text. addressInput
     * and the amount lose all spaces, including separators added by formatting. The other fields
     * are only trimmed at the ends.
     */
    private fun collectPaymentInput(): PaymentData {
        val address = StringUtils.removeSpaces(binding.addressInput.text.toString())
        val phone = binding.phoneInput.text.toString().trim().toString()
        val email = binding.emailInput.text.toString().trim().toString()
        val name = binding.nameInput.text.toString().trim().toString()
        val comment = binding.commentInput.text.toString().trim().toString()
        val amount = StringUtils.removeSpaces(binding.codeInput.text.toString())
        return PaymentData(address, phone, email, name, comment, amount)
    }

    /**
     * Disables submit and shows the caption with the charge_commission text and maxSum. showInfo
     * does the same with balance_refill_commission and minSum.
     */
    override fun showCardDetails(maxSum: String, currencySymbol: String) {
        binding.submitButton.setDisabled()
        binding.captionText.text = getString(
            R.string.don_t_forget_to_save_your_card_to_backup_the_balance_withdrawal_in_this_amount_value,
            getStringSafe(R.string.charge_commission),
            maxSum,
            currencySymbol,
        )
        binding.captionText.setVisible()
    }

    /**
     * Opens the confirm-code screen in REPLENISHMENT_PAYME state, with the wallet id, payment id
     * and amount in cents. This activity stays open underneath.
     */
    override fun showPayment(phone: String, walletId: String, paymentId: String, amountInCents: BigDecimal) {
        Launcher.openConfirmCode(
            this,
            StartConfirmCodeModel(
                phone,
                ConfirmCodeActivity.ConfirmCodeState.REPLENISHMENT_PAYME,
                PaymentPayload.BindCardPaymePayload(
                    walletId,
                    paymentId,
                    amountInCents,
                ),
            ),
        )
    }

    /**
     * POSTs the raw request bytes to acsUrl inside the embedded WebView. The view's visibility is
     * set separately by showRetry and showEmptyState.
     */
    override fun showImage(acsUrl: String, request: ByteArray) {
        binding.webView.postUrl(acsUrl, request)
    }

    /**
     * Replaces the WebView client, so only the listener from the latest call is invoked. It
     * receives the URL of every page whose load finishes in the view.
     */
    override fun pickValue(onPageFinishedListener: (String) -> Unit) {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                onPageFinishedListener(url)
            }
        }
    }

    override fun showInfo(minSum: String, currencySymbol: String) {
        binding.submitButton.setDisabled()
        binding.captionText.text = getString(
            R.string.don_t_forget_to_save_your_card_to_backup_the_balance_withdrawal_in_this_amount_value,
            getStringSafe(R.string.balance_refill_commission),
            minSum,
            currencySymbol,
        )
        binding.captionText.setVisible()
    }

    /**
     * Locale.ENGLISH keeps the %d amount in ASCII digits whatever the device locale is. finish()
     * runs after the success screen starts, so going back does not return to this form.
     */
    override fun showMessage(amount: Int, currencySymbol: String, walletId: String) {
        Launcher.startCalneVoSuccessActivity(
            this,
            StartTransferMoneyModel(
                SUCCESS_REQUEST_CODE,
                getStringSafe(R.string.your_deposit),
                String.format(
                    Locale.ENGLISH,
                    getStringSafe(R.string.has_been_credited_to_n_total_sum_paid_total_credited_to_your_account_will_be_registered_when_the_payment_is_confirmed_by_the_bank),
                    getStringSafe(R.string.payment_in_progress),
                    amount,
                    currencySymbol,
                    getStringSafe(R.string.contact_support_if_needed),
                ),
                amount,
            ),
            walletId,
        )
        finish()
    }

    /**
     * Shows the message with a Close button in the colour scheme the caller gives.
     */
    override fun showDialog(error: String, colorSchema: ColoredDialogFragment.ColorSchema) {
        showMessageDialog(error, getStringSafe(R.string.close), colorSchema = colorSchema)
    }

    override fun hideDialog() {
        // API 33 added a typed getSerializableExtra. Older releases only have the deprecated
        // form, which returns a Serializable too. A missing extra is passed to the fragment as
        // null.
        val cardBindingType: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_CARD_BINDING_TYPE, Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_CARD_BINDING_TYPE)
        }
        // The extra is copied into the fragment's arguments under the same key it had in the
        // intent.
        val scanCardFragment = ScanCardFragment().apply {
            arguments = Bundle().apply { putSerializable(EXTRA_CARD_BINDING_TYPE, cardBindingType) }
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.contentFrame, scanCardFragment)
            .commit()
    }

    override fun showLoading() {
        binding.submitButton.isEnabled = true
        binding.captionText.setInvisible()
    }

    /**
     * Replaces the form with infoView showing the card loading error, and hides the menu item if
     * one is set.
     */
    override fun hideLoading() {
        menuItem?.isVisible = false
        binding.contentLayout.setGone()
        binding.infoView.setVisible()
        binding.infoView.setInfo(getStringSafe(R.string.card_loading_error))
    }

    override fun showProgress() {
        // Opened through resultLauncher with FINISH_WITH_RESULT. If that screen returns RESULT_OK,
        // the launcher callback closes this activity too.
        Launcher.openDorleNex(this, DorleNexActivity.FinishType.FINISH_WITH_RESULT, resultLauncher)
    }

    override fun showConfirmation(
        minAmount: String,
        maxAmount: String,
        currencySymbol: String,
        colorSchema: ColoredDialogFragment.ColorSchema,
    ) {
        // Reuses showDialog, so this message also gets a Close button and the given colour scheme.
        // Unlike showMessage, the format uses the default locale.
        showDialog(
            String.format(
                getStringSafe(R.string.back_is_possible_if_the_money_arrives_with_the_same_details),
                getStringSafe(R.string.withdrawal),
                minAmount,
                getStringSafe(R.string.advance_payment_refund),
                maxAmount,
                currencySymbol,
            ),
            colorSchema,
        )
    }

    override fun showSuccess() {
        binding.submitButton.setDisabled()
        binding.captionText.setInvisible()
    }

    override fun showStatus(amount: String, currencySymbol: String, refillMin: Boolean) {
        // The title shows the balance span built from the amount, the currency symbol and the
        // refillMin flag.
        binding.titleText.setText(TextSpanFormatter.formatBalance(this, amount, currencySymbol, refillMin))
    }

    override fun showErrorMessage(@StringRes responseBody: Int, colorSchema: ColoredDialogFragment.ColorSchema) {
        showMessageDialog(
            getStringSafe(responseBody),
            getStringSafe(R.string.close),
            colorSchema = colorSchema,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        initToolbar(binding.toolbar, getStringSafe(R.string.add_card))

        // Configured before the presenter is attached, so the WebView is set up before any
        // presenter callback can post to it.
        WebViewSetup().configure(binding.webView)

        // The view is attached before the first presenter call in this method, and the router
        // right after the wallet and payment type are set.
        presenter.attachView(this)
        // Same API split as in hideDialog. On older releases, an extra of the wrong type becomes
        // null through as?.
        paymentType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_PAYMENT_TYPE, RequiredFields::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_PAYMENT_TYPE) as? RequiredFields
        }
        presenter.setWalletAndPaymentSystem(
            intent.getStringExtra(EXTRA_WALLET_ID),
            paymentType,
        )

        presenter.attachRouter(this)
        // Runs only on a fresh start. After recreation or a restored process, savedInstanceState
        // is non-null and the check is skipped.
        if (savedInstanceState == null) presenter.onNotificationCheck()
        // Each click sends a new snapshot of all fields.
        binding.submitButton.setOnClickListener {
            val paymentInput = collectPaymentInput()
            presenter.onPayClicked(paymentInput)
        }
        // Logs the WebView closing only while the view is visible, then finishes in either case.
        setOnBackPressedAction {
            if (binding.webView.isVisible()) presenter.logWebviewClosing()
            finish()
        }
    }

    /**
     * Detaches in the reverse order of attaching, before super.onDestroy.
     */
    override fun onDestroy() {
        presenter.detachRouter(this)
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The watchers stay attached for the life of the views, so they are added only once.
        if (inputWatchersAttached) return
        inputWatchersAttached = true
        // Focus chain: a complete card number in addressInput moves to phoneInput, and two digits
        // there move to emailInput.
        binding.addressInput.addTextChangedListener(CardNumberWatcher { binding.phoneInput.requestFocus() })

        binding.phoneInput.addTextChangedListener(TwoDigitWatcher { binding.emailInput.requestFocus() })

        binding.emailInput.addTextChangedListener(
            TwoDigitWatcher {
                // Read when the watcher fires. For example, if CVV is required, focus goes to
                // nameInput. Otherwise, if HOLDER_NAME is required, it goes to commentInput. With
                // neither required, it goes straight to codeInput.
                val fieldsRequired = RequiredFields.BasicCardFields
                if (fieldsRequired.isRequired(paymentType, PaymentCardField.CVV)) {
                    binding.nameInput.requestFocus()
                } else if (fieldsRequired.isRequired(paymentType, PaymentCardField.HOLDER_NAME)) {
                    binding.commentInput.requestFocus()
                } else {
                    binding.codeInput.requestFocus()
                }
            },
        )

        // Three digits in nameInput move focus to commentInput.
        binding.nameInput.addTextChangedListener(ThreeDigitWatcher { binding.commentInput.requestFocus() })

        // A second watcher on the same fields reports each edit to onCardScanned with a full
        // snapshot. The focus watcher added above stays in place.
        binding.addressInput.addTextChangedListener(
            BaseTextWatcher {
                val paymentInput = collectPaymentInput()
                presenter.onCardScanned(paymentInput)
            },
        )

        binding.phoneInput.addTextChangedListener(
            BaseTextWatcher {
                val paymentInput = collectPaymentInput()
                presenter.onCardScanned(paymentInput)
            },
        )

        binding.emailInput.addTextChangedListener(
            BaseTextWatcher {
                val paymentInput = collectPaymentInput()
                presenter.onCardScanned(paymentInput)
            },
        )

        // paymentType is fixed after onCreate and this block runs once, so visibility is set only
        // here. nameInput is shown and watched only when CVV is required. A hidden field gets no
        // onCardScanned watcher, but collectPaymentInput still reads its text.
        val fieldsRequired = RequiredFields.BasicCardFields
        if (fieldsRequired.isRequired(paymentType, PaymentCardField.CVV)) {
            binding.nameInput.setVisible()
            binding.nameInput.addTextChangedListener(
                BaseTextWatcher {
                    val paymentInput = collectPaymentInput()
                    presenter.onCardScanned(paymentInput)
                },
            )
        } else {
            binding.nameInput.setGone()
        }

        // Only when HOLDER_NAME is required is bottomGroup shown and commentInput given an
        // onCardScanned watcher.
        if (fieldsRequired.isRequired(paymentType, PaymentCardField.HOLDER_NAME)) {
            binding.bottomGroup.setVisible()
            binding.commentInput.addTextChangedListener(
                BaseTextWatcher {
                    val paymentInput = collectPaymentInput()
                    presenter.onCardScanned(paymentInput)
                },
            )
        } else {
            binding.bottomGroup.setGone()
        }

        // An anonymous subclass is used so formatAmountInput can remove and re-add this exact
        // instance through this.
        binding.codeInput.addTextChangedListener(
            object : BaseTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    formatAmountInput(this, s)
                }
            },
        )
    }

    /**
     * setText fires the field watchers, so filling the month and year can move focus and send
     * onCardScanned.
     */
    override fun showTitle(expiryMonth: String, expiryYear: String) {
        binding.phoneInput.setText(StringUtils.padLeadingZero(expiryMonth))
        binding.emailInput.setText(expiryYear)
    }

    override fun showText(currencySymbol: String) {
        binding.valueText.text = currencySymbol
    }

    override fun showWarning(cardNumber: String) {
        // Setting the card number fires addressInput's watchers, including the one that calls
        // onCardScanned.
        binding.addressInput.setText(cardNumber)
    }

    override fun showEmptyState() {
        // Hiding the WebView also means a later back press skips logWebviewClosing.
        binding.webView.setGone()
    }

    override fun onPaymentResult(cardData: CardData?) {
        // Forwards the card result, or null, to the presenter unchanged.
        presenter.onCardSelected(cardData)
    }

    override fun close() {
        finish()
    }

    override fun showRetry() {
        binding.webView.setVisible()
    }

    companion object {
        private const val EXTRA_WALLET_ID = "EXTRA_WALLET_ID"
        private const val EXTRA_PAYMENT_TYPE = "EXTRA_PAYMENT_TYPE"
        private const val EXTRA_CARD_BINDING_TYPE = "EXTRA_CARD_BINDING_TYPE"
        /**
         * Sent inside StartTransferMoneyModel. This activity does not use it with a result
         * callback.
         */
        private const val SUCCESS_REQUEST_CODE = 102
    }
}
