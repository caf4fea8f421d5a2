/*
 * Runs a Google Pay top-up screen. onCreate reads the wallet, amount, currency and acquirer from
 * the intent, hands them to the view model, starts collecting its effects and processing flag,
 * then sets the Compose content. A RequestGooglePayPayment effect asks the payment processor for a
 * task, and that task's result is launched through the registered contract. A successful result is
 * parsed and passed back to the view model to make the payment. A success effect then opens the
 * result screen with a formatted amount and closes this activity.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.googlepay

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
import app.analytics.impl.StringResources
import app.courier.navigation.CourierNavigator
import app.domain.PaymentMethod3
import app.locale.getStringSafe
import app.logging2.Logger2
import base.compose.BaseComposeActivity
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.contract.TaskResultContracts
import googlepay.GooglePayRequests
import googlepay.PaymentProcessor
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.launch
import org.kodein.di.instance
import app.payment4.PaymentProvider.Acquirer
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.googlepay.CourierCalneVoGooglePayViewModel.ViewEffect
import courier.googlepay.GooglePayCallbacks
import ui.theme.ComposeTheme

internal class CourierCalneVoGooglePayActivity : BaseComposeActivity() {

    private val viewModel: CourierCalneVoGooglePayViewModel by instance()

    private val googlePayDriver: PaymentProcessor by instance()

    /**
     * Registered in a field initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires; each result is routed to onPaymentResult.
     */
    private val paymentLauncher: ActivityResultLauncher<Task<PaymentData>> =
        registerForActivityResult(TaskResultContracts.GetPaymentDataResult()) { onPaymentResult(it) }

    @Composable
    private fun CalneVoGooglePayContent() {
        // collectAsState recomposes the screen whenever the view model emits a new state.
        val state by viewModel.viewState.collectAsState()
        CourierCalneVoGooglePayScreen(state.amountText, state.currencySymbol, GooglePayCallbacks(viewModel::onGooglePayClicked, ::finish))
        HandleDialogs(state.dialogState, viewModel::resetDialog)
    }

    private fun formatAmount(amountText: String?, currencySymbol: String?): String {
        val template = getStringSafe(StringResources.refillAmountTemplate)
        val suffix = getStringSafe(StringResources.refillAmountSuffix)
        val spacer = getStringSafe(StringResources.refillAmountSpacer)
        // Arguments are passed in the order suffix, amount, currency symbol, spacer, and the
        // template's placeholders decide where each appears; a fixed locale keeps the formatting
        // independent of the device locale.
        return String.format(Locale.ENGLISH, template, suffix, amountText, currencySymbol, spacer)
    }

    private fun onPaymentResult(result: ApiTaskResult<PaymentData>) {
        if (result.status.statusCode == CommonStatusCodes.SUCCESS) {
            // A success status with a null result does nothing.
            result.result?.let { viewModel.makeGooglePayPayment(GooglePayRequests.parsePaymentData(it)) }
        } else {
            // Any non-success status is only logged, so the screen stays open with no dialog.
            Logger2.logVerbose("GooglePay paymentDataFailed. Error code: ${result.status.statusCode}")
        }
    }

    private fun showResult(amountText: String?, currencySymbol: String?) {
        CourierNavigator.openCalneVoSuccess(this, PaymentMethod3.GOOGLE_PAY, getStringSafe(StringResources.refillResultTitle), formatAmount(amountText, currencySymbol))
        // Finishing means back navigation from the success screen does not return here.
        finish()
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // restarts it on return, so the progress indicator is not updated while the activity
            // is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.processing.collect { showProgress(it) }
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects are also collected only while started, so navigation and payment
                // requests are not handled while the activity is stopped.
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is ViewEffect.NavigateToRefillGooglePaySuccessfully -> showResult(effect.amountText, effect.currencySymbol)
                        is ViewEffect.RequestGooglePayPayment -> startGooglePayPayment(effect.amountText, effect.currencyCode, effect.paymentSystem)
                        is ViewEffect.Finish -> finish()
                    }
                }
            }
        }
    }

    private fun startGooglePayPayment(amountText: String, currencyCode: String, paymentSystem: Acquirer) {
        // If startPayment returns null, no payment sheet is launched; otherwise the launcher fires
        // once the task completes.
        googlePayDriver.startPayment(amountText, currencyCode, paymentSystem, this)?.addOnCompleteListener { paymentLauncher.launch(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val walletId = intent.getStringExtra("WALLET_ID_EXTRA")
        // On API 33 and above the typed overload is used; older versions cast instead, which
        // yields null if the extra is missing or of another type.
        val amount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("AMOUNT_CENTS_EXTRA", BigDecimal::class.java)
        } else {
            (intent.getSerializableExtra("AMOUNT_CENTS_EXTRA") as? BigDecimal)
        }
        val currencyCode = intent.getStringExtra("CURRENCY_CODE_EXTRA")
        val paymentSystem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("PAYMENT_SYSTEM_EXTRA", Acquirer::class.java)
        } else {
            (intent.getSerializableExtra("PAYMENT_SYSTEM_EXTRA") as? Acquirer)
        }
        // Extras may be null here and are handed to the view model as they are, before the
        // observers start and before any UI is shown.
        viewModel.setData(walletId, amount, currencyCode, paymentSystem)
        observeNavigationActions()
        observeLoading()
        setContent { ComposeTheme { CalneVoGooglePayContent() } }
    }

    companion object
}
