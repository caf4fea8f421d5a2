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
import app.ui2.disableView
import app.ui2.enableView
import app.ui2.setInvisible
import app.ui2.setVisible
import app.ui3.Launcher
import formfields.BaseTextWatcher
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem.RefillWithExternalPaymentSystemViewModel.NavigationEvent
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem.RefillWithExternalPaymentSystemViewModel.ViewState
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem.RefillWithExternalPaymentSystemViewModel.ViewState.Action

class RefillWithExternalPaymentSystemActivity : BaseActivity() {

    private val viewModel: RefillWithExternalPaymentSystemViewModel by instance()

    private val binding by lazy { FormBinding.inflate(layoutInflater) }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // These collectors wait in repeatOnLifecycle until STARTED, which comes after onCreate
        // returns. So they only start collecting after setArguments has run.
        handleViewState()
        handleNavigation()
        observeLoading()

        val walletId = intent.getStringExtra("WALLET_ID_EXTRA")
        // On API 33+ the typed overload is used. Older versions use the deprecated untyped call
        // with a safe cast, so an extra of the wrong type becomes null instead of throwing.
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

        // Any of these three may be null when the intent lacks the extra. They are passed on
        // unchanged.
        viewModel.setArguments(
            walletId,
            paymentSystem,
            paymentMethod,
        )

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
                    // The view model gets the raw typed text, before the reformat below changes
                    // the field.
                    viewModel.onAmountChanged(text.toString())
                    // Reformat the typed amount without re-triggering this watcher
                    binding.inputField.removeTextChangedListener(this)
                    // Spaces are stripped first so the already formatted text parses again. Text
                    // that is not a number, including an empty field, gives null and stays as
                    // typed.
                    val stringSum = text?.toString()?.let { removeSpaces(it) }?.toBigDecimalOrNull()?.let { bigDecSum ->
                        MoneyAmount(bigDecSum).format()
                    }

                    if (stringSum != null) {
                        binding.inputField.setText(stringSum)
                        // setText puts the cursor at the start, so it is moved back to the end to
                        // keep typing natural.
                        binding.inputField.setSelection(binding.inputField.length())
                    }
                    // The watcher must be re-attached even when nothing was reformatted, or later
                    // edits would never reach the view model.
                    binding.inputField.addTextChangedListener(this)
                }
            },
        )
        binding.continueButton.setOnClickListener {
            // The field may already hold the watcher's reformatted text, and it is sent exactly as
            // displayed.
            viewModel.onContinue(binding.inputField.text.toString())
        }
        // Focus goes to the amount field so the user can start typing at once.
        binding.inputField.requestFocus()
    }

    private fun showPaymentInfo(paymentInfo: ViewState.PaymentInfo) {
        binding.titleText.text = TextSpanFormatter.getBalanceFormatted(
            this,
            paymentInfo.amount,
            paymentInfo.subtitle,
            paymentInfo.isNegative,
        )
    }

    private fun showErrorDialog() {
        showAlertDialog(getStringSafe(R.string.no_sms), getStringSafe(app.network.R.string.communication_error), colorSchema = ColoredDialogFragment.ColorSchema.RED)
    }

    private fun showSumError() {
        disableView(binding.continueButton)
        setInvisible(binding.transferMoneySumErrorText)
    }

    private fun hideSumError() {
        enableView(binding.continueButton)
        setInvisible(binding.transferMoneySumErrorText)
    }

    private fun showAmountHint(minLimit: String, currency: String) {
        disableView(binding.continueButton)
        val mesId = R.string.cash_amount_less_than
        val minLimitAmount = getStringSafe(R.string.min_amount)
        // The same template takes a label, the limit value and the currency. For example, a
        // minimum of 10 in UAH fills all three slots.
        binding.transferMoneySumErrorText.text = getString(mesId, minLimitAmount, minLimit, currency)
        setVisible(binding.transferMoneySumErrorText)
    }

    private fun showAmountError(
        maxAmount: String,
        currency: String,
    ) {
        disableView(binding.continueButton)
        val mesId = R.string.cash_amount_less_than
        val maxLimitAmount = getStringSafe(R.string.max_amount)
        binding.transferMoneySumErrorText.text = getString(mesId, maxLimitAmount, maxAmount, currency)
        setVisible(binding.transferMoneySumErrorText)
    }

    private fun handleViewState() {
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so no view updates arrive
            // while the activity is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState ->
                    setupToolbar(binding.toolbar, getStringSafe(viewState.toolbarTitleRes ?: 0))
                    binding.subtitleText.text = viewState.paymentInfo.subtitle
                    showPaymentInfo(viewState.paymentInfo)
                    when (viewState.action) {
                        Action.DisableContinue -> disableView(binding.continueButton)
                        is Action.ShowAmountError -> {
                            // The explicit cast is used because smart casts don't reliably apply
                            // to a property read from another object.
                            val action = viewState.action as Action.ShowAmountError

                            showAmountError(action.amount, action.currency)
                        }

                        is Action.ShowAmountHint -> {
                            val action = viewState.action as Action.ShowAmountHint

                            showAmountHint(action.amount, action.currency)
                        }

                        Action.HideSumError -> hideSumError()
                        Action.ShowSumError -> showSumError()
                    }
                }
            }
        }
    }

    private fun handleNavigation() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigation.collect { event ->
                    when (event) {
                        NavigationEvent.Close -> finish()
                        is NavigationEvent.NavigateToWebPayment -> {
                            // orderId, amount and currency come from event.payment, while the
                            // payment system and method come from the event itself.
                            event.payment.apply {
                                Launcher.startWebActivityWithPayment(this@RefillWithExternalPaymentSystemActivity, orderId, amount, currency, event.paymentSystem, event.paymentMethodId)
                            }
                        }

                        is NavigationEvent.NavigateToGooglePay -> {
                            with(event) { Launcher.startCalneVoGooglePayActivity(this@RefillWithExternalPaymentSystemActivity, amount, currency, paymentSystem, paymentMethodId) }
                        }

                        NavigationEvent.ShowErrorDialog -> showErrorDialog()
                    }
                }
            }
        }
    }

    private fun observeLoading() {
        // Tied to this activity's lifecycle, so updates arrive only while it is active, and the
        // observer is removed on destroy.
        viewModel.loading.observe(
            this,
        ) { loading ->
            if (loading) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }
}
