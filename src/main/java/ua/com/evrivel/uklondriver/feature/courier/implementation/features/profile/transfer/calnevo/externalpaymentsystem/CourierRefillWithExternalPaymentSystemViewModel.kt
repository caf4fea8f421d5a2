/*
 * Drives a screen for topping up a courier wallet through an external payment system. setData must
 * run first: it stores the wallet id, acquirer and payment method, sets the title and loads the
 * balance off the main thread. onSumChanged checks a typed sum against the method's limits and
 * writes the result into state. onAmountChanged acts only for Google Pay, turning the amount into
 * cents and emitting a navigation effect. That effect carries the currency code stored when the
 * balance loaded.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.externalpaymentsystem

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.analytics.impl.StringResources
import app.common.StringUtils
import app.courier.usecase.GetWalletBalanceUseCase
import app.money.MoneyAmount
import app.resource.emitWhenCollected
import numeric.isNegative
import numeric.multiplyBy100
import app.payment4.PaymentProvider
import app.payment4.ReplenishmentPaymentMethods
import base.BaseViewModel
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourierRefillWithExternalPaymentSystemViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase
) : BaseViewModel() {

    @Stable
    data class ViewState(
        val titleStringRes: Int?,
        val balance: Balance,
        val sumStatus: SumStatus
    ) {
        /**
         * Stays Default until the first edit. Parse failures give SumIsInvalid. Limit errors carry
         * the formatted limit and the currency symbol currently held in balance.
         */
        sealed class SumStatus {
            data object Default : SumStatus()
            data object SumIsInvalid : SumStatus()
            data object SumIsValid : SumStatus()
            data class MinLimitExceededError(
                val minSum: String,
                val currencySymbol: String
            ) : SumStatus()

            data class MaxLimitExceededError(
                val maxSum: String,
                val currencySymbol: String
            ) : SumStatus()
        }

        data class Balance(
            val amount: String,
            val currencySymbol: String,
            val isNegative: Boolean
        )

        companion object {
            /**
             * Until the balance loads, the currency symbol is empty, so a limit error shown before
             * then carries an empty symbol.
             */
            fun initial() = ViewState(
                titleStringRes = null,
                balance = Balance(
                    amount = MoneyAmount(BigDecimal.ZERO)
                        .formatByPolicy(),
                    currencySymbol = "",
                    isNegative = false
                ),
                sumStatus = SumStatus.Default
            )
        }
    }

    sealed class Effect {
        data object Finish : Effect()
        data class NavigateToRefillWithGooglePay(
            val walletId: String,
            val amountCents: BigDecimal,
            val currencyCode: String,
            val paymentSystem: PaymentProvider.Acquirer
        ) : Effect()
    }

    private val _state = MutableStateFlow(ViewState.initial())
    val state: StateFlow<ViewState> = _state

    /**
     * Created with no replay or buffer, so a plain emit is dropped when no collector is
     * subscribed; Finish goes through emitWhenCollected instead.
     */
    private val _effects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = _effects

    /**
     * These lateinit fields are set only by a successful setData. Calling onAmountChanged or
     * onSumChanged earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var walletId: String
    /**
     * Written only by uploadWalletBalance, so a Google Pay effect emitted before the balance loads
     * carries an empty code.
     */
    private var currencyCode: String = ""
    private lateinit var externalPaymentSystem: PaymentProvider.Acquirer
    private lateinit var paymentMethod: ReplenishmentPaymentMethods.ReplenishmentMethod

    /** True while the wallet balance loads. */
    private val _loader = MutableStateFlow(false)
    val loader: StateFlow<Boolean> = _loader

    private val _isButtonEnabled = MutableStateFlow(false)
    val isButtonEnabled = _isButtonEnabled.asStateFlow()

    fun onAmountChanged(amountText: String) {
        // A Card method ignores the amount here; only Google Pay leads anywhere.
        when (paymentMethod) {
            is ReplenishmentPaymentMethods.ReplenishmentMethod.Card -> Unit
            is ReplenishmentPaymentMethods.ReplenishmentMethod.GooglePay -> handleRefillWithGooglePay(
                walletId,
                amountText
            )
        }
    }

    fun onSumChanged(newSum: String) {
        _state.update { it.copy(sumStatus = validateSum(newSum)) }
    }

    fun setData(
        walletId: String?,
        externalPaymentSystem: PaymentProvider.Acquirer?,
        paymentMethod: ReplenishmentPaymentMethods.ReplenishmentMethod?
    ) {
        when {
            // If any argument is null, the screen is closed and no field is assigned.
            walletId == null || externalPaymentSystem == null || paymentMethod == null -> {
                viewModelScope.launch {
                    _effects.emitWhenCollected(Effect.Finish)
                }
            }

            else -> {
                this.walletId = walletId
                this.externalPaymentSystem = externalPaymentSystem
                this.paymentMethod = paymentMethod
                // Fields are assigned first because uploadWalletBalance reads walletId.
                updateTitle(paymentMethod)
                uploadWalletBalance()
            }
        }
    }

    private fun validateSum(sum: String): ViewState.SumStatus {
        val res: ViewState.SumStatus
        // Spaces are removed and the text is trimmed before parsing. "12.5" parses, but "12,5" or
        // "" gives null and so SumIsInvalid.
        val sumDecimal = StringUtils.removeSpaces(sum).trim()
            .toBigDecimalOrNull()
        if (sumDecimal == null) {
            res = ViewState.SumStatus.SumIsInvalid
        } else {
            val min = paymentMethod.settings.amountMin
            val max = paymentMethod.settings.amountMax
            // Both bounds are inclusive. With min 10 and max 5000, 9.99 gives
            // MinLimitExceededError, while 10 and 5000 give SumIsValid.
            res = when {
                sumDecimal < min.value -> {
                    ViewState.SumStatus.MinLimitExceededError(
                        min.formatByPolicy(),
                        _state.value.balance.currencySymbol
                    )
                }

                sumDecimal > max.value -> {
                    ViewState.SumStatus.MaxLimitExceededError(
                        max.formatByPolicy(),
                        _state.value.balance.currencySymbol
                    )
                }

                else ->
                    ViewState.SumStatus.SumIsValid
            }
        }
        return res
    }

    private fun handleRefillWithGooglePay(walletId: String, amount: String) {
        // The entered amount is passed on in cents
        val amountDecimal = amount.let(StringUtils::removeSpaces).toBigDecimalOrNull()?.multiplyBy100()
        if (amountDecimal != null) {
            // Uses a plain emit, so the effect is lost if no collector is active at that moment.
            viewModelScope.launch {
                _effects.emit(
                    Effect.NavigateToRefillWithGooglePay(
                        walletId = walletId,
                        amountCents = amountDecimal,
                        currencyCode = currencyCode,
                        paymentSystem = externalPaymentSystem
                    )
                )
            }
        }
    }

    private fun updateTitle(paymentMethod: ReplenishmentPaymentMethods.ReplenishmentMethod) {
        val sringRes = when (paymentMethod) {
            is ReplenishmentPaymentMethods.ReplenishmentMethod.Card -> StringResources.refillWithCardTitle
            is ReplenishmentPaymentMethods.ReplenishmentMethod.GooglePay -> StringResources.refillWithGooglePayTitle
        }
        _state.update { it.copy(titleStringRes = sringRes) }
    }

    private fun uploadWalletBalance() {
        // Set before launching; invokeOnCompletion clears it whether the job succeeds, fails or is
        // cancelled.
        _loader.value = true
        viewModelScope.launch {
            // Only the fetch runs on ioDispatcher. The following state updates run back on
            // viewModelScope's dispatcher.
            withContext(ioDispatcher) {
                getWalletBalanceUseCase.fetchWalletBalance(walletId = walletId)
            }.also { moneyAmount ->
                currencyCode = moneyAmount.currencyCode
                _state.update {
                    it.copy(
                        balance = ViewState.Balance(
                            moneyAmount.amount.formatByPolicy(
                                coinsPolicy = MoneyAmount.CoinsPolicy.SHOW_COINS
                            ),
                            currencySymbol = moneyAmount.currencySymbol,
                            isNegative = moneyAmount.amount.value.isNegative()
                        )
                    )
                }
            }
        }.invokeOnCompletion { _loader.value = false }
    }
}
