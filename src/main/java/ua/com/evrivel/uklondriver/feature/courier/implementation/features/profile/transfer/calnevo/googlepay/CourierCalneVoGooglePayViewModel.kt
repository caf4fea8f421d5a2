/*
 * Runs a Google Pay top-up of a courier wallet. setData checks and stores the wallet, amount in
 * cents, currency code and acquirer, then publishes the formatted amount and currency symbol.
 * onGooglePayClicked asks the UI, through an effect, to start Google Pay with those values.
 * makeGooglePayPayment sends the request Google Pay returns to the server and then emits success
 * navigation or shows an error dialog. setData must accept its input before either other call, or
 * the lateinit fields throw on read.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.googlepay

import app.payment4.PaymentProvider.Acquirer
import app.platform.TrackingService
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.courier.usecase.GetCourierRegionIdUseCase
import app.usecase2.GetCurrencyNameUseCase
import app.domain.PaymentProvider
import app.errors.GatewayException
import payment.googlepay.GooglePayData
import payment.googlepay.GooglePayRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DisposableHandle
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
import app.payment3.GooglePayRequestLoader
import app.util.UuidGenerator
import app.payment.validation.isPaymentDataValid
import java.math.BigDecimal

internal class CourierCalneVoGooglePayViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val googlePayRequestUseCase: GooglePayRequestLoader,
    private val getCourierRegionIdUseCase: GetCourierRegionIdUseCase,
    private val getCurrencySymbolByCodeUseCase: GetCurrencyNameUseCase,
    private val evrivelAnalyticsSection: TrackingService,
) : BaseViewModel() {

    /**
     * One-off events for the screen. They go through a shared flow, so they are not replayed to a
     * later collector.
     */
    sealed class ViewEffect {
        data object Finish : ViewEffect()

        data class RequestGooglePayPayment(
            val amountText: String,
            val currencyCode: String,
            val paymentSystem: Acquirer,
        ) : ViewEffect()

        data class NavigateToRefillGooglePaySuccessfully(
            val amountText: String,
            val currencySymbol: String,
        ) : ViewEffect()
    }

    @Stable
    data class ViewState(
        val amountText: String,
        val currencySymbol: String,
        val dialogState: DialogState?,
    ) {

        companion object {
            fun initial() = ViewState(
                amountText = "",
                currencySymbol = "",
                dialogState = null,
            )
        }
    }

    sealed interface DialogState {
        data object GeneralError : DialogState
    }

    /**
     * These lateinit fields are assigned only in setData's valid branch. Reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var walletId: String

    /**
     * Holds the amount in cents, exactly as passed to setData. For example, 12345 is shown as
     * MoneyAmount(123.45) after divideBy100.
     */
    private lateinit var amountCents: BigDecimal

    private lateinit var currencyCode: String

    private lateinit var paymentSystem: Acquirer

    private lateinit var amountText: String

    private val mutableViewState = MutableStateFlow(ViewState.initial())

    val viewState: StateFlow<ViewState> = mutableViewState

    /**
     * Has no replay and no buffer, so emit suspends for active collectors and an effect emitted
     * with no collector is lost.
     */
    private val effectChannel = MutableSharedFlow<ViewEffect>()

    val effects = effectChannel as SharedFlow<ViewEffect>

    /**
     * True from the start of makeGooglePayPayment until its coroutine completes.
     */
    private val mutableProcessing = MutableStateFlow(false)

    val processing = mutableProcessing.asStateFlow()

    /**
     * Turns the acquirer into the domain provider sent with the payment. KapitalBankAcquirer has
     * no Google Pay provider and throws GatewayException.
     */
    private fun mapToProvider(provider: Acquirer): PaymentProvider = when (provider) {
        Acquirer.FondyAcquirer -> PaymentProvider.FONDY
        Acquirer.MonoAcquirer -> PaymentProvider.MONO
        Acquirer.UnlimintAcquirer -> PaymentProvider.UNLIMINT
        Acquirer.SolidgateAcquirer -> PaymentProvider.SOLIDGATE
        Acquirer.KapitalBankAcquirer -> throw GatewayException("$provider is not supported as a provider for Google Pay")
        Acquirer.IPayAcquirer -> PaymentProvider.IPAY
    }

    @Suppress("TooGenericExceptionCaught")
    fun makeGooglePayPayment(request: GooglePayRequest): DisposableHandle = viewModelScope.launch {
        mutableProcessing.update { true }
        // If no region is found for the wallet, 0 is sent instead.
        val regionId = getCourierRegionIdUseCase.execute(walletId) ?: 0

        val paymentData = GooglePayData(
            id = UuidGenerator.getCompactId(),
            regionId = regionId,
            walletId = walletId,
            mapToProvider(paymentSystem),
            request = request,
            amountCent = amountCents,
            currency = currencyCode,
        )

        // Runs the server call on the IO dispatcher and captures any failure, so the outcome is
        // handled below instead of being thrown.
        val result = runCatching {
            withContext(ioDispatcher) {
                googlePayRequestUseCase.execute(paymentData)
            }
        }
        // On success, the success screen gets the formatted amount and the symbol already in view
        // state.
        if (result.isSuccess) {
            effectChannel.emit(
                ViewEffect.NavigateToRefillGooglePaySuccessfully(
                    amountText = amountText,
                    currencySymbol = mutableViewState.value.currencySymbol,
                ),
            )
        }
        // Runs only on failure, so exactly one of this block and the success branch runs.
        result.exceptionOrNull()?.let { cause ->
            Logger2.instance.logVerbose("Google Pay send request to the server failed: $cause")
            mutableViewState.update { it.copy(dialogState = DialogState.GeneralError) }
        }
    }.invokeOnCompletion {
        // Runs however the coroutine ends, whether normally, with an exception or on cancellation,
        // so processing always returns to false.
        mutableProcessing.update { false }
    }

    /**
     * Clears the error dialog, usually after the user dismisses it.
     */
    fun resetDialog() {
        mutableViewState.update { it.copy(dialogState = null) }
    }

    fun setData(walletId: String?, amount: BigDecimal?, currencyCode: String?, paymentSystem: Acquirer?) {
        if (isPaymentDataValid(walletId, amount, currencyCode, paymentSystem)) {
            this.walletId = walletId
            this.amountCents = amount
            this.currencyCode = currencyCode
            this.paymentSystem = paymentSystem
            // Formatted once here and reused for both the Google Pay request effect and the
            // success effect.
            amountText = MoneyAmount(amount.divideBy100()).format()
            mutableViewState.update {
                it.copy(
                    amountText = amountText,
                    currencySymbol = getCurrencySymbolByCodeUseCase.execute(currencyCode),
                )
            }
        } else {
            // emit suspends, so Finish is sent from a coroutine and the screen closes when the
            // data is rejected.
            viewModelScope.launch {
                effectChannel.emit(ViewEffect.Finish)
            }
        }
    }

    /**
     * Reads the fields that setData stored.
     */
    fun onGooglePayClicked() = viewModelScope.launch {
        evrivelAnalyticsSection.logInfo("courier_replenish_by_google_pay_confirm")
        effectChannel.emit(
            ViewEffect.RequestGooglePayPayment(
                amountText = amountText,
                currencyCode = currencyCode,
                paymentSystem = paymentSystem,
            ),
        )
    }
}
