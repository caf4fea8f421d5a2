/*
 * Drives a wallet top-up screen. It checks the typed amount against the chosen method's limits and
 * loads the wallet balance for display. On confirmation it either fetches a payment page URL for
 * card payments or hands the amount to Google Pay. setData must run first with non-null arguments:
 * it fills the lateinit fields that every later call reads, sets the title and starts the balance
 * load. Screen state flows through viewState, one-off navigation and dialogs through effects, and
 * the card request's progress through isLoading.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.StringUtils
import app.domain.PaymentProvider
import app.money.MoneyAmount
import app.money.MoneyAmount.CoinsPolicy
import app.numeric.isNegative
import app.numeric.multiplyBy100
import app.payment4.PaymentProvider.Acquirer
import app.payment4.ReplenishmentPaymentMethods.ReplenishmentMethod
import app.platform.TrackingService
import app.payment3.RefillExternalUrlLoader
import app.resource.emitWhenCollected
import app.usecase2.GetWalletBalanceUseCase
import base.BaseViewModel
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.web.WebActivity.WebPageType

/**
 * ioDispatcher is used only around the URL request; both balance calls run on viewModelScope's own
 * dispatcher.
 */
class RefillWithExternalPaymentSystemViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,
    private val getCalneVoExternalPaymentSystemUrlUseCase: RefillExternalUrlLoader,
    private val evrivelAnalyticsSection: TrackingService,
) : BaseViewModel() {

    /**
     * These three fields are set only by setData when all three arguments are non-null. Reading
     * any of them before that throws UninitializedPropertyAccessException, so onSumChanged and
     * onRefillClick depend on setData having taken its first branch.
     */
    private lateinit var walletId: String
    private lateinit var externalPaymentSystem: Acquirer
    private lateinit var paymentMethod: ReplenishmentMethod

    /**
     * Held in a StateFlow, so an update equal to the current value is not re-emitted; ViewState
     * being a data class makes that comparison field by field.
     */
    private val _viewState = MutableStateFlow(ViewState.initial())
    val viewState: StateFlow<ViewState> = _viewState

    /**
     * This flow has no replay or buffer. An emit with no active collector is dropped, and with
     * collectors it suspends until they have received the effect.
     */
    private val _effects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = _effects

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Filled when uploadWalletBalance finishes; until then a Google Pay refill carries this
     * initial value.
     */
    private var currencyCode: String = ""

    /**
     * Код платежной системы для аналитики.
     */
    private fun Acquirer.providerCode(): String =
        when (this) {
            // Gives the code sent as payment_source for card refills. The when is exhaustive over
            // the six acquirers, so adding an acquirer needs a branch here and in webPageType.
            Acquirer.KapitalBankAcquirer -> PaymentProvider.KAPITAL_BANK.code
            Acquirer.UnlimintAcquirer -> PaymentProvider.UNLIMINT.code
            Acquirer.SolidgateAcquirer -> PaymentProvider.SOLIDGATE.code
            Acquirer.IPayAcquirer -> PaymentProvider.IPAY.code
            Acquirer.FondyAcquirer -> PaymentProvider.FONDY.code
            Acquirer.MonoAcquirer -> PaymentProvider.MONO.code
        }

    fun setData(
        walletId: String?,
        paymentSystem: Acquirer?,
        paymentMethod: ReplenishmentMethod?,
    ) {
        if (walletId != null && paymentSystem != null && paymentMethod != null) {
            this.walletId = walletId
            externalPaymentSystem = paymentSystem
            this.paymentMethod = paymentMethod

            updateTitle(paymentMethod)
            uploadWalletBalance()
        } else {
            // If any argument is null, the screen is finished and the lateinit fields are never
            // set. The effect waits for a collector before it is emitted.
            viewModelScope.launch {
                _effects.emitWhenCollected(Effect.Finish)
            }
        }
    }

    /**
     * Recomputes only the sum status on each text change; title and balance are kept by copy.
     */
    fun onSumChanged(text: String) {
        _viewState.update { currentState ->
            currentState.copy(sumStatus = getSumStatus(text))
        }
    }

    /**
     * The analytics event is sent before the branch, so a confirmation is tracked even when the
     * amount later fails to parse and no effect is emitted.
     */
    fun onRefillClick(amountString: String) {
        val sum = StringUtils.removeSpaces(amountString)

        trackRefillConfirmation(externalPaymentSystem, paymentMethod)

        when (paymentMethod) {
            is ReplenishmentMethod.Card -> handleRefillWithPaymentCard(sum)
            is ReplenishmentMethod.GooglePay -> handleRefillWithGooglePay(walletId, sum)
        }
    }

    /**
     * Тип веб-страницы пополнения для выбранной платежной системы.
     */
    private val webPageType: WebPageType
        get() = when (externalPaymentSystem) {
            Acquirer.KapitalBankAcquirer -> WebPageType.REFILL_KAPITAL_BANK
            Acquirer.UnlimintAcquirer -> WebPageType.REFILL_UNLIMINT
            Acquirer.SolidgateAcquirer -> WebPageType.REFILL_SOLIDGATE
            Acquirer.IPayAcquirer -> WebPageType.REFILL_IPAY
            Acquirer.FondyAcquirer -> WebPageType.REFILL_FONDY
            Acquirer.MonoAcquirer -> WebPageType.REFILL_MONO
        }

    private fun trackRefillConfirmation(
        paymentSystem: Acquirer?,
        method: ReplenishmentMethod,
    ) {
        // For Google Pay the source is a fixed string whatever the acquirer. For cards it is the
        // acquirer code, null only if the acquirer argument is null.
        val usedPaymentSource = when (method) {
            is ReplenishmentMethod.Card -> paymentSystem?.providerCode()
            is ReplenishmentMethod.GooglePay -> "google_pay"
        }

        val params = mapOf("payment_source" to usedPaymentSource)

        evrivelAnalyticsSection.trackEventWithParams("wallet_replenishment_confirmation", params)
    }

    /**
     * Функция getSumStatus проверяет введенную сумму. Если сумму не удается разобрать, возвращается
     * SumIsInvalid; если сумма меньше минимальной или больше максимальной для выбранного способа
     * пополнения, возвращается соответствующее состояние ошибки; в противном случае функция возвращает
     * состояние, указывающее, что сумма действительна.
     *
     * @param sum Обрабатываемое строковое значение, представляющее собой введенную пользователем сумму пополнения.
     */
    private fun getSumStatus(sum: String): ViewState.SumStatus {
        // Example: with amountMin 50 and amountMax 10000, "250" gives SumIsValid and "20" gives
        // MinLimitExceededError with the formatted minimum. Text that does not parse as a number
        // gives SumIsInvalid.
        val parsedSum = StringUtils.removeSpaces(sum)
            .trim()
            .toBigDecimalOrNull()
            ?: return ViewState.SumStatus.SumIsInvalid

        val minSum = paymentMethod.settings.amountMin
        val maxSum = paymentMethod.settings.amountMax

        return when {
            // BigDecimal comparison ignores scale, so 50.00 against a minimum of 50 passes. The
            // currency symbol is read from the loaded balance and stays empty until that load
            // completes.
            parsedSum < minSum.value -> ViewState.SumStatus.MinLimitExceededError(
                minSum = minSum.formatByPolicy(),
                currencySymbol = viewState.value.balance.currencySymbol,
            )
            parsedSum > maxSum.value -> ViewState.SumStatus.MaxLimitExceededError(
                maxSum = maxSum.formatByPolicy(),
                currencySymbol = viewState.value.balance.currencySymbol,
            )
            else -> ViewState.SumStatus.SumIsValid
        }
    }

    /**
     * Обрабатывает запрос на пополнение счета с помощью Google Pay.
     *
     * @param walletId Идентификатор кошелька.
     * @param sum Сумма пополнения.
     */
    private fun handleRefillWithGooglePay(walletId: String, sum: String) {
        // Unparseable input returns without emitting anything, so the tap has no visible result.
        val amountCents = sum
            .toBigDecimalOrNull()?.multiplyBy100()
            ?: return

        // The amount goes on as multiplied by multiplyBy100, together with currencyCode and the
        // acquirer; no request is made here, the collector handles the payment.
        viewModelScope.launch {
            _effects.emit(Effect.ProcessRefill(walletId, amountCents, currencyCode, externalPaymentSystem))
        }
    }

    /**
     * Функция - обработчик для пополнения баланса кошелька с помощью банковской карты.
     *
     * @param sum Сумма пополнения баланса.
     */
    private fun handleRefillWithPaymentCard(sum: String) {
        // The page type is resolved before the coroutine starts, from the acquirer that setData
        // stored.
        val refillWebPageType = webPageType

        // isLoading is true for the whole request. invokeOnCompletion resets it when the coroutine
        // ends for any reason, including cancellation or an exception.
        viewModelScope.launch {
            _isLoading.value = true
            val amount = sum.toBigDecimalOrNull()
            // The balance is fetched again here rather than reusing the displayed one; its
            // currency code gates the request and its symbol goes into RefillData.
            val balance = getWalletBalanceUseCase.getWalletBalance(walletId)
            // If the amount does not parse or the currency code is empty, nothing is emitted and
            // only the loading flag resets.
            if (amount != null && balance.currencyCode.isNotEmpty()) {
                // runCatching turns any exception from the URL request into the error dialog. A
                // null URL leads to the same dialog, so only a non-null URL opens the web page.
                runCatching {
                    withContext(ioDispatcher) {
                        getCalneVoExternalPaymentSystemUrlUseCase.execute(
                            walletId,
                            amount,
                            externalPaymentSystem
                        )
                    }
                }.onSuccess {
                    if (it != null) {
                        val refillData =
                            RefillData(it, amount, balance.currencySymbol)
                        _effects.emit(Effect.OpenWebRefill(refillData, refillWebPageType, walletId))
                    } else {
                        _effects.emit(Effect.ShowRefillRequestErrorDialog)
                    }
                }.onFailure {
                    _effects.emit(Effect.ShowRefillRequestErrorDialog)
                }
            }
        }.invokeOnCompletion { _isLoading.value = false }
    }

    /**
     * The title depends only on the method type, not on the acquirer.
     */
    private fun updateTitle(paymentMethod: ReplenishmentMethod) {
        _viewState.update {
            val title = when (paymentMethod) {
                is ReplenishmentMethod.Card -> R.string.top_up_with_bank_card
                is ReplenishmentMethod.GooglePay -> R.string.top_up_with_google_pay
            }

            it.copy(titleStringRes = title)
        }
    }

    private fun uploadWalletBalance() {
        viewModelScope.launch {
            val balance = getWalletBalanceUseCase.getWalletBalance(walletId)
            // Stored for later Google Pay effects. The displayed balance keeps coins and carries a
            // flag for negative amounts.
            currencyCode = balance.currencyCode

            _viewState.update {
                it.copy(
                    balance = ViewState.Balance(
                        amount = balance.amount.formatByPolicy(policy = CoinsPolicy.SHOW_COINS),
                        currencySymbol = balance.currencySymbol,
                        isNegative = balance.amount.value.isNegative(),
                    )
                )
            }
        }
    }

    data class ViewState(
        @StringRes val titleStringRes: Int?,
        val balance: Balance,
        val sumStatus: SumStatus,
    ) {
        /**
         * Default holds only until the first text change. The two error cases carry preformatted
         * limit text and the symbol for display.
         */
        sealed class SumStatus {
            data object Default : SumStatus()

            data object SumIsValid : SumStatus()

            data object SumIsInvalid : SumStatus()

            data class MinLimitExceededError(
                val minSum: String,
                val currencySymbol: String,
            ) : SumStatus()

            data class MaxLimitExceededError(
                val maxSum: String,
                val currencySymbol: String,
            ) : SumStatus()

        }

        data class Balance(
            val amount: String,
            val currencySymbol: String,
            val isNegative: Boolean,
        )

        companion object {
            /**
             * Starting state: no title, a zero balance formatted by the default policy with an
             * empty symbol, and the Default sum status.
             */
            fun initial(): ViewState =
                ViewState(
                    titleStringRes = null,
                    balance = Balance(
                        amount = MoneyAmount(BigDecimal.ZERO).formatByPolicy(),
                        currencySymbol = "",
                        isNegative = false
                    ),
                    sumStatus = SumStatus.Default
                )
        }
    }

    /**
     * OpenWebRefill and ProcessRefill are plain classes, so two instances with equal fields are
     * not equal. The data objects are singletons.
     */
    sealed class Effect {
        class OpenWebRefill(
            val refillData: RefillData,
            val webType: WebPageType,
            val walletId: String,
        ) : Effect()

        class ProcessRefill(
            val walletId: String,
            val amountCents: BigDecimal,
            val currencyCode: String,
            val paymentSystem: Acquirer,
        ) : Effect()

        data object ShowRefillRequestErrorDialog : Effect()

        data object Finish : Effect()
    }

    /**
     * Holds what the web page needs: the URL from the loader, the amount as typed rather than
     * multiplied by 100, and the currency symbol.
     */
    data class RefillData(
        val url: String,
        val amount: BigDecimal,
        val currencySymbol: String,
    )
}
