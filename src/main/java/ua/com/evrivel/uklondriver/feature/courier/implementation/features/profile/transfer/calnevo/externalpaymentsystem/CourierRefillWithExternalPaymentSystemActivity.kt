/*
 * Shows a screen where a courier enters an amount to top up a wallet through an external payment
 * system and renders the view model's validation of that amount. onCreate reads the wallet id, the
 * acquirer and the payment method from the intent and hands them to the view model. Every
 * keystroke goes to the view model, and the field is then reformatted in place. Three coroutines
 * collect the view model's state, effects and loader flows while the activity is at least STARTED.
 * They draw limit errors and the button state, close the screen or open the Google Pay flow, and
 * toggle the progress indicator.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.externalpaymentsystem

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.TextSpanFormatter
import app.common.removePrefixFormatted
import app.dialog.BaseActivity
import kotlinx.coroutines.launch
import app.money.MoneyAmount
import app.analytics.impl.StringResources
import app.binding.FormBinding
import org.kodein.di.instance
import app.payment4.PaymentProvider
import app.payment4.ReplenishmentPaymentMethods
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.externalpaymentsystem.CourierRefillWithExternalPaymentSystemViewModel.Effect
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.externalpaymentsystem.CourierRefillWithExternalPaymentSystemViewModel.ViewState
import formfields.BaseTextWatcher
import app.ui2.disable
import app.ui2.enable
import app.ui2.invisible
import app.ui2.visible
import app.courier.navigation.CourierNavigator
import app.locale.getStringSafe

/**
 * Activity that allows courier to refill his balance with external payment system.
 */
class CourierRefillWithExternalPaymentSystemActivity : BaseActivity() {

