/*
 * Drives a courier wallet details screen by turning several use cases into one ViewState flow and
 * one-shot WalletEffect events. Nothing loads until setWalletId receives an id; it then starts
 * four independent coroutines for the balance, the transaction history, the action and onboarding
 * content, and the blacklist restriction flag. Each one writes only its own fields through
 * mutableState.update, so they can finish in any order. User callbacks either change the dialog,
 * sheet or onboarding fields of the state, or emit effects for the screen to act on. Blocking
 * calls run on ioDispatcher.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.platform.TrackingService
import base.BaseViewModel
import app.courier.contacts.GetCourierContactListUseCase
import app.courier.usecase.GetCourierBalanceHistoryUseCase
import app.courier.usecase.GetCourierReplenishmentPaymentMethodsUseCase
import app.courier.usecase.ObserveWalletBalanceUseCase
import app.settings.SettingsStore
import app.logging2.Logger2
import app.money.MoneyAmount
import app.payment4.PaymentProvider
import app.payment4.ReplenishmentPaymentMethods
import app.payment3.PaymentSystemChecker
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.usecase2.PaymentDataUseCase
import app.usecase2.UpdateWalletUseCase
import app.wallet.BalanceHistorySection
import app.domain.RestrictionReason
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CourierWalletDetailsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val observeCourierBalanceUseCase: ObserveWalletBalanceUseCase,
    private val getCourierBalanceHistoryUseCase: GetCourierBalanceHistoryUseCase,
    private val getCourierReplenishmentPaymentMethodsUseCase: GetCourierReplenishmentPaymentMethodsUseCase,
    private val getReplenishmentPaymentMethodsCacheUseCase: PaymentDataUseCase,
    private val localDataProvider: SettingsStore,
    private val evrivelAnalyticsSection: TrackingService,
    private val getPendingReplenishmentPaymentsUseCase: UpdateWalletUseCase,
    private val observeFilteredRestrictionsUseCase: ObserveActiveRestrictionsUseCase,
    private val getCourierCareContactsUseCase: GetCourierContactListUseCase,
    private val isPaymentSystemHandledUseCase: PaymentSystemChecker,
) : BaseViewModel() {

    /**
     * The single source of UI state; every change goes through update with copy, so each coroutine
     * keeps the fields it does not touch.
     */
    private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Initial)
    val state: StateFlow<ViewState> = mutableState

    /**
     * No replay and no buffer, so emit suspends until every current collector has taken the event,
     * and an event sent while nothing collects is dropped.
     */
    private val mutableEffects: MutableSharedFlow<WalletEffect> = MutableSharedFlow()
    val effects: SharedFlow<WalletEffect> = mutableEffects

    /**
     * Kept apart from ViewState so a spinner for the contacts request can be shown without copying
     * the whole state.
     */
    private val mutableBlacklistLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val blacklistLoading: StateFlow<Boolean> = mutableBlacklistLoading

    /**
     * Set only by setWalletId; any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var walletId: String

    private fun createWithdrawMethodsAction() = ViewState.ActionsState.Action(
        id = ViewState.ActionsState.Action.ActionId.WITHDRAW_METHODS,
        priority = ViewState.ActionsState.Action.ActionId.WITHDRAW_METHODS.ordinal,
        titleResId = StringResources.withdrawMethodsTitle,
        iconResId = DrawableIds.withdrawMethodsIcon,
        secondaryIconResId = DrawableIds.withdrawMethodsSecondaryIcon
    )

    /**
     * The refill action is offered only when the checker accepts the card and Google Pay payment
     * systems, which are both null when the methods failed to load; withdraw methods is always
     * present.
     */
    private fun buildActions(replenishmentPaymentMethods: ReplenishmentPaymentMethods?): List<ViewState.ActionsState.Action> = buildList {
        val card = replenishmentPaymentMethods?.card?.paymentSystem
        val googlePay = replenishmentPaymentMethods?.googlePay?.paymentSystem
        if (isPaymentSystemHandledUseCase.isPaymentSystemSupported(card, googlePay)) {
            add(createRefillWalletAction())
        }
        add(createWithdrawMethodsAction())
    }

    /**
     * Builds the onboarding list from the final actions and menu flag, so it must run after both
     * loads in loadContent have finished.
     */
    private suspend fun getOnboardings(
        actions: List<ViewState.ActionsState.Action>,
        hasPendingReplenishmentsMenuItem: Boolean
    ): List<ViewState.Onboarding> = buildList {

        val isRefillWalletPresent = actions.any {
            it.id == ViewState.ActionsState.Action.ActionId.REFILL_WALLET
        }

        // RefillWallet is queued only while isPaymentSaved() returns false and the refill action
        // is actually shown.
        val isPaymentSystemNotLoaded = !localDataProvider.isPaymentSaved()

        if (isPaymentSystemNotLoaded && isRefillWalletPresent) {
            add(ViewState.Onboarding.RefillWallet)
        }

        // The pending replenishment onboarding depends on isSectorsLoaded() returning false and on
        // the menu item being visible.
        val isPendingReplenishmentListEnabled = !localDataProvider.isSectorsLoaded()

        if (isPendingReplenishmentListEnabled && hasPendingReplenishmentsMenuItem) {
            add(ViewState.Onboarding.PendingReplenishment)
        }
    }

    private fun showTransactions(transactions: List<BalanceHistorySection>) = mutableState.update {
        it.copy(
            transactionsHistoryState = ViewState.TransactionsHistoryState.Content(transactions)
        )
    }

    private fun dismissDialog() = mutableState.update {
        it.copy(
            dialogState = null
        )
    }

    /**
     * Uses the cached payment data from PaymentDataUseCase rather than loading methods again; if
     * that cache returns null, nothing happens after the analytics log.
     */
    private suspend fun replenishWallet() {
        evrivelAnalyticsSection.logInfo("courier_replenish_wallet")
        getReplenishmentPaymentMethodsCacheUseCase.getPaymentData()?.let { methods ->
            val card = methods.card
            // Google Pay takes precedence: when both it and a card exist, only
            // ReplenishWalletClicked is emitted and the card is ignored.
            when {
                methods.googlePay != null -> mutableEffects.emit(
                    WalletEffect.ReplenishWalletClicked(
                        walletId = walletId
                    )
                )

                card != null -> selectPaymentSystem(card)
            }
        }
    }

    /**
     * Only a RequiredFields payment system leads to an effect; any other payment system type is a
     * silent no-op.
     */
    private suspend fun selectPaymentSystem(paymentMethod: ReplenishmentPaymentMethods.ReplenishmentMethod) {
        when (val system = paymentMethod.paymentSystem) {
            is PaymentProvider.RequiredFields -> mutableEffects.emit(
                WalletEffect.ReplenishWithPaymentSystem(
                    walletId = walletId,
                    paymentSystem = system
                )
            )

            else -> {}
        }
    }

    private fun createRefillWalletAction() = ViewState.ActionsState.Action(
        id = ViewState.ActionsState.Action.ActionId.REFILL_WALLET,
        priority = ViewState.ActionsState.Action.ActionId.REFILL_WALLET.ordinal,
        titleResId = StringResources.refillWalletTitle,
        iconResId = DrawableIds.refillWalletIcon
    )

    /**
     * Effects are emitted from a launched coroutine because emit suspends while collectors handle
     * them.
     */
    fun onActionClicked(actionId: ViewState.ActionsState.Action.ActionId) {
        viewModelScope.launch {
            when (actionId) {
                ViewState.ActionsState.Action.ActionId.REFILL_WALLET -> replenishWallet()
                ViewState.ActionsState.Action.ActionId.WITHDRAW_METHODS -> mutableEffects.emit(
                    WalletEffect.WalletOpened(walletId)
                )
            }
        }
    }

    fun onContactSupportClicked(phoneNumber: String) {
        viewModelScope.launch {
            mutableEffects.emit(
                WalletEffect.ContactSupportRequested(
                    phoneNumber = phoneNumber
                )
            )
        }
    }

    /**
     * Closing the onboarding dialog after approval also clears the onboardings; cancelling or
     * closing the error dialog only clears dialogState.
     */
    fun onEvent(event: WalletEvent) {
        when (event) {
            is WalletEvent.CloseOnboardingApproved -> onCloseOnboardingApproved()
            is WalletEvent.CloseOnboardingCanceled -> dismissDialog()
            is WalletEvent.ErrorDialogClosed -> mutableState.update {
                it.copy(
                    dialogState = null
                )
            }
        }
    }

    fun onTransactionClicked(orderId: String) {
        viewModelScope.launch {
            mutableEffects.emit(WalletEffect.TransactionClicked(orderId))
        }
    }

    /**
     * Removes every entry equal to the given onboarding; a null argument matches nothing, so the
     * state's list stays as it was.
     */
    fun onOnboardingShown(onboarding: ViewState.Onboarding?) {
        viewModelScope.launch {
            mutableState.update { oldState ->
                oldState.copy(onboardings = oldState.onboardings.filterNot { it == onboarding })
            }
        }
    }

    /**
     * Only RefillWallet logs an analytics event; PendingReplenishment has no follow-up here.
     */
    fun onOnboardingActionClicked(onboarding: ViewState.Onboarding) {
        when (onboarding) {
            is ViewState.Onboarding.RefillWallet -> {
                evrivelAnalyticsSection.logInfo("courier_replenish_wallet_onbording_popup")
            }

            is ViewState.Onboarding.PendingReplenishment -> {}
        }
    }

    /**
     * Entry point that must run before any other call that uses walletId. Calling it twice starts
     * a second set of collectors and loads. A null id sends Finish instead, so the screen can
     * close.
     */
    fun setWalletId(walletId: String?) {
        if (walletId != null) {
            this.walletId = walletId
            subscribeToBalance()
            loadTransactionsHistory()
            loadContent()
            handleRestrictions()
        } else viewModelScope.launch {
            mutableEffects.emit(WalletEffect.Finish)
        }
    }

    /**
     * The loading flag is cleared in invokeOnCompletion, which runs whether the job completes,
     * fails or is cancelled. A failure shows LoadContactsErrorDialog and leaves bottomSheetState
     * as it was.
     */
    fun blacklistRestrictionCallClicked() {
        viewModelScope.launch {
            mutableBlacklistLoading.update { true }
            runCatching {
                withContext(ioDispatcher) {
                    getCourierCareContactsUseCase.getContacts()
                }
            }.onSuccess { contactList ->
                mutableState.update {
                    it.copy(
                        bottomSheetState = ViewState.BottomSheetState.ContactsSheet(contactList.phones)
                    )
                }
            }.onFailure {
                mutableState.update {
                    it.copy(
                        dialogState = ViewState.DialogState.LoadContactsErrorDialog
                    )
                }
            }
        }.invokeOnCompletion {
            mutableBlacklistLoading.update { false }
        }
    }

    /**
     * Collects for the lifetime of viewModelScope; each emission recomputes the flag from scratch,
     * so a list without a BLACKLIST reason sets it back to false.
     */
    private fun handleRestrictions() {
        viewModelScope.launch {
            observeFilteredRestrictionsUseCase.observeActiveRestrictions().collect { restrictions ->
                val hasBlacklistRestriction = restrictions.any {
                    it.restrictionReason == RestrictionReason.BLACKLIST
                }
                mutableState.update { oldState ->
                    oldState.copy(
                        hasBlacklistRestriction = hasBlacklistRestriction,
                    )
                }
            }
        }
    }

    /**
     * Both requests start together. Actions are published as soon as the payment methods arrive,
     * without waiting for the pending list. Onboardings come last, because they need both results.
     */
    private fun loadContent() {
        viewModelScope.launch {
            val loadPaymentMethodsDeferred = loadReplenishmentPaymentMethodsAsync(this)
            val loadPendingReplenishmentsDeferred = loadPendingReplenishmentsAsync(this)

            val replenishmentPaymentMethods = loadPaymentMethodsDeferred
                .await()

            // A failed methods load gives null here, and buildActions then offers only the
            // withdraw action.
            val actions = buildActions(replenishmentPaymentMethods)

            mutableState.update {
                // Priority is the enum ordinal, so WITHDRAW_METHODS (0) sorts before REFILL_WALLET
                // (1), even though buildActions adds refill first.
                it.copy(actionsState = ViewState.ActionsState(actions.sortedBy { action -> action.priority }))
            }

            val pendingReplenishmentList = loadPendingReplenishmentsDeferred.await()
            // A failed load (null) and an empty items list both give false, so the menu item shows
            // only when at least one pending item exists.
            val showPendingReplenishments = !pendingReplenishmentList?.items.isNullOrEmpty()

            mutableState.update {
                it.copy(showPendingReplenishmentsMenuItem = showPendingReplenishments)
            }

            val onboardings = getOnboardings(
                actions,
                hasPendingReplenishmentsMenuItem = showPendingReplenishments
            )

            mutableState.update {
                it.copy(onboardings = onboardings)
            }
        }
    }

    /**
     * Errors are logged and turned into null, so callers see no exception and treat a failure like
     * an empty list.
     */
    private fun loadPendingReplenishmentsAsync(coroutineScope: CoroutineScope) =
        coroutineScope.async {
            runCatching {
                withContext(ioDispatcher) {
                    getPendingReplenishmentPaymentsUseCase.execute(walletId, true)
                }
            }.onFailure {
                Logger2.instance.logVerbose("${this::class.simpleName} getPendingReplenishmentPayments failed: $it")
            }.getOrDefault(null)
        }

    /**
     * Unlike the pending load, failures here are turned into null without logging.
     */
    private fun loadReplenishmentPaymentMethodsAsync(coroutineScope: CoroutineScope) = coroutineScope.async {
        runCatching {
            withContext(ioDispatcher) {
                getCourierReplenishmentPaymentMethodsUseCase.execute(walletId)
            }
        }.getOrDefault(null)
    }

    fun pendingReplenishmentsClicked() {
        viewModelScope.launch {
            mutableEffects.emit(
                WalletEffect.PendingReplenishmentsClicked(
                    walletId = walletId
                )
            )
        }
    }

    /**
     * Recomputes only the menu item flag; the onboardings that loadContent built from the earlier
     * value are not rebuilt.
     */
    fun reloadPendingReplenishmentPayments() = viewModelScope.launch {
        val pendingReplenishmentList = loadPendingReplenishmentsAsync(this).await()
        mutableState.update {
            it.copy(showPendingReplenishmentsMenuItem = !pendingReplenishmentList?.items.isNullOrEmpty())
        }
    }

    /**
     * The three SettingsStore calls run before the state is cleared, so the onboardings and dialog
     * disappear only after they return.
     */
    private fun onCloseOnboardingApproved() {
        viewModelScope.launch {
            localDataProvider.resetSoundSettings()
            localDataProvider.clearRegion()
            localDataProvider.clearUpdateState()
            mutableState.update {
                it.copy(
                    onboardings = emptyList(),
                    dialogState = null
                )
            }
        }
    }

    /**
     * withContext only builds the flow on ioDispatcher; collection itself runs in viewModelScope's
     * context. Null balances are skipped, so the last known balance stays on screen.
     */
    private fun subscribeToBalance() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                observeCourierBalanceUseCase.observeWalletBalance(walletId)
            }
                .collect { balance ->
                    if (balance != null) mutableState.update {
                        it.copy(
                            balanceState = ViewState.BalanceState(
                                moneyAmount = balance.amount,
                                currencySymbol = balance.currencySymbol,
                            )
                        )
                    }
                }
        }
    }

    /**
     * Public so the screen can retry; it sets Loading first, so isLoadingTransactions is true
     * until Content or Error replaces it.
     */
    fun loadTransactionsHistory() {
        viewModelScope.launch {
            mutableState.update {
                it.copy(transactionsHistoryState = ViewState.TransactionsHistoryState.Loading)
            }
            runCatching {
                withContext(ioDispatcher) {
                    getCourierBalanceHistoryUseCase.execute(walletId)
                }
            }.onSuccess { result ->
                showTransactions(result)
            }.onFailure {
                mutableState.update {
                    it.copy(
                        transactionsHistoryState = ViewState.TransactionsHistoryState.Error
                    )
                }
            }
        }
    }

    fun onboardingCancelClicked() {
        viewModelScope.launch {
            mutableState.update {
                it.copy(
                    dialogState = ViewState.DialogState.CloseOnboardingDialog
                )
            }
        }
    }

    /**
     * One-shot navigation and action events sent through effects; they are not kept in state, so a
     * screen that starts collecting later does not replay them.
     */
    sealed class WalletEffect {
        class TransactionClicked(val orderId: String) : WalletEffect()
        data object Finish : WalletEffect()
        class WalletOpened(private val walletId: String?) : WalletEffect()
        class PendingReplenishmentsClicked(val walletId: String) : WalletEffect()
        class ReplenishWithPaymentSystem(
            val walletId: String,
            val paymentSystem: PaymentProvider.RequiredFields,
        ) : WalletEffect()

        class ReplenishWalletClicked(val walletId: String) : WalletEffect()
        class ContactSupportRequested(val phoneNumber: String) : WalletEffect()
    }

    /**
     * Nullable sections stay null until their loader writes them, so the UI can tell content that
     * has not loaded yet from content that is empty.
     */
    data class ViewState(
        val balanceState: BalanceState?,
        val actionsState: ActionsState?,
        val transactionsHistoryState: TransactionsHistoryState?,
        val onboardings: List<Onboarding>,
        val dialogState: DialogState?,
        val bottomSheetState: BottomSheetState?,
        val showPendingReplenishmentsMenuItem: Boolean,
        val hasBlacklistRestriction: Boolean,
    ) {
        data class BalanceState(
            val moneyAmount: MoneyAmount,
            val currencySymbol: String
        )

        /**
         * Holds the actions already sorted by priority in loadContent.
         */
        data class ActionsState(val possibleActions: List<Action>) {
            /**
             * The secondary icon is optional; only the withdraw action sets one.
             */
            data class Action(
                val id: ActionId,
                val priority: Int,
                @StringRes val titleResId: Int,
                @DrawableRes val iconResId: Int,
                @DrawableRes val secondaryIconResId: Int? = null,
            ) {
                enum class ActionId {
                    WITHDRAW_METHODS,
                    REFILL_WALLET,
                }
            }
        }

        sealed class DialogState {
            data object CloseOnboardingDialog : DialogState()
            data object LoadContactsErrorDialog : DialogState()
        }

        sealed class BottomSheetState {
            class ContactsSheet(val contacts: List<String>) : BottomSheetState()
        }

        /**
         * Each onboarding is a singleton carrying its string resources, so equality-based removal
         * in onOnboardingShown matches by object identity.
         */
        sealed class Onboarding(
            @StringRes open val titleResId: Int,
            @StringRes open val descriptionResId: Int,
            @StringRes open val buttonResId: Int
        ) {
            data object RefillWallet : Onboarding(
                titleResId = StringResources.refillWalletOnboardingTitle,
                descriptionResId = StringResources.refillWalletOnboardingDescription,
                buttonResId = StringResources.refillWalletOnboardingButton
            )

            data object PendingReplenishment : Onboarding(
                titleResId = StringResources.pendingReplenishmentTitle,
                descriptionResId = StringResources.pendingReplenishmentDescription,
                buttonResId = StringResources.pendingReplenishmentButton
            )
        }

        sealed class TransactionsHistoryState {
            data class Content(
                val transactionSections: List<BalanceHistorySection>
            ) : TransactionsHistoryState()

            data object Loading : TransactionsHistoryState()
            data object Error : TransactionsHistoryState()
        }

        /**
         * Derived from transactionsHistoryState, so it never needs a separate update.
         */
        val isLoadingTransactions: Boolean
            get() = transactionsHistoryState is TransactionsHistoryState.Loading

        companion object {
            /**
             * A getter, so each read builds a new instance; all sections start null, lists empty
             * and both flags false.
             */
            val Initial: ViewState
                get() = ViewState(
                    null,
                    null,
                    null,
                    emptyList(),
                    null,
                    null,
                    false,
                    false
                )
        }
    }

    /**
     * Dialog-related UI events routed through onEvent.
     */
    sealed interface WalletEvent {
        data object CloseOnboardingApproved : WalletEvent
        data object CloseOnboardingCanceled : WalletEvent
        data object ErrorDialogClosed : WalletEvent
    }
}
