/*
 * Drives a Google Pay top-up screen for a wallet. setData must succeed first: it checks the four
 * inputs, stores them in lateinit fields, formats the amount and publishes the view state, or
 * emits Finish if any input is missing. onGooglePayClicked emits a RequestGooglePayPayment effect
 * once, then stays blocked until enableClick is called. The resulting GooglePayRequest goes to
 * makeGooglePayPayment, which builds GooglePayData, sends it on the IO dispatcher and emits a
 * success navigation effect or shows an error dialog. The loading flag is true while that send
 * runs.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.googlepay

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.errors.GatewayException
import payment.googlepay.GooglePayData
import payment.googlepay.GooglePayRequest
import app.payment3.GooglePayRequestLoader
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.logging2.Logger2
import app.money.MoneyAmount
import numeric.divideBy100
import app.payment4.PaymentProvider.Acquirer
import app.domain.PaymentProvider
import text.removeSpaces
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.util.UuidGenerator

class CalneVoGooglePayViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val googlePayRequestUseCase: GooglePayRequestLoader,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase,
    private val getCurrencySymbolByCodeUseCase: GetCurrencyNameUseCase
) : BaseViewModel() {
    data class ViewState(
        val amountText: String,
        val currencySymbol: String,
        val dialogState: DialogState?
    ) {
        companion object {
            /**
             * Initial state before setData runs: blank texts and no dialog.
             */
            val EMPTY = ViewState("", "", null)
        }
    }

    sealed interface DialogState {
        data object GeneralErrorDialog : DialogState
    }

    sealed class Effect {
        data object Finish : Effect()

        data class NavigateToRefillGooglePaySuccessfully(
            val amountText: String,
            val currencySymbol: String,
            val walletId: String
        ) : Effect()

        data class RequestGooglePayPayment(
            val amountText: String,
            val currencyCode: String,
            val paymentSystem: Acquirer
        ) : Effect()
    }

    private val state = MutableStateFlow(ViewState.EMPTY)
    val stateFlow: StateFlow<ViewState> = state

    /**
     * No replay and no buffer, so an effect emitted while nothing collects is dropped, not
     * delivered later.
     */
    private val effects = MutableSharedFlow<Effect>()
    val effectFlow: SharedFlow<Effect> = effects

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    private var amountText = ""

    /**
     * Set only by a successful setData; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var walletId: String
    private lateinit var amountCents: BigDecimal
    private lateinit var currencyCode: String
    private lateinit var paymentSystem: Acquirer

    fun setData(
        walletId: String?,
        amountCents: BigDecimal?,
        currencyCode: String?,
        paymentSystem: Acquirer?
    ) {
        // If any input is null, only Finish is emitted and none of the lateinit fields are
        // assigned.
        if (!hasActualData(walletId, amountCents, currencyCode, paymentSystem)) {
            viewModelScope.launch { effects.emit(Effect.Finish) }
            return
        }
        this.walletId = walletId!!
        this.amountCents = amountCents!!
        this.currencyCode = currencyCode!!
        this.paymentSystem = paymentSystem!!

        // The amount arrives in cents and goes through divideBy100 before MoneyAmount formats it;
        // the formatted text is kept for later effects.
        val moneyAmount = MoneyAmount(this.amountCents.divideBy100())
        this.amountText = moneyAmount.format()
        state.update { ViewState(amountText, getCurrencySymbolByCodeUseCase.execute(this.currencyCode), null) }
    }

    private fun hasActualData(
        walletId: String?,
        amountCents: BigDecimal?,
        currencyCode: String?,
        paymentSystem: Acquirer?
    ): Boolean = walletId != null && amountCents != null && currencyCode != null && paymentSystem != null

    /**
     * Maps the acquirer to the provider sent to the server; KapitalBankAcquirer has no Google Pay
     * provider and throws GatewayException.
     */
    private fun Acquirer.toPaymentProvider(): PaymentProvider = when (this) {
        Acquirer.FondyAcquirer -> PaymentProvider.FONDY
        Acquirer.MonoAcquirer -> PaymentProvider.MONO
        Acquirer.IPayAcquirer -> PaymentProvider.IPAY
        Acquirer.SolidgateAcquirer -> PaymentProvider.SOLIDGATE
        Acquirer.UnlimintAcquirer -> PaymentProvider.UNLIMINT
        Acquirer.KapitalBankAcquirer -> throw GatewayException("$this is not supported as a provider for Google Pay")
    }

    fun makeGooglePayPayment(request: GooglePayRequest) {
        viewModelScope.launch {
            loadingState.emit(true)
            val orderId = UuidGenerator.getCompactId()
            // The region id falls back to 0 when the use case finds none for the wallet.
            val driverRegionId = getDriverRegionIdByWalletIdUseCase.execute(walletId) ?: 0
            // This mapping runs before runCatching, so its GatewayException does not lead to the
            // error dialog.
            val provider = paymentSystem.toPaymentProvider()
            val googlePayData = GooglePayData(
                id = orderId,
                regionId = driverRegionId,
                walletId = walletId,
                provider = provider,
                request = request,
                amountCent = amountCents,
                currency = currencyCode
            )
            // Only the server call runs on the IO dispatcher; both outcome branches reset the
            // loading flag, and the success effect reuses the currency symbol already held in
            // state.
            runCatching {
                withContext(ioDispatcher) { googlePayRequestUseCase.execute(googlePayData) }
            }.onSuccess {
                effects.emit(Effect.NavigateToRefillGooglePaySuccessfully(amountText, state.value.currencySymbol, walletId))
                loadingState.emit(false)
            }.onFailure {
                Logger2.instance.logVerbose("Google Pay send request to the server failed: $it")
                // Setting dialogState lets the UI show the error dialog until dismissDialog clears
                // it.
                state.update { it.copy(dialogState = DialogState.GeneralErrorDialog) }
                loadingState.emit(false)
            }
        }
    }

    fun dismissDialog() {
        state.update { it.copy(dialogState = null) }
    }

    /**
     * Gate against repeated clicks: after the first click, later ones are ignored until
     * enableClick sets it back to true.
     */
    private var clickAllowed = true

    fun onGooglePayClicked() {
        if (!clickAllowed) {
            return
        }
        clickAllowed = false
        viewModelScope.launch {
            // Spaces are stripped from the formatted amount before it goes into the payment
            // request.
            effects.emit(
                Effect.RequestGooglePayPayment(
                    amountText.removeSpaces(),
                    currencyCode,
                    paymentSystem
                )
            )
        }
    }

    fun enableClick() {
        clickAllowed = true
    }
}