    /**
     * Resolved through Kodein dependency injection rather than constructed here.
     */
    private val viewModel: CourierRefillWithExternalPaymentSystemViewModel by instance()
    /**
     * Inflated on first access, which happens at setContentView in onCreate, after layoutInflater
     * is usable.
     */
    private val binding by lazy { FormBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // These collectors only run while the lifecycle is at least STARTED, so they begin after
        // onCreate returns and restart each time the activity comes back to STARTED.
        observeViewState()
        observeNavigation()
        observeLoader()

        // Each extra may arrive as null and is passed on unchanged to setData.
        viewModel.setData(
            walletId = intent.getStringExtra(WALLET_ID_EXTRA),
            externalPaymentSystem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed overload returns null when the extra is missing or
                // of another class.
                intent.getSerializableExtra(
                    EXTERNAL_PAYMENT_SYSTEM_EXTRA,
                    PaymentProvider.Acquirer::class.java,
                )

            } else {
                // Older APIs use the untyped call, and the safe cast turns a wrong type into null
                // instead of throwing.
                intent.getSerializableExtra(EXTERNAL_PAYMENT_SYSTEM_EXTRA) as? PaymentProvider.Acquirer
            },
            paymentMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    PAYMENT_METHOD_EXTRA,
                    ReplenishmentPaymentMethods.ReplenishmentMethod::class.java,
                )
            } else {
                intent.getSerializableExtra(PAYMENT_METHOD_EXTRA) as? ReplenishmentPaymentMethods.ReplenishmentMethod
            },
        )

        // Listeners are attached only after setData, so the view model has its inputs before any
        // text change reaches it.
        setupListeners()
    }

    private fun setupListeners() {
        binding.inputField.addTextChangedListener(
            object : BaseTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The view model gets the raw text exactly as typed, before any reformatting
                    // below.
                    viewModel.onSumChanged(s.toString())

                    // Reformat the entered sum without re-triggering this watcher
                    binding.inputField.removeTextChangedListener(this)
                    // If the text cannot be parsed as a BigDecimal after the prefix is removed,
                    // for example letters or an empty field, this is null and the field is left as
                    // typed.
                    val formatted = s?.toString()?.removePrefixFormatted()?.toBigDecimalOrNull()?.let { MoneyAmount(it).format() }

                    formatted?.let {
                        binding.inputField.setText(it)
                        // setText resets the cursor, so it is moved back to the end to keep typing
                        // natural.
                        binding.inputField.setSelection(binding.inputField.length())
                    }

                    // The watcher is re-added only after setText, because the setText call would
                    // otherwise re-enter this method.
                    binding.inputField.addTextChangedListener(this)
                }
            },
        )

        binding.continueButton.setOnClickListener { onContinueClicked() }

        binding.inputField.requestFocus()
    }

    private fun onContinueClicked() {
        // Sends the text currently in the field on Continue; any resulting navigation arrives
        // later through the effects flow.
        viewModel.onAmountChanged(binding.inputField.text.toString())
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { viewState ->
                    with(binding) {
                        // A null title resource falls back to 0 before it is passed to
                        // getStringSafe.
                        setupToolbar(toolbar, getStringSafe(viewState.titleStringRes ?: 0))
                        subtitleText.text = viewState.balance.currencySymbol

                        showTransferDetails(viewState.balance)

                        // Each branch sets the Continue button's enabled state. Default disables
                        // the button but leaves the error text's visibility as it was.
                        when (viewState.sumStatus) {
                            is ViewState.SumStatus.Default -> continueButton.disable()

                            is ViewState.SumStatus.MinLimitExceededError -> showTransferWarning(
                                minLimit = viewState.sumStatus.minSum,
                                currency = viewState.sumStatus.currencySymbol,
                            )

                            is ViewState.SumStatus.MaxLimitExceededError -> showTransferHint(
                                maxLimit = viewState.sumStatus.maxSum,
                                currency = viewState.sumStatus.currencySymbol,
                            )

                            is ViewState.SumStatus.SumIsValid -> hideSumErrorWithContinue()

                            is ViewState.SumStatus.SumIsInvalid -> showSumErrorOnly()
                        }
                    }
                }
            }
        }
    }

    private fun showTransferDetails(balance: ViewState.Balance) {
        binding.titleText.text = with(TextSpanFormatter) {
            formatBalance(balance.amount, balance.currencySymbol, balance.isNegative)
        }
    }

    /**
     * Disables Continue and hides the error text, so an invalid sum shows no message.
     */
    private fun showSumErrorOnly() {
        with(binding) {
            continueButton.disable()
            transferMoneySumErrorText.invisible()
        }
    }

    private fun hideSumErrorWithContinue() {
        with(binding) {
            continueButton.enable()
            transferMoneySumErrorText.invisible()
        }
    }

    /**
     * Formats the limit message from the over-maximum text, the limit and the currency symbol,
     * then shows it with Continue disabled.
     */
    private fun showTransferHint(
        maxLimit: String,
        currency: String,
    ) = with(binding) {
        continueButton.disable()
        transferMoneySumErrorText.text = getString(
            StringResources.transfer_sum_limit_format,
            getStringSafe(StringResources.drivom_payment_topup_over_max),
            maxLimit,
            currency,
        )
        transferMoneySumErrorText.visible()
    }

    /**
     * Same as the max case, but with the under-minimum text and the minimum sum.
     */
    private fun showTransferWarning(
        minLimit: String,
        currency: String,
    ) = with(binding) {
        continueButton.disable()
        transferMoneySumErrorText.text = getString(
            StringResources.transfer_sum_limit_format,
            getStringSafe(StringResources.drivom_payment_topup_under_min),
            minLimit,
            currency,
        )
        transferMoneySumErrorText.visible()
    }

    private fun observeNavigation() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects are handled only while STARTED. Finish closes this screen, while the
                // Google Pay effect opens the next screen and leaves this one on the back stack.
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is Effect.Finish -> finish()
                        is Effect.NavigateToRefillWithGooglePay ->
                            CourierNavigator.openCalneVoGooglePay(
                                activity = this@CourierRefillWithExternalPaymentSystemActivity,
                                walletId = effect.walletId,
                                amountCents = effect.amountCents,
                                currencyCode = effect.currencyCode,
                                paymentSystem = effect.paymentSystem,
                            )
                    }
                }
            }
        }
    }

    private fun observeLoader() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted value toggles the BaseActivity progress indicator.
                viewModel.loader.collect { showProgress ->
                    if (showProgress) this@CourierRefillWithExternalPaymentSystemActivity.showProgress() else hideProgress()
                }
            }
        }
    }

    companion object {

        /**
         * Intent extra keys read in onCreate; launchers must put values under these keys with the
         * matching types.
         */
        const val WALLET_ID_EXTRA = "WALLET_ID_EXTRA"
        const val EXTERNAL_PAYMENT_SYSTEM_EXTRA = "EXTERNAL_PAYMENT_SYSTEM_EXTRA"
        const val PAYMENT_METHOD_EXTRA = "PAYMENT_METHOD_EXTRA"
    }
}
