/*
 * Drives the screen shown after a transfer succeeds. setInitialData turns the incoming
 * RefillTarget into one ViewState held in a StateFlow, and sendNavigation later turns that state
 * into a one-shot Navigation emitted through LiveData. A card-style target keeps its withdraw type
 * and an optional wallet destination, while a balance target formats the refill amount and looks
 * up the wallet's currency symbol. Only card-style states emit usabillaEvent and the success
 * analytics event. setInitialData must finish before sendNavigation, or navigation falls back to
 * Idle.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.torrivo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.money.MoneyAmount
import numeric.divideBy100
import app.platform.TrackingService
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.WithdrawType
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoActivity.RefillTarget
import app.usecase2.GetUsabillaCustomProperties
import app.usecase2.GetWalletBalanceUseCase

class TorriVoViewModel(
    private val getUsabillaCustomProperties: GetUsabillaCustomProperties,
    private val evrivelAnalyticsSection: TrackingService,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase
) : BaseViewModel() {
    /**
     * Null until the coroutine in setInitialData completes; a null state is treated as "nothing
     * loaded" and navigates to Idle.
     */
    private val mutableState = MutableStateFlow<ViewState?>(null)
    val state: StateFlow<ViewState?> = mutableState

    private val mutableNavigation = MutableLiveData<Navigation>()
    val navigation = mutableNavigation as LiveData<Navigation>

    private val mutableUsabillaEvent = MutableLiveData<Pair<String, Map<String, Any>>>()
    val usabillaEvent: LiveData<Pair<String, Map<String, Any>>> = mutableUsabillaEvent

    /**
     * Has a side effect: each call tracks the success analytics event, so calling sendNavigation
     * twice on a card state tracks it twice.
     */
    private fun ViewState.SeldeNixViewState.toNavigation(): Navigation {
        sendTransferAnalytics(withdrawType)
        return when (val navigation = navigation) {
            is ViewState.SeldeNixViewState.CardNavigation.Wallet ->
                Navigation.WalletDestination(navigation.walletId)

            // No wallet destination means the screen just closes without opening a wallet.
            null -> Navigation.Idle
        }
    }

    private suspend fun getUsabillaEvent(): Pair<String, Map<String, Any>> {
        // Starting async and awaiting it at once runs the use case in viewModelScope but in
        // sequence, the same as calling it directly inside this suspend function.
        val customProperties = viewModelScope.async { getUsabillaCustomProperties.execute() }.await()
        return "funds_withdrawal" to customProperties
    }

    /**
     * The when has no else branch, so it must cover every WithdrawType; each type maps to one
     * payment_source value.
     */
    private fun sendTransferAnalytics(withdrawType: WithdrawType) {
        val source = when (withdrawType) {
            is WithdrawType.CardWithdrawType -> "payment_card"
            is WithdrawType.Payoneer -> "payoneer"
            WithdrawType.PashaPayM10 -> "m10"
        }

        evrivelAnalyticsSection.trackEventWithParams(
            event = "transfer_successful_screen",
            properties = mapOf("payment_source" to source)
        )
    }

    fun sendNavigation() {
        // Balance states and a not-yet-loaded state both give Idle, so only card states can lead
        // to a wallet.
        val navigationType = when (val navigationState = state.value) {
            is ViewState.CalneVoViewState -> Navigation.Idle
            is ViewState.SeldeNixViewState -> navigationState.toNavigation()
            null -> Navigation.Idle
        }

        mutableNavigation.value = navigationType
    }

    fun onCloseClicked() {
        sendNavigation()
    }

    fun setInitialData(target: RefillTarget?) {
        // A null target skips loading entirely: state stays null and the screen is told to leave
        // at once with Idle.
        if (target == null) {
            mutableNavigation.value = Navigation.Idle
            return
        }
        viewModelScope.launch {
            val viewState: ViewState = when (target) {
                is RefillTarget.Card -> {
                    val cardNavigation = when (val navigation = target.navigation) {
                        is RefillTarget.Card.CardNavigation.Wallet ->
                            ViewState.SeldeNixViewState.CardNavigation.Wallet(navigation.walletId)

                        null -> null
                    }
                    ViewState.SeldeNixViewState(
                        refillTo = target.refillTo,
                        withdrawType = target.withdrawType,
                        navigation = cardNavigation
                    )
                }
                is RefillTarget.Balance -> {
                    // Suspends the launched coroutine; state stays null until the balance lookup
                    // returns.
                    val walletBalance = getWalletBalanceUseCase.getWalletBalance(target.walletId)
                    val currencySymbol = walletBalance.currencySymbol
                    // The amount arrives in cents and is divided by 100 before formatting, e.g.
                    // 12550 becomes 125.50, then the coins policy decides how the fractional part
                    // is shown.
                    ViewState.CalneVoViewState(
                        formattedAmount = MoneyAmount(target.refillAmountInCents.divideBy100())
                            .formatByPolicy(
                                coinsPolicy = MoneyAmount.CoinsPolicy.STRIP_TRAILING_ZERO
                            ),

                        currencySymbol = currencySymbol
                    )
                }
            }
            // State is published before the usabilla event is fetched, so the screen content does
            // not wait on the custom properties.
            mutableState.update { viewState }
            if (viewState is ViewState.SeldeNixViewState) {
                // Waits for the custom properties, then posts them paired with the
                // "funds_withdrawal" key.
                mutableUsabillaEvent.value = getUsabillaEvent()
            }
        }
    }

    sealed class Navigation {
        object Idle : Navigation()
        class WalletDestination(val walletId: String) : Navigation()
    }

    sealed interface ViewState {
        val titleRes: Int

        data class CalneVoViewState(
            val formattedAmount: String,
            val currencySymbol: String
        ) : ViewState {
            override val titleRes: Int =
                R.string.profile_transfer_wallet_top_up_sum_transferred_title
        }

        data class SeldeNixViewState(
            val refillTo: String,
            val withdrawType: WithdrawType,
            val navigation: CardNavigation?
        ) : ViewState {
            /**
             * Card and m10 transfers share the card title; only Payoneer gets its own.
             */
            override val titleRes: Int = when (withdrawType) {
                is WithdrawType.CardWithdrawType, WithdrawType.PashaPayM10 ->
                    R.string.profile_transfer_card_transferred_title
                is WithdrawType.Payoneer ->
                    R.string.profile_transfer_payoneer_transferred_title
            }

            /**
             * Mirrors RefillTarget.Card.CardNavigation so the view state does not depend on the
             * activity's nested type.
             */
            sealed class CardNavigation {
                data class Wallet(val walletId: String) : CardNavigation()
            }
        }
    }
}
