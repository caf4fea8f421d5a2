/*
 * Runs a Compose screen that tops up a wallet through Google Pay. onCreate reads the wallet id,
 * amount, currency code and acquirer from the intent extras and hands them to the view model.
 * While the activity is started, it collects the view model's loading flag and effects. A
 * payment-request effect makes the payment processor build a task, and that task is passed to the
 * result launcher. A successful result is parsed and sent back to the view model. A success effect
 * opens the success screen and closes this one.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.googlepay

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import courier.googlepay.GooglePayCallbacks
import com.google.android.gms.tasks.Task
import googlepay.GooglePayRequests
import googlepay.PaymentProcessor
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.TaskResultContracts.GetPaymentDataResult
import kotlinx.coroutines.launch
import locale.getStringSafe
import app.logging2.Logger2
import app.ui3.Launcher
import org.kodein.di.instance
import payload.StartTransferMoneyModel
import app.payment4.PaymentProvider
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.googlepay.CalneVoGooglePayViewModel.Effect
import java.math.BigDecimal
import java.util.Locale

class CalneVoGooglePayActivity : BaseComposeActivity() {

    private val viewModel: CalneVoGooglePayViewModel by instance()
    private val googlePayDriver: PaymentProcessor by instance()

    /**
     * The launcher is created in a field initializer so that it is registered before the activity
     * starts, as the result API requires. Every non-zero status, including a user cancel, is only
     * logged, so the view model never learns about it.
     */
    private val paymentLauncher: ActivityResultLauncher<Task<PaymentData>> = registerForActivityResult(GetPaymentDataResult()) {
        // Status code 0 means the payment data request succeeded
        when (it.status.statusCode) {
            // The result can be null. handlePaymentData drops a null result without any message.
            0 -> handlePaymentData(it.result)
            else -> Logger2.logVerbose("GooglePay paymentDataFailed. Error code: ${it.status.statusCode}")
        }
    }

    @Composable
    private fun CalneVoGooglePayContent() {
        val state by viewModel.stateFlow.collectAsState()
        CalneVoGooglePayScreen(
            priceText = state.amountText,
            currencySymbol = state.currencySymbol,
            callbacks = GooglePayCallbacks(viewModel::onGooglePayClicked, this::finish),
        )
        HandleDialogs(state.dialogState, viewModel::dismissDialog)
    }

    /**
     * Locale.ENGLISH keeps number formatting independent of the device locale. The resource's
     * placeholders must match this argument order: balance label, amount, symbol, then suffix.
     */
    private fun formatSuccessMessage(amountText: String, currencySymbol: String): String =
        String.format(
            Locale.ENGLISH,
            getStringSafe(this, R.string.refill_success_message_format),
            getStringSafe(this, R.string.balance),
            amountText,
            currencySymbol,
            getStringSafe(this, R.string.sent_from_your_account)
        )

    private fun startPayment(
        amountText: String,
        currencyCode: String,
        paymentSystem: PaymentProvider.Acquirer
    ) {
        // A null task from the processor means nothing is launched and nothing is logged. The
        // listener fires on completion whether the task succeeded or failed, and the launcher
        // receives the whole task.
        googlePayDriver.startPayment(amountText, currencyCode, paymentSystem, this)
            ?.addOnCompleteListener { paymentLauncher.launch(it) }
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on
            // return, so progress updates pause in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect {
                    this@CalneVoGooglePayActivity.showProgress(it)
                }
            }
        }
    }

    private fun handleViewSubscriptions() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects are handled only while started. The when covers each effect type with no
                // else branch.
                viewModel.effectFlow.collect {
                    when (it) {
                        is Effect.NavigateToRefillGooglePaySuccessfully -> {
                            showSuccess(it.amountText, it.currencySymbol, it.walletId)
                        }

                        is Effect.RequestGooglePayPayment -> startPayment(
                            it.amountText, it.currencyCode, it.paymentSystem
                        )

                        Effect.Finish -> finish()
                    }
                }
            }
        }
    }

    private fun showSuccess(amountText: String, currencySymbol: String, walletId: String) {
        val activityTitle =
            getStringSafe(this, R.string.refill_balance_title)
        val successTitle =
            getStringSafe(this, R.string.transferred_money_successfully)
        val message = formatSuccessMessage(amountText, currencySymbol)

        Launcher.startCalneVoSuccessActivity(
            context = this,
            model = StartTransferMoneyModel(
                successCode = 102,
                title = successTitle,
                message = message,
                activityTitle = activityTitle
            ),
            paymentName = walletId,
        )
        // Finishing after the success screen is launched means back navigation cannot return to
        // the payment screen.
        finish()
    }

    private fun handlePaymentData(paymentData: PaymentData?) {
        paymentData?.let { viewModel.makeGooglePayPayment(GooglePayRequests.parsePaymentData(it)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any missing extra arrives as null and is still passed to setData.
        val walletId = intent.getStringExtra(WALLET_ID_EXTRA)

        // On API 33 and above the typed overload is used. Older versions use a safe cast, so a
        // value of the wrong type becomes null instead of throwing.
        val amountText: BigDecimal? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                intent.getSerializableExtra(AMOUNT_CENTS_EXTRA, BigDecimal::class.java)

            else ->
                @Suppress("DEPRECATION") intent.getSerializableExtra(AMOUNT_CENTS_EXTRA) as? BigDecimal
        }

        val currencyCode = intent.getStringExtra(CURRENCY_CODE_EXTRA)
        val paymentSystem = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                intent.getSerializableExtra(PAYMENT_SYSTEM_EXTRA, PaymentProvider.Acquirer::class.java)

            else ->
                @Suppress("DEPRECATION") intent.getSerializableExtra(PAYMENT_SYSTEM_EXTRA) as? PaymentProvider.Acquirer
        }

        viewModel.setData(walletId, amountText, currencyCode, paymentSystem)
        observeLoading()

        setContent {
            ComposeTheme { CalneVoGooglePayContent() }
            handleViewSubscriptions()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the Google Pay sheet.
        viewModel.enableClick()
    }

    companion object {
        /**
         * The keys are private, so callers must put their extras under exactly these strings.
         */
        private const val WALLET_ID_EXTRA = "WALLET_ID_EXTRA"
        private const val AMOUNT_CENTS_EXTRA = "AMOUNT_CENTS_EXTRA"
        private const val CURRENCY_CODE_EXTRA = "CURRENCY_CODE_EXTRA"
        private const val PAYMENT_SYSTEM_EXTRA = "PAYMENT_SYSTEM_EXTRA"
    }
}
