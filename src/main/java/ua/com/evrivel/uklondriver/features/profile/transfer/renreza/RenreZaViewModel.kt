/*
 * Backs a screen that lists a wallet's withdrawal methods. It loads them through the use case on
 * the IO dispatcher and splits them into methods already bound (cards, payee accounts, a
 * phone-based method) and methods that can still be bound, publishing both in one ViewState flow.
 * Item taps become one-shot Effects for navigation. A delete request first sets a DialogAction,
 * and only a confirm callback starts the deletion, which reloads with forceLoading true on success
 * or sets an error dialog on failure. setWalletId must run before any load, tap or delete, because
 * walletId is lateinit and every request reads it.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.renreza

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.errors.DateException
import app.errors.NoticeException
import app.errors.ServerUnavailableException
import app.numeric.isTrue
import app.payment3.DeletePaymentCardUseCase
import app.payment3.PayoneerPayeeDeleter
import app.payment4.WithdrawPaymentMethods
import app.payment4.WithdrawPaymentMethods.PaymentCardConfig.PaymentCard
import app.payment4.WithdrawPaymentMethods.Payoneer.PayoneerAccount.PayoneerAccountInfo
import app.payment4.WithdrawPaymentMethods.Payoneer.PayoneerSettings
import app.payment4.WithdrawPaymentMethods.Payoneer.PayoneerStatus
import app.platform.TrackingService
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.TransferMethodItem
import app.ui.components.TransferMethodItem.RevealState
import app.ui.components.TransferMethodItem.RightIcon
import app.ui.components.TransferMethodItem.RightIcon.RightIconAction
import app.ui.components.TransferMethodItem.TransferType.BindType
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.WithdrawType

/**
 * All use-case calls run on ioDispatcher. The tracking service only receives the delete-card
 * confirmation events.
 */
