/*
 * Lets the user enter an amount to top up a wallet through an external payment system, then start
 * that payment. onCreate builds the form, starts the view-state and effect collectors and the
 * loading observer, and passes the intent extras to the view model. Each edit to the amount is
 * sent to the view model and reformatted as money. Emitted view state sets the title, balance,
 * Continue button and limit message. Effects finish the screen, open a web payment page, start the
 * flow behind startCalneVoGooglePayActivity, or show an error dialog.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FormBinding
import app.common.TextSpanFormatter
import app.common.removeSpaces
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment
import app.locale.getStringSafe
import app.money.MoneyAmount
import app.payment4.PaymentProvider.Acquirer
import app.payment4.ReplenishmentPaymentMethods.ReplenishmentMethod
import app.ui2.enableView
import app.ui2.setDisabled
import app.ui2.setInvisible
import app.ui2.setVisible
import app.ui3.Launcher
import formfields.BaseTextWatcher
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem.RefillWithExternalPaymentSystemViewModel.Effect
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem.RefillWithExternalPaymentSystemViewModel.ViewState
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem.RefillWithExternalPaymentSystemViewModel.ViewState.SumStatus

class RefillWithExternalPaymentSystemActivity : BaseActivity() {

    /**
     * Resolved through Kodein's instance() delegate, so the lookup happens on first use.
     */
    private val viewModel: RefillWithExternalPaymentSystemViewModel by instance()

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { FormBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // These collectors wait in repeatOnLifecycle until STARTED, which comes after onCreate
        // returns. So they only start collecting after setData has run.
        handleViewState()
        handleNavigation()
        observeLoading()

        // Each extra may be null, and setData accepts the nullable values as they are.
        val walletId = intent.getStringExtra("WALLET_ID_EXTRA")
        // API 33 and later use the typed overload. Older versions use the deprecated call with a
        // safe cast, so an extra of the wrong type becomes null instead of throwing.
        val paymentSystem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTERNAL_PAYMENT_SYSTEM_EXTRA", Acquirer::class.java)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            intent.getSerializableExtra("EXTERNAL_PAYMENT_SYSTEM_EXTRA") as? Acquirer
        }
        val paymentMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("PAYMENT_METHOD_EXTRA", ReplenishmentMethod::class.java)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            intent.getSerializableExtra("PAYMENT_METHOD_EXTRA") as? ReplenishmentMethod
        }

        viewModel.setData(
            walletId,
            paymentSystem,
            paymentMethod,
        )

        // Listeners are attached after setData, so any onSumChanged call comes after the view
        // model has its data.
        setupListeners()
    }

    private fun setupListeners() {
        binding.inputField.addTextChangedListener(
            object : BaseTextWatcher() {
                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // The view model gets the text as typed, before reformatting, so it may
                    // include spaces from an earlier format.
                    viewModel.onSumChanged(text.toString())
                    // Reformat the typed amount without re-triggering this watcher
                    binding.inputField.removeTextChangedListener(this)
                    // Example: "1 000" becomes "1000", then BigDecimal 1000, then
                    // MoneyAmount.format(). Empty or non-numeric text such as "12a" gives null,
                    // and the field is left unchanged.
                    val stringSum = text?.toString()?.removeSpaces()?.toBigDecimalOrNull()?.let { bigDecSum ->
                        MoneyAmount(bigDecSum).format()
                    }

                    if (stringSum != null) {
                        // setText replaces the whole text and would call this watcher again, which
                        // is why the watcher is removed above.
                        binding.inputField.setText(stringSum)
                        // Puts the caret back at the end, because setText moves it.
                        binding.inputField.setSelection(binding.inputField.length())
                    }
                    binding.inputField.addTextChangedListener(this)
                }
            },
        )
        binding.continueButton.setOnClickListener {
            // Sends the displayed text, formatting included, not a parsed amount.
            viewModel.onRefillClick(binding.inputField.text.toString())
        }
        binding.inputField.requestFocus()
    }

    private fun showPaymentInfo(paymentInfo: ViewState.Balance) {
        binding.titleText.text = TextSpanFormatter.formatBalance(
            this,
            paymentInfo.amount,
            paymentInfo.currencySymbol,
            paymentInfo.isNegative,
        )
    }

    private fun showErrorDialog() {
        // Red dialog with the communication_error title and the no_sms message.
        showMessageDialog(getStringSafe(app.network.R.string.communication_error), getStringSafe(R.string.no_sms), colorSchema = ColoredDialogFragment.ColorSchema.RED)
    }

    private fun showSumError() {
        // Blocks Continue. The limit message stays hidden here, while the min and max cases show
        // it.
        binding.continueButton.setDisabled()
        binding.transferMoneySumErrorText.setInvisible()
    }

    private fun hideSumError() {
        // Re-enables Continue and hides any earlier limit message.
        binding.continueButton.enableView()
        binding.transferMoneySumErrorText.setInvisible()
    }

    private fun showAmountHint(minLimit: String, currency: String) {
        binding.continueButton.setDisabled()
        val mesId = R.string.cash_amount_less_than
        val minLimitAmount = getStringSafe(R.string.min_amount)
        // The cash_amount_less_than template is filled with the min_amount label, the limit and
        // the currency.
        binding.transferMoneySumErrorText.text = getString(mesId, minLimitAmount, minLimit, currency)
        setVisible(binding.transferMoneySumErrorText)
    }

    private fun showAmountError(
        maxAmount: String,
        currency: String,
    ) {
        binding.continueButton.setDisabled()
        val mesId = R.string.cash_amount_less_than
        val maxLimitAmount = getStringSafe(R.string.max_amount)
        // Uses the same template as showAmountHint, but with the max_amount label.
        binding.transferMoneySumErrorText.text = getString(mesId, maxLimitAmount, maxAmount, currency)
        setVisible(binding.transferMoneySumErrorText)
    }

    private fun handleViewState() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission redraws the toolbar, subtitle, balance and button state from that
                // one state object. A null titleStringRes falls back to resource id 0.
                viewModel.viewState.collect { viewState ->
                    setupToolbar(binding.toolbar, getStringSafe(viewState.titleStringRes ?: 0))
                    binding.subtitleText.text = viewState.balance.currencySymbol
                    showPaymentInfo(viewState.balance)
                    when (val status = viewState.sumStatus) {
                        // Only disables Continue. A limit message shown by an earlier state stays
                        // as it was.
                        SumStatus.Default -> binding.continueButton.setDisabled()
                        is SumStatus.MaxLimitExceededError -> showAmountError(status.maxSum, status.currencySymbol)
                        is SumStatus.MinLimitExceededError -> showAmountHint(status.minSum, status.currencySymbol)
                        SumStatus.SumIsValid -> hideSumError()
                        SumStatus.SumIsInvalid -> showSumError()
                    }
                }
            }
        }
    }

    private fun handleNavigation() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while STARTED, like the view state, so screens are launched only
                // from a visible activity.
                viewModel.effects.collect { event ->
                    when (event) {
                        Effect.Finish -> finish()
                        is Effect.OpenWebRefill -> {
                            // url, amount and currency come from event.refillData, while the page
                            // type and wallet come from the event itself.
                            event.refillData.apply {
                                Launcher.startWebActivityWithPayment(this@RefillWithExternalPaymentSystemActivity, url, amount, currencySymbol, event.webType, event.walletId)
                            }
                        }

                        is Effect.ProcessRefill -> {
                            // Amount in cents, currency code, payment system and wallet id all
                            // come from the effect.
                            with(event) { Launcher.startCalneVoGooglePayActivity(this@RefillWithExternalPaymentSystemActivity, amountCents, currencyCode, paymentSystem, walletId) }
                        }

                        Effect.ShowRefillRequestErrorDialog -> showErrorDialog()
                    }
                }
            }
        }
    }

    private fun observeLoading() {
        // Observed with the activity as owner, so updates arrive only while it is active and the
        // observer is removed on destroy.
        viewModel.isLoading.observe(
            this,
        ) { loading ->
            if (loading) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }

    companion object
}
