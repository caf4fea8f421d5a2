/*
 * Loads a wallet's withdrawal options, turns them into a display list, and lets the screen delete
 * a card, save a chosen method or reach support. loadContent must run first because it stores
 * walletId, which deleting and saving read later; it publishes Loading, then Complete or
 * LoadError, through uiState. Deleting a card calls loadContent again, so the list refreshes after
 * a successful delete. Navigation leaves as one-shot events on navigationEvents. Any failure in
 * loading, deleting or saving becomes a LoadError carrying the exception message.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.domain.PaymentMethod
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.payment3.DeletePaymentCardUseCase
import app.payment4.WithdrawPaymentMethods
import support.GetDriverCareContactsUseCase
import transfer.TransferMethod
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import app.usecase2.UpdateWithdrawPaymentMethodUseCase

class WithdrawFundsOptionsViewModel(
    private val deletePaymentCardUseCase: DeletePaymentCardUseCase,
    private val getDriverCareContactsUseCase: GetDriverCareContactsUseCase,
    private val getWithdrawPaymentMethodsUseCase: GetWithdrawPaymentMethodsUseCase,
    private val updateWithdrawPaymentMethodUseCase: UpdateWithdrawPaymentMethodUseCase
) : BaseViewModel() {

    sealed interface NavigationEvent {
        data object Finish : NavigationEvent
        data class RouteToPaymentPartner(val paymentMethod: WithdrawPaymentMethod) :
            NavigationEvent

        data class OpenSupportDeeplink(val deeplink: String, val fallbackUri: String?) :
            NavigationEvent
    }

    sealed interface UiState {
        data object Loading : UiState
        data class LoadError(val message: String?) : UiState
        data class Complete(
            val methods: List<TransferMethod>,
            val data: WithdrawPaymentMethods
        ) : UiState
    }

    /**
     * Starts as Loading, so the screen shows a loading state before the first load finishes.
     */
    val uiState = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * With no replay or buffer, emit suspends until current collectors take the event; if nobody
     * is collecting, the event is dropped.
     */
    private val navigationEvents = MutableSharedFlow<NavigationEvent>()

    private lateinit var walletId: String

    /**
     * The reload after a card delete passes the default false for forceRefresh.
     */
    fun loadContent(walletId: String, forceRefresh: Boolean = false) {
        this.walletId = walletId

        viewModelScope.launch {
            uiState.value = UiState.Loading

            runCatching {
                getWithdrawPaymentMethodsUseCase.execute(
                    this@WithdrawFundsOptionsViewModel.walletId,
                    forceRefresh
                )
            }
                .onSuccess { data ->
                    val methods = mapTransferMethods(data)

                    uiState.value = UiState.Complete(methods, data)
                }
                .onFailure { throwable ->
                    uiState.value = UiState.LoadError(throwable.message)
                }
        }
    }

    /**
     * The PashaPayM10 entry, when present, always comes first, ahead of every card.
     */
    private suspend fun mapTransferMethods(data: WithdrawPaymentMethods): List<TransferMethod> {
        val methods = mutableListOf<TransferMethod>()
        val pashaPayM10 = data.pashaPayM10
        if (pashaPayM10 != null) {
            methods.add(mapPashaPayM10Method(pashaPayM10))
        }

        // Cards that are active for order withdrawal come first.
        data.paymentCardConfig.cards
            .sortedWith { l, r ->
                val lActive = l.settings?.isActiveForOrderWithdraw ?: false
                val rActive = r.settings?.isActiveForOrderWithdraw ?: false
                // Cards with null settings count as inactive. Example: l inactive and r active
                // gives true compareTo false = 1, so r sorts before l. sortedWith is stable, so
                // cards with equal flags keep their original order.
                rActive compareTo lActive
            }
            .forEach { methods.add(mapPaymentCardMethod(it)) }
        return methods
    }

    private fun deletePaymentCard(cardId: String) {
        viewModelScope.launch {
            runCatching {
                deletePaymentCardUseCase.deletePaymentCard(walletId, cardId)
                // Runs only if the delete did not throw. loadContent starts its own coroutine, so
                // a failed reload is handled there rather than by this onFailure.
                loadContent(walletId)
            }
                .onFailure { throwable ->
                    uiState.value = UiState.LoadError(throwable.message)
                }
        }
    }

    fun onDeletePaymentCardClick(cardId: String) {
        deletePaymentCard(cardId)
    }

    private suspend fun mapPashaPayM10Method(
        pashaPayM10: WithdrawPaymentMethods.PashaPayM10
    ): TransferMethod {
        // M10 entries never carry a warning, and their enabled flag comes straight from
        // isActiveForOrderWithdraw.
        return TransferMethod.M10Method(
            body = pashaPayM10.phoneNumber,
            title = pashaPayM10.accountHolderName,
            drawer = pashaPayM10.bankLogo,
            warningText = null,
            enabled = pashaPayM10.isActiveForOrderWithdraw
        )
    }

    private suspend fun mapPaymentCardMethod(
        pCard: WithdrawPaymentMethods.PaymentCardConfig.PaymentCard
    ): TransferMethod {
        // A missing holder name becomes an empty title, and missing settings make the card
        // disabled.
        return TransferMethod.PaymentCardMethod(
            cardId = pCard.id,
            body = pCard.paymentCard.numberMask,
            title = pCard.paymentCard.accountHolderName.orEmpty(),
            drawer = pCard.paymentCard.bankLogo,
            warningText = pCard.warning,
            enabled = pCard.settings?.isActiveForOrderWithdraw ?: false
        )
    }

    fun onContactSupportButtonClicked() {

        viewModelScope.launch {

            // A failure here is ignored, with no event sent and uiState left unchanged.
            runCatching { getDriverCareContactsUseCase.execute() }
                .onSuccess { contacts ->
                    navigationEvents.emit(
                        NavigationEvent.OpenSupportDeeplink(contacts.deeplink, contacts.redirectUrl)
                    )
                }
                .onFailure { throwable ->
                    // no-op
                }
        }
    }

    fun onSaveClicked(
        transferMethod: PaymentMethod,
        externalPartnerType: Owner
    ) {
        // An ExternalPartner method returns here at once, so nothing is saved and no event is
        // sent.
        if (transferMethod is ExternalPartner) return
        viewModelScope.launch {
            runCatching {
                updateWithdrawPaymentMethodUseCase.execute(
                    walletId, transferMethod, externalPartnerType.code
                )
                // Finish is emitted only after the update returns without throwing. If walletId
                // was never set, reading it throws inside runCatching and ends up as a LoadError.
                navigationEvents.emit(NavigationEvent.Finish)
            }
                .onFailure { throwable ->
                    uiState.value = UiState.LoadError(throwable.message)
                }
        }
    }
}