internal class RenreZaViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getWithdrawPaymentMethodsUseCase: GetWithdrawPaymentMethodsUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val deletePaymentCardUseCase: DeletePaymentCardUseCase,
    private val deletePayoneerPayeeUseCase: PayoneerPayeeDeleter,
) : BaseViewModel() {

    /**
     * Immutable snapshot the screen renders. Every change goes through _state.update with copy, so
     * each coroutine applies its change to the latest value. error is Unit after a failed load and
     * null otherwise, so it acts as a flag. A non-null dialogAction stays until clearDialogAction
     * resets it.
     */
    @Stable
    data class ViewState(
        val possibleTransferMethods: List<TransferMethodItem>,
        val existedTransferMethods: List<TransferMethodItem>,
        val error: Unit?,
        val loading: Boolean,
        val dialogAction: DialogAction?,
    ) {
        companion object {
            /**
             * Starts with loading true, so progress shows before setWalletId triggers the first
             * load. Both lists stay empty until a load succeeds.
             */
            private val INITIAL = ViewState(
                emptyList(),
                emptyList(),
                null,
                true,
                null,
            )

            fun initial(): ViewState = INITIAL
        }
    }

    /**
     * ConfirmDeleteCardWithPan also carries the card's displayed name. isActive travels with both
     * card variants so the confirm and reject callbacks can report it to analytics.
     */
    sealed class DialogAction {
        data object ShowGeneralErrorDialog : DialogAction()
        data object ServerGatewayTimeoutErrorDialog : DialogAction()
        data object ServerUnavailableErrorDialog : DialogAction()
        data object ShowDeleteCardHasActiveOrderErrorDialog : DialogAction()
        class ConfirmDeleteCard(val isActive: Boolean, val cardId: String) : DialogAction()
        class ConfirmDeleteCardWithPan(
            val isActive: Boolean,
            val panTruncated: String,
            val cardId: String,
        ) : DialogAction()
        class ConfirmDeletePayoneer(
            val ibanTruncated: String,
            val payeeId: String,
        ) : DialogAction()
    }

    /**
     * One-off events emitted on _effects. The SharedFlow is built with no replay or buffer, so an
     * effect emitted while nothing collects is dropped.
     */
    sealed class Effect {
        class NavigateToSeldeNix(
            val walletId: String,
            val withdrawType: WithdrawType,
        ) : Effect()
        class NavigateToBindCard(val walletId: String) : Effect()
        data class NavigateToBindPayoneerPayee(val walletId: String) : Effect()
        data object Finish : Effect()
    }

    /**
     * Last successful load result, or null before the first success. isOrderWithdrawDisabled reads
     * it to choose the card-delete dialog.
     */
    private var withdrawPaymentMethods: WithdrawPaymentMethods? = null
    /**
     * Set only by setWalletId with a non-null value. Reading it earlier throws
     * UninitializedPropertyAccessException, so loads, deletions and item taps depend on that call.
     */
    private lateinit var walletId: String
    private val _state = MutableStateFlow(ViewState.initial())
    val state: StateFlow<ViewState> = _state
    private val _effects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = _effects
    /**
     * Copy of the bound-methods list from the last successful load. isSinglePaymentCard counts
     * cards in it.
     */
    private var transferMethods: List<TransferMethodItem> = ArrayList()
    /**
     * A null id leaves walletId unset and emits Finish so the screen closes instead of loading. A
     * non-null id starts a load with forceLoading false.
     */
    fun setWalletId(walletId: String?) {
        if (walletId != null) {
            this.walletId = walletId
            loadContent(false)
        } else {
            viewModelScope.launch {
                _effects.emit(Effect.Finish)
            }
        }
    }

    fun onDeleteClicked(item: TransferMethodItem) {
        // Only bound cards and bound payee accounts can be deleted. Bind entries and the
        // phone-based method are ignored.
        when (val bindType = item.type) {
            is BindType.BindPaymentCard -> showDeletePaymentCardDialog(bindType, item.name)
            is BindType.BindAccount -> showDeletePayoneerDialog(bindType.accountInfo)
            else -> Unit
        }
    }

    private fun showDeletePaymentCardDialog(item: BindType.BindPaymentCard, name: String?) {
        // Without a card id there is nothing to delete, so no dialog is shown.
        val cardId = item.paymentCard.info?.cardId ?: return
        val isActiveOrderWithdraw = item.paymentCard.settings?.isActiveForOrderWithdraw.isTrue()
        // The short dialog is chosen only when exactly one bound card is listed and order
        // withdrawal is not allowed, which includes a missing load result or missing settings.
        // Every other case shows the name too; for example, two listed cards give
        // ConfirmDeleteCardWithPan.
        if (isSinglePaymentCard() && isOrderWithdrawDisabled()) {
            _state.update {
                it.copy(
                    dialogAction = DialogAction.ConfirmDeleteCard(isActive = isActiveOrderWithdraw, cardId = cardId),
                )
            }
        } else {
            _state.update {
                it.copy(
                    dialogAction = DialogAction.ConfirmDeleteCardWithPan(
                        isActive = isActiveOrderWithdraw,
                        panTruncated = name.orEmpty(),
                        cardId = cardId,
                    ),
                )
            }
        }
    }

    private fun showDeletePayoneerDialog(accountInfo: PayoneerAccountInfo) {
        _state.update {
            it.copy(
                dialogAction = DialogAction.ConfirmDeletePayoneer(
                    ibanTruncated = accountInfo.ibanTruncated,
                    payeeId = accountInfo.payeeId,
                ),
            )
        }
    }

    /**
     * Cards appear in transferMethods only when manual card withdrawal is allowed. With that flag
     * off the count is 0 and this returns false.
     */
    private fun isSinglePaymentCard() = transferMethods.count { it.type is BindType.BindPaymentCard } == 1

    private fun isOrderWithdrawDisabled() =
        withdrawPaymentMethods?.privateEntrepreneur?.settings?.isOrderWithdrawAllowed != true

    /**
     * forceLoading is passed to the use case; deletions pass true so the list reflects the
     * removal. A failure sets error but keeps the previous lists. loading is reset in
     * invokeOnCompletion, so it clears on success, failure and cancellation alike.
     */
    fun loadContent(forceLoading: Boolean) {
        viewModelScope.launch {
            _state.update { it.copy(loading = true) }
            runCatching {
                withContext(ioDispatcher) {
                    getWithdrawPaymentMethodsUseCase.execute(walletId, forceLoading)
                }
            }.onSuccess { paymentMethods ->
                withdrawPaymentMethods = paymentMethods
                // Assigned before the state update, so isSinglePaymentCard counts the same list
                // the screen shows.
                transferMethods = existingTransferMethods(paymentMethods)
                _state.update {
                    it.copy(
                        possibleTransferMethods = possibleTransferMethods(paymentMethods),
                        existedTransferMethods = transferMethods,
                        error = null,
                    )
                }
            }.onFailure {
                _state.update { it.copy(error = Unit) }
            }
        }.invokeOnCompletion {
            _state.update { it.copy(loading = false) }
        }
    }

    /**
     * Deletes the card off the main thread. On success a forced reload runs, and it handles the
     * loading flag until it completes.
     */
    private fun deletePaymentCard(cardId: String) {
        viewModelScope.launch {
            _state.update {
                it.copy(loading = true)
            }

            runCatching {
                withContext(ioDispatcher) {
                    deletePaymentCardUseCase.deletePaymentCard(
                        walletId = walletId,
                        cardId = cardId,
                    )
                }
            }.onSuccess {
                // loading is not cleared here, because the nested loadContent sets it again and
                // clears it when its own job ends.
                loadContent(true)
            }.onFailure {
                _state.update { it.copy(loading = false) }
                // Maps the failure type to a dialog. DateException shows the has-active-order
                // dialog, ServerUnavailableException shows the unavailable dialog and
                // NoticeException the gateway-timeout dialog. Any other failure shows the general
                // dialog.
                val dialogAction = when (it) {
                    is DateException -> DialogAction.ShowDeleteCardHasActiveOrderErrorDialog
                    is ServerUnavailableException -> DialogAction.ServerUnavailableErrorDialog
                    is NoticeException -> DialogAction.ServerGatewayTimeoutErrorDialog
                    else -> DialogAction.ShowGeneralErrorDialog
                }
                _state.update {
                    it.copy(loading = false, dialogAction = dialogAction)
                }
            }
        }
    }

    /**
     * Follows the same flow as deletePaymentCard, but for a payee account, and every failure shows
     * the general error dialog.
     */
    private fun deletePayoneerPayee(payeeId: String) {
        viewModelScope.launch {
            _state.update { it.copy(loading = true) }
            runCatching {
                withContext(ioDispatcher) {
                    deletePayoneerPayeeUseCase.deletePayoneerPayee(
                        walletId = walletId,
                        payeeId = payeeId,
                    )
                }
            }.onSuccess {
                loadContent(true)
            }.onFailure {
                _state.update {
                    it.copy(loading = false, dialogAction = DialogAction.ShowGeneralErrorDialog)
                }
            }
        }
    }

    /**
     * Builds the bound list in a fixed order: cards, then payee accounts, then the phone-based
     * method. Each group appears only when its settings allow manual withdrawal. Accounts without
     * info are skipped, and the phone method also needs a phone number. Example: card withdrawal
     * allowed with two cards, no payee settings, and phone set and allowed gives three items.
     */
    private fun existingTransferMethods(paymentMethods: WithdrawPaymentMethods): List<TransferMethodItem> {
        val list = ArrayList<TransferMethodItem>()
        if (paymentMethods.paymentCardConfig.settings.isManualWithdrawAllowed) {
            paymentMethods.paymentCardConfig.cards.forEach {
                list.add(paymentCardItem(it))
            }
        }

        val payoneer = paymentMethods.payoneer
        if (payoneer?.settings?.isManualWithdrawAllowed.isTrue()) {
            payoneer?.accounts?.forEach { account ->
                account.info?.let { list.add(payoneerAccountItem(it)) }
            }
        }

        val pasha = paymentMethods.pashaPayM10
        if (pasha?.phone != null && pasha.settings?.isManualWithdrawAllowed == true) {
            list.add(pashaPayItem(pasha))
        }

        return list
    }

    /**
     * Uses the same manual-withdrawal flags as the bound list. A disabled group therefore shows
     * neither bound items nor a bind entry.
     */
    private fun possibleTransferMethods(paymentMethods: WithdrawPaymentMethods): List<TransferMethodItem> {
        val list = ArrayList<TransferMethodItem>()

        if (paymentMethods.paymentCardConfig.settings.isManualWithdrawAllowed) {
            list.add(bindCardItem())
        }

        val settings = paymentMethods.payoneer?.settings
        if (settings != null && settings.isManualWithdrawAllowed) {
            list.add(bindSettingsItem(settings))
        }
        return list
    }

    /**
     * The phone number is the displayed name. With no reveal state or right icon, this item cannot
     * be swiped to delete and opens only by a row tap.
     */
    private fun pashaPayItem(pashaPay: WithdrawPaymentMethods.PashaPayM10): TransferMethodItem {
        return TransferMethodItem(
            type = BindType.PashaPayType(pashaPay),
            leftIconRes = R.drawable.ic_widthdraw_pasha_pay_account,
            name = pashaPay.phone.orEmpty(),
            textPaddingStart = AppDimens.space12,
        )
    }

    /**
     * RightIconAction.NEXT lets onItemRightIconClicked send an icon tap to the same navigation as
     * a row tap. bindCardItem below works the same way.
     */
    private fun bindSettingsItem(settings: PayoneerSettings): TransferMethodItem {
        return TransferMethodItem(
            type = BindType.BindSettings(settings),
            leftIconRes = R.drawable.ic_payoneer_logo,
            nameRes = R.string.transfer_bind_payoneer,
            rightIcon = RightIcon(
                R.drawable.ic_arrow_right,
                AppColors.green,
                RightIconAction.NEXT,
            ),
            textPaddingStart = AppDimens.space12,
        )
    }

    private fun bindCardItem(): TransferMethodItem {
        return TransferMethodItem(
            type = BindType.BindCard,
            leftIconRes = R.drawable.ic_withdraw_master_visa_logo,
            nameRes = R.string.transfer_bind_card,
            rightIcon = RightIcon(
                R.drawable.ic_arrow_right,
                AppColors.green,
                RightIconAction.NEXT,
            ),
            textPaddingStart = AppDimens.space12,
        )
    }

    /**
     * Every bound card gets a Delete reveal state, so it can be swiped to delete. A missing PAN
     * gives an empty name.
     */
    private fun paymentCardItem(paymentCard: PaymentCard): TransferMethodItem {
        val panTruncated = paymentCard.info?.panTruncated.orEmpty()
        return TransferMethodItem(
            type = BindType.BindPaymentCard(paymentCard),
            leftIconRes = R.drawable.ic_master_visa_logo,
            name = panTruncated,
            revealState = RevealState.Delete(
                R.drawable.ic_delete_sweep,
                AppColors.redLight,
            ),
            textPaddingStart = AppDimens.space12,
        )
    }

    private fun payoneerAccountItem(accountInfo: PayoneerAccountInfo): TransferMethodItem {
        return TransferMethodItem(
            type = BindType.BindAccount(accountInfo),
            leftIconRes = R.drawable.ic_payoneer_logo,
            name = accountInfo.bankName,
            revealState = when (accountInfo.status) {
                // Approved accounts and every Declined status can be deleted. Accounts still in
                // Created status get RevealState.None and no delete action.
                PayoneerStatus.Approved, is PayoneerStatus.Declined -> {
                    RevealState.Delete(
                        iconRes = R.drawable.ic_delete_sweep,
                        tint = AppColors.redLight,
                    )
                }
                PayoneerStatus.Created -> RevealState.None
            },
            textPaddingStart = AppDimens.space12,
        )
    }

    /**
     * Sends the confirmation popup event. result is "confirm" or "reject", and active_card carries
     * the isActive value captured when the dialog was built.
     */
    private fun trackConfirmation(result: String, isActive: Boolean) {
        evrivelAnalyticsSection.trackEventWithParams(
            event = "delete_payment_card_confirmation_popup",
            properties = mapOf(
                "result" to result,
                "screen" to "manual_withdraw",
                "active_card" to isActive,
            ),
        )
    }

    /**
     * Reject and dismiss both track "reject". They differ only in whether the dialog is cleared
     * before or after tracking.
     */
    fun onRejectDeletePaymentCard(isActive: Boolean) {
        clearDialogAction()
        trackConfirmation(result = "reject", isActive = isActive)
    }

    /**
     * Tracks first, then closes the dialog, then starts the deletion, which shows loading.
     */
    fun onConfirmDeletePaymentCard(isActive: Boolean, cardId: String) {
        trackConfirmation(result = "confirm", isActive = isActive)
        clearDialogAction()
        deletePaymentCard(cardId = cardId)
    }

    fun onDismissDeletePaymentCard(isActive: Boolean) {
        trackConfirmation(result = "reject", isActive = isActive)
        clearDialogAction()
    }

    /**
     * Does the same as onConfirmDeletePaymentCard: track, clear the dialog, delete.
     */
    fun onConfirmPaymentCardDeletion(isActive: Boolean, cardId: String) {
        trackConfirmation(result = "confirm", isActive = isActive)
        clearDialogAction()
        deletePaymentCard(cardId = cardId)
    }

    /**
     * Payee deletion is not tracked. The dialog is cleared before the request starts.
     */
    fun onConfirmDeletePayoneerPayee(payeeId: String) {
        clearDialogAction()
        deletePayoneerPayee(payeeId = payeeId)
    }

    fun clearDialogAction() {
        _state.update {
            it.copy(dialogAction = null)
        }
    }

    /**
     * Each branch emits at most one navigation Effect carrying walletId, and a card without an id
     * emits nothing. Bound cards, the phone method and bound accounts open SeldeNix with a
     * WithdrawType naming the card id, the phone method or the payee id. Bind entries open their
     * bind flows.
     */
    fun onItemClicked(item: TransferMethodItem) {
        viewModelScope.launch {
            when (val type = item.type) {
                is BindType.BindCard -> _effects.emit(Effect.NavigateToBindCard(walletId))
                is BindType.BindPaymentCard -> {
                    val cardId = type.paymentCard.info?.cardId ?: return@launch
                    Effect.NavigateToSeldeNix(walletId, WithdrawType.CardWithdrawType(cardId))
                        .let { _effects.emit(it) }
                }
                is BindType.PashaPayType -> {
                    _effects.emit(
                        Effect.NavigateToSeldeNix(walletId, WithdrawType.PashaPayM10),
                    )
                }
                is BindType.BindSettings -> _effects.emit(Effect.NavigateToBindPayoneerPayee(walletId))
                is BindType.BindAccount ->
                    Effect.NavigateToSeldeNix(walletId, WithdrawType.Payoneer(type.accountInfo.payeeId))
                        .let {
                            _effects.emit(it)
                        }

                else -> Unit
            }
        }
    }

    /**
     * Only NEXT icons act. Items with no right icon or another action are ignored.
     */
    fun onItemRightIconClicked(item: TransferMethodItem) {
        val rightIcon = item.rightIcon?.type ?: return
        if (rightIcon == RightIconAction.NEXT) onItemClicked(item)
    }
}
