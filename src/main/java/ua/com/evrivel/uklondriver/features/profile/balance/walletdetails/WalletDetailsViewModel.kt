/*
 * Runs a wallet screen. Once a wallet id arrives it starts the balance, balance-change,
 * restriction and manual-pending-payment observers and loads the transaction history. It also
 * loads the replenishment, withdraw and pending-payment data side by side. Every result is folded
 * into one immutable ViewState in a StateFlow, always through update with copy, so coroutines
 * running in parallel each change only their own fields. One-shot navigation goes out as
 * WalletEffect values on a SharedFlow, while loading, screen-capture and Usabilla signals have
 * their own flows or LiveData. setWalletId must run first, because most methods read the lateinit
 * walletId.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import app.platform.TrackingService
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.usecase.contacts.GetContactInfoUseCase
import app.domain.OrderKind
import extensions.orFalse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import app.logging2.Logger2
import app.money.MoneyAmount
import app.order.usecase.OrderLoader
import app.payment4.PaymentProvider
import app.payment4.ReplenishmentPaymentMethods
import app.payment4.WithdrawPaymentMethods
import app.payment3.PaymentSystemChecker
import app.settings.SettingsStore
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel
import app.usecase2.BalanceHistoryUseCase
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetBalanceByWalletIdUseCase
import app.usecase2.GetBalanceUseCase
import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.GetReplenishmentPaymentMethodsUseCase
import app.usecase2.GetUsabillaCustomProperties
import app.usecase2.GetWalletStatusUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.usecase2.PaymentDataUseCase
import app.usecase2.WalletRemovalHandler
import app.wallet.BalanceHistorySection

/**
 * ioDispatcher is the context that the withContext blocks around one-shot loads and lookups switch
 * to. The other dependencies are use cases and stores called by the loaders and click handlers
 * below.
 */
class WalletDetailsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    internal val observeDriverBalanceUseCase: GetBalanceByWalletIdUseCase,
    private val observeDriverBalanceChangedUseCase: GetBalanceUseCase,
    internal val getDriverBalanceHistoryUseCase: BalanceHistoryUseCase,
    internal val getReplenishmentPaymentMethodsUseCase: GetReplenishmentPaymentMethodsUseCase,
    private val getReplenishmentPaymentMethodsCacheUseCase: PaymentDataUseCase,
    internal val getWithdrawPaymentMethodsUseCase: GetWithdrawPaymentMethodsUseCase,
    internal val localDataProvider: SettingsStore,
    internal val analyticsSection: TrackingService,
    internal val getOrderStatisticsUseCase: GetOrderStatisticsUseCase,
    internal val getRawPendingPaymentsUseCase: GetWalletStatusUseCase,
    private val observeFilteredRestrictionsUseCase: ObserveActiveRestrictionsUseCase,
    internal val getDriverCareContactsUseCase: GetContactInfoUseCase,
    private val isPaymentSystemHandledUseCase: PaymentSystemChecker,
    internal val getOrderTypeUseCase: OrderLoader,
    private val shouldRestrictScreenCaptureUseCase: FirebaseFeatureChecker,
    private val getUsabillaCustomProperties: GetUsabillaCustomProperties,
    private val observeManualPendingPaymentEventUseCase: ObservePaymentStateUseCase,
    private val handleResetManualPendingPaymentEventUseCase: WalletRemovalHandler
) : BaseViewModel() {

    /**
     * Each write to this flow in the class goes through update with copy. Two coroutines that
     * touch different fields, such as the balance collector and the history loader, therefore
     * never lose each other's changes.
     */
    internal val viewStateFlow = MutableStateFlow(ViewState.createInitialState())
    val viewState: StateFlow<ViewState> = viewStateFlow

    /**
     * Created with no replay and no extra buffer. emit waits until every current subscriber takes
     * the value, and a value emitted while no one collects is dropped. That is why each emit runs
     * inside a launched coroutine.
     */
    internal val effectChannel = MutableSharedFlow<WalletEffect>()
    val effects: SharedFlow<WalletEffect> = effectChannel

    /**
     * Shared by onTransactionClicked and blacklistRestrictionCallClicked. Each sets it to true
     * when it starts and back to false when its job completes, whether it succeeded, failed or was
     * cancelled.
     */
    private val blacklistLoadingFlow = MutableStateFlow(false)
    val blacklistLoading: StateFlow<Boolean> = blacklistLoadingFlow

    /**
     * Written once per setWalletId call from the feature checker; it is not observed afterwards.
     */
    private val screenCaptureRestrictionFlow = MutableStateFlow(false)
    val screenCaptureRestriction: StateFlow<Boolean> = screenCaptureRestrictionFlow

    /**
     * The pair holds a fixed event name and the custom properties fetched for it, and is set from
     * a viewModelScope coroutine.
     */
    private val usabillaEventLiveData = MutableLiveData<Pair<String, Map<String, Any>>>()
    val usabillaEvent: LiveData<Pair<String, Map<String, Any>>> = usabillaEventLiveData

    /**
     * Reading this before setWalletId has stored a non-null id throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var walletId: String
    /**
     * Tracks only the transaction history load, so a newer load, or onCleared, can cancel the one
     * in flight.
     */
    private var loadJob: Job? = null

    /**
     * These getters build a fresh Action on each access. After sortedBy on priority the order is
     * withdraw methods (0), refill (1), then withdraw funds (2).
     */
    private val actionRefillWallet: ViewState.ActionsState.Action
        get() = ViewState.ActionsState.Action(
            id = ViewState.ActionsState.Action.ActionId.REFILL_WALLET,
            priority = 1,
            titleResId = R.string.wallet_action_refill_wallet_title,
            iconResId = R.drawable.ic_refill
        )

    private val actionWithdrawFunds: ViewState.ActionsState.Action
        get() = ViewState.ActionsState.Action(
            id = ViewState.ActionsState.Action.ActionId.WITHDRAW_FUNDS,
            priority = 2,
            titleResId = R.string.wallet_payment_method_bank_card,
            iconResId = R.drawable.ic_ui_credit_card_option
        )

    /**
     * secondaryIconResId is set to ic_info by buildActions when no private entrepreneur name is
     * present, and is null otherwise.
     */
    private fun getActionWithdrawMethods(secondaryIconResId: Int?): ViewState.ActionsState.Action =
        ViewState.ActionsState.Action(
            id = ViewState.ActionsState.Action.ActionId.WITHDRAW_METHODS,
            priority = 0,
            titleResId = R.string.driver_payment_methods_title,
            iconResId = R.drawable.ic_transfer,
            secondaryIconResId = secondaryIconResId
        )

    /**
     * Builds the raw action list in the order refill, withdraw methods, withdraw funds, with each
     * action added at most once. loadContent sorts the list by priority. A null argument means
     * that load failed. For example, if only the payoneer manual flag is true, the withdraw input
     * yields just WITHDRAW_FUNDS.
     */
    private fun buildActions(
        replenishmentPaymentMethods: ReplenishmentPaymentMethods?,
        withdrawPaymentMethods: WithdrawPaymentMethods?
    ): List<ViewState.ActionsState.Action> {
        val actions = mutableListOf<ViewState.ActionsState.Action>()

        // Either payment system passed here can be null, because both arguments come through safe
        // calls on a possibly null input. The checker decides whether refill is offered.
        if (isPaymentSystemHandledUseCase.isPaymentSystemSupported(
                replenishmentPaymentMethods?.card?.paymentSystem, replenishmentPaymentMethods?.googlePay?.paymentSystem
            )
        ) {
            actions.add(actionRefillWallet)
        }

        // Order withdraw on the card config is checked first. The else branch covers order
        // withdraw on the wallet or a known entrepreneur name. Both branches add the same action,
        // so WITHDRAW_METHODS appears once at most.
        if (withdrawPaymentMethods?.paymentCardConfig?.settings?.isOrderWithdrawAllowed == true) {
            // This local walletId holds the entrepreneur name and hides the property of the same
            // name; only whether it is null is used. For example, a null name gives the info icon.
            val walletId = withdrawPaymentMethods.privateEntrepreneur?.info?.name
            actions.add(getActionWithdrawMethods(if (walletId == null) R.drawable.ic_info else null))
        } else if (withdrawPaymentMethods?.wallet?.settings?.isOrderWithdrawAllowed.orFalse() ||
            withdrawPaymentMethods?.privateEntrepreneur?.info?.name != null
        ) {
            val walletId = withdrawPaymentMethods?.privateEntrepreneur?.info?.name
            actions.add(getActionWithdrawMethods(if (walletId == null) R.drawable.ic_info else null))
        }

        // Comparing with == true treats a missing config, settings or flag as not allowed. Any one
        // of the three sources being true adds withdraw funds.
        if (withdrawPaymentMethods?.paymentCardConfig?.settings?.isManualWithdrawAllowed == true ||
            withdrawPaymentMethods?.wallet?.settings?.isManualWithdrawAllowed == true ||
            withdrawPaymentMethods?.payoneer?.settings?.isManualWithdrawAllowed == true
        ) {
            actions.add(actionWithdrawFunds)
        }
        return actions
    }

    /**
     * Builds the onboarding queue in display order: payment methods, transferring money, then P2P
     * retries. Example: the actions hold WITHDRAW_METHODS and WITHDRAW_FUNDS, isNewUser and
     * isAppRated are false, and there is no pending menu. The result is PaymentMethods with the
     * next button, then TransferringMoney with the OK button.
     */
    private suspend fun getOnboardings(
        actions: List<ViewState.ActionsState.Action>,
        hasPendingPaymentsMenuItem: Boolean
    ): List<ViewState.Onboarding> {
        val onboardings = mutableListOf<ViewState.Onboarding>()

        val isNeedToShowOnboarding = localDataProvider.isNewUser().not()
        val isNeedToShowWithdrawFundsOnboarding =
            actions.any { it.id == ViewState.ActionsState.Action.ActionId.WITHDRAW_FUNDS } &&
                localDataProvider.isAppRated().not()
        val isNeedToShowPendingPaymentsOnboarding =
            hasPendingPaymentsMenuItem && localDataProvider.isDraftSaved().not()

        // The payment-methods onboarding needs the WITHDRAW_METHODS action. Its button says next
        // when a later onboarding is queued after it.
        if (isNeedToShowOnboarding &&
            actions.any { it.id == ViewState.ActionsState.Action.ActionId.WITHDRAW_METHODS }
        ) {
            onboardings.add(
                createPaymentMethodsOnboarding(
                    isNeedToShowWithdrawFundsOnboarding = isNeedToShowWithdrawFundsOnboarding,
                    isNeedToShowPendingPaymentsOnboarding = isNeedToShowPendingPaymentsOnboarding,
                )
            )
        }
        // createPendingPaymentsOnboarding builds the TransferringMoneyOnboarding shown for
        // withdraw funds.
        if (isNeedToShowWithdrawFundsOnboarding) {
            onboardings.add(
                createPendingPaymentsOnboarding(isNeedToShowPendingPaymentsOnboarding)
            )
        }
        if (isNeedToShowPendingPaymentsOnboarding) {
            onboardings.add(createP2pRetriesOnboarding())
        }

        return onboardings
    }

    /**
     * The async starts at once and is awaited straight away. An exception from execute is thrown
     * again at await and ends the caller's coroutine.
     */
    private suspend fun getUsabillaEvent(): Pair<String, Map<String, Any>> {
        val customProperties = viewModelScope.async { getUsabillaCustomProperties.execute() }
        return "open_transaction_list" to customProperties.await()
    }

    /**
     * Replaces whatever history state was there, such as Loading, with the loaded sections.
     */
    private fun updateTransactionSections(transactionSections: List<BalanceHistorySection>) {
        viewStateFlow.update { viewState ->
            viewState.copy(
                transactionsHistoryState = ViewState.TransactionsHistoryState.Content(
                    transactionSections
                )
            )
        }
    }

    /**
     * The history reload runs on its own cancellable job, and everything else runs in a new
     * coroutine. Each call launches a fresh coroutine without cancelling earlier ones, so
     * overlapping calls write the state in turn, and whichever writes last wins.
     */
    private fun loadContent() {
        loadTransactionsHistory()

        viewModelScope.launch {
            // Each async starts running right away, so all three requests overlap, and awaiting
            // one does not delay the others.
            val replenishmentMutable = loadReplenishmentPaymentMethodsAsync()
            val withdrawMutable = loadWithdrawPaymentMethodsAsync()
            val pendingMutable = loadPendingPaymentsAsync()

            val paymentMethods = replenishmentMutable.await()
            val withdrawPaymentMethods = withdrawMutable.await()
            val actions = buildActions(paymentMethods, withdrawPaymentMethods)
            // Actions are published as soon as both method lists arrive, without waiting for the
            // pending-payments result.
            viewStateFlow.update { viewState ->
                viewState.copy(
                    actionsState = ViewState.ActionsState(
                        possibleActions = actions.sortedBy { it.priority }
                    )
                )
            }

            val pendingPayments = pendingMutable.await()
            // Each loader returns null on failure, and a null result reads as false here. The menu
            // shows when either list has entries.
            val hasPendingPaymentsMenu = pendingPayments?.manualWithdrawAccumulations?.isNotEmpty() == true ||
                pendingPayments?.pendingPayments?.isNotEmpty() == true

            // Keeps the existing hasBadge, which handleManualPendingPayments controls, so only
            // showPendingPayments changes.
            viewStateFlow.update { viewState ->
                viewState.copy(
                    menuItem = ViewState.MenuItem(
                        showPendingPayments = hasPendingPaymentsMenu,
                        hasBadge = viewState.menuItem?.hasBadge ?: false
                    )
                )
            }
            // With nothing pending, the manual pending-payment selection is reset for this wallet
            // through clearIfSelected.
            if (!hasPendingPaymentsMenu) {
                handleResetManualPendingPaymentEventUseCase.clearIfSelected(walletId)
            }

            // Onboardings are built last, because the P2P retries entry depends on
            // hasPendingPaymentsMenu.
            val onboardings = getOnboardings(actions, hasPendingPaymentsMenu)
            viewStateFlow.update { viewState ->
                viewState.copy(
                    onboardings = onboardings
                )
            }
        }
    }

    /**
     * runs the use case on ioDispatcher, and runCatching turns any thrown error into a null result
     * for the caller to await.
     */
    private fun CoroutineScope.loadReplenishmentPaymentMethodsAsync() =
        async {
            runCatching {
                withContext(ioDispatcher) {
                    getReplenishmentPaymentMethodsUseCase.execute(walletId)
                }
            }.getOrNull()
        }

    private fun CoroutineScope.loadWithdrawPaymentMethodsAsync() =
        async {
            runCatching {
                withContext(ioDispatcher) {
                    getWithdrawPaymentMethodsUseCase.execute(walletId, true)
                }
            }.getOrNull()
        }

    /**
     * Same shape as the other loaders, except that a failure is logged at verbose level before it
     * becomes null.
     */
    private fun CoroutineScope.loadPendingPaymentsAsync() =
        async {
            runCatching {
                withContext(ioDispatcher) {
                    getRawPendingPaymentsUseCase.execute(walletId, false)
                }
            }
                .onFailure {
                    Logger2.instance.logVerbose("${this::class} getPendingPayments failed: $it")
                }
                .getOrNull()
        }

    /**
     * A null id finishes the screen, and a non-null id starts every observer and load. Each
     * non-null call launches a new set of collectors alongside any started before. "wallet_in" is
     * logged in both cases.
     */
    fun setWalletId(walletId: String?) {
        if (walletId != null) {
            this.walletId = walletId
            subscribeToBalance()
            subscribeToBalanceChanged()
            loadContent()
            handleRestrictions()
            updateScreenCaptureRestriction()
            handleUsabillaEvent()
            handleManualPendingPayments()
        } else {
            // emit suspends, so it needs a coroutine.
            viewModelScope.launch {
                effectChannel.emit(WalletEffect.Finish)
            }
        }
        analyticsSection.logInfo("wallet_in")
    }

    /**
     * withContext covers only getting the flow. Collection runs in viewModelScope's own context,
     * and filterNotNull skips null emissions so the last balance shown stays.
     */
    private fun subscribeToBalance() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                observeDriverBalanceUseCase.getBalance(walletId)
            }
                .filterNotNull()
                .collect { balance ->
                    viewStateFlow.update { viewState ->
                        viewState.copy(
                            balanceState = ViewState.BalanceState(
                                moneyAmount = balance.amount,
                                currencySymbol = balance.currencySymbol
                            )
                        )
                    }
                }
        }
    }

    /**
     * The stream emits wallet ids. Only this wallet's id reloads the history, and that reload
     * cancels any history load still running.
     */
    private fun subscribeToBalanceChanged() {
        viewModelScope.launch {
            observeDriverBalanceChangedUseCase.getBalanceFlow()
                .filter { it == walletId }
                .collect {
                    loadTransactionsHistory()
                }
        }
    }

    /**
     * Read once when the wallet id is set and not refreshed later.
     */
    private fun updateScreenCaptureRestriction() {
        screenCaptureRestrictionFlow.value = shouldRestrictScreenCaptureUseCase.isEnabled()
    }

    private fun handleUsabillaEvent() {
        viewModelScope.launch {
            usabillaEventLiveData.value = getUsabillaEvent()
        }
    }

    /**
     * Logs the exit before the finish effect is sent.
     */
    fun onNavigationBack() {
        analyticsSection.logInfo("wallet_out")

        viewModelScope.launch {
            effectChannel.emit(WalletEffect.Finish)
        }
    }

    /**
     * Cancelling the previous job lets only the newest request publish. The state goes to Loading
     * first. For example, with two quick balance-change events the first job is cancelled, its
     * CancellationException is rethrown rather than shown as Error, and the second sets Loading
     * and then Content.
     */
    internal fun loadTransactionsHistory() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            viewStateFlow.update { viewState ->
                viewState.copy(
                    transactionsHistoryState = ViewState.TransactionsHistoryState.Loading
                )
            }
            kotlin.runCatching {
                withContext(ioDispatcher) {
                    getDriverBalanceHistoryUseCase.execute(walletId)
                }
            }
                .onSuccess {
                    updateTransactionSections(it)
                }
                .onFailure {
                    // runCatching also catches cancellation, so it is rethrown here to keep a
                    // cancelled load from overwriting the newer one with Error.
                    if (it is CancellationException) throw it
                    viewStateFlow.update { viewState ->
                        viewState.copy(
                            transactionsHistoryState = ViewState.TransactionsHistoryState.Error
                        )
                    }
                }
        }
    }

    /**
     * Tracks the tap with the order id, then looks up the order's kind. On success it opens the
     * details with that kind; on failure it shows ErrorDialog. The shared loading flag covers the
     * lookup.
     */
    fun onTransactionClicked(orderId: String) {
        analyticsSection.trackEventWithParams("wallet_order_transaction_tap", mapOf("order_id" to orderId))
        viewModelScope.launch {
            blacklistLoadingFlow.update { true }
            kotlin.runCatching {
                withContext(ioDispatcher) {
                    getOrderTypeUseCase.loadOrder(orderId)
                }
            }
                .onSuccess {
                    effectChannel.emit(WalletEffect.OpenTransactionDetails(orderId, it))
                }
                .onFailure {
                    viewStateFlow.update { viewState ->
                        viewState.copy(
                            dialogState = ViewState.DialogState.ErrorDialog
                        )
                    }
                }
        }.invokeOnCompletion {
            // Runs when the job ends for any reason, including failure or cancellation, so the
            // loading flag does not stay true.
            blacklistLoadingFlow.update { false }
        }
    }

    /**
     * onRetry, onReloadContent and onRefreshContent all run the same full loadContent.
     */
    fun onRetry() {
        loadContent()
    }

    fun onReloadContent() {
        loadContent()
    }

    /**
     * Maps each action id to its handler or effect; every ActionId value has a branch.
     */
    fun onActionClicked(actionId: ViewState.ActionsState.Action.ActionId) {
        viewModelScope.launch {
            when (actionId) {
                ViewState.ActionsState.Action.ActionId.REFILL_WALLET -> {
                    handleReplenishmentMethod()
                }

                ViewState.ActionsState.Action.ActionId.WITHDRAW_FUNDS -> {
                    // Withdraw funds opens with BALANCE as the launching source.
                    effectChannel.emit(
                        WalletEffect.OpenWithdrawFundsOptions(
                            walletId = walletId,
                            launchingSource = WithdrawFundsOptionsViewModel.LaunchingSource.BALANCE
                        )
                    )
                }

                ViewState.ActionsState.Action.ActionId.WITHDRAW_METHODS -> {
                    effectChannel.emit(WalletEffect.OpenWalletSettings(walletId))
                }
            }
        }
    }

    /**
     * Reads the cached payment data instead of reloading it. Both methods present opens a chooser,
     * and Google Pay alone goes straight to the external flow. A card alone is sent on by provider
     * type. Null data or no methods emits nothing.
     */
    internal suspend fun handleReplenishmentMethod() {
        val paymentData = getReplenishmentPaymentMethodsCacheUseCase.getPaymentData()
        val card = paymentData?.card
        val googlePay = paymentData?.googlePay

        when {
            googlePay != null && card != null -> {
                effectChannel.emit(WalletEffect.OpenPaymentMethods(walletId))
            }

            googlePay != null -> {
                effectChannel.emit(
                    WalletEffect.ExternalPaymentSystemSelected(
                        walletId = walletId,
                        externalPaymentSystem = googlePay.paymentSystem,
                        paymentMethod = googlePay
                    )
                )
            }

            card != null -> {
                handleSpecificPaymentMethod(card)
            }
        }
    }

    /**
     * RequiredFields providers open the form-based flow. Acquirer providers go to the external
     * flow with the method attached.
     */
    private suspend fun handleSpecificPaymentMethod(paymentMethod: ReplenishmentPaymentMethods.ReplenishmentMethod) {

        when (val paymentSystem = paymentMethod.paymentSystem) {
            is PaymentProvider.RequiredFields -> {
                effectChannel.emit(WalletEffect.PaymentSystemSelected(walletId, paymentSystem))
            }

            is PaymentProvider.Acquirer -> {
                effectChannel.emit(
                    WalletEffect.ExternalPaymentSystemSelected(
                        walletId = walletId,
                        externalPaymentSystem = paymentSystem,
                        paymentMethod = paymentMethod
                    )
                )
            }
        }
    }

    /**
     * The log and the emit both run inside the coroutine, in that order.
     */
    fun pendingPaymentsClicked() {
        viewModelScope.launch {
            analyticsSection.logInfo("p2p_retry_full_screen")
            effectChannel.emit(WalletEffect.OpenPendingPayments(walletId))
        }
    }

    /**
     * Maps each onboarding type to its analytics event name; null is ignored.
     */
    fun onOnboardingShown(onboarding: ViewState.Onboarding?) {
        when (onboarding) {
            is ViewState.Onboarding.PaymentMethodsOnboarding -> {
                trackOnboardingShown("onboarding_payment_methods")
            }

            is ViewState.Onboarding.TransferringMoneyOnboarding -> {
                trackOnboardingShown("onboarding_transfering_money")
            }

            is ViewState.Onboarding.P2pRetriesOnboarding -> {
                trackOnboardingShown("onboarding_p2p_retries")
            }

            null -> Unit
        }
    }

    /**
     * If the statistics load fails, the event is not sent, and no error is reported.
     */
    private fun trackOnboardingShown(source: String) {
        viewModelScope.launch {
            kotlin.runCatching {
                withContext(ioDispatcher) {
                    getOrderStatisticsUseCase.execute()
                }
            }
                .onSuccess {
                    analyticsSection.trackEventWithOrderStatistics(
                        event = source,
                        statistics = it
                    )
                }
        }
    }

    /**
     * A null onboarding returns before anything is launched. The type postfix is sent as the
     * "current_card" parameter. NoticeDialog appears only after the statistics call has finished,
     * whether or not it succeeded.
     */
    fun onboardingCancelClicked(onboarding: ViewState.Onboarding?) {
        val saveIdAnalyticPostfix = when (onboarding) {
            is ViewState.Onboarding.PaymentMethodsOnboarding -> {
                "payment_methods"
            }

            is ViewState.Onboarding.TransferringMoneyOnboarding -> {
                "transfering_money"
            }

            is ViewState.Onboarding.P2pRetriesOnboarding -> {
                "p2p_retries"
            }

            null -> return
        }

        viewModelScope.launch {
            kotlin.runCatching {
                withContext(ioDispatcher) {
                    getOrderStatisticsUseCase.execute()
                }
            }
                .onSuccess {
                    analyticsSection.trackEventWithOrderStatistics(
                        event = "onboarding_popup",
                        statistics = it,
                        params = mapOf(
                            "current_card" to saveIdAnalyticPostfix
                        )
                    )
                }

            viewStateFlow.update { viewState ->
                viewState.copy(
                    dialogState = ViewState.DialogState.NoticeDialog
                )
            }
        }
    }

    /**
     * Reached from the notice dialog through onEvent. It calls all three store methods that
     * onOnboardingApproved calls one at a time, then empties the whole queue and closes the
     * dialog.
     */
    private fun onCloseOnboardingApproved() {
        viewModelScope.launch {
            kotlin.runCatching {
                withContext(ioDispatcher) {
                    getOrderStatisticsUseCase.execute()
                }
            }
                .onSuccess {
                    analyticsSection.trackEventWithOrderStatistics(
                        event = "onboarding_popup_skip",
                        statistics = it
                    )
                }
            localDataProvider.resetSoundSettings()
            localDataProvider.clearRegion()
            localDataProvider.clearUpdateState()
            viewStateFlow.update { viewState ->
                viewState.copy(
                    onboardings = listOf(),
                    dialogState = null
                )
            }
        }
    }

    /**
     * The dialog is cleared straight away, before the analytics coroutine runs. The onboarding
     * queue is left as it was, so the current onboarding stays on screen.
     */
    private fun onCloseOnboardingCanceled() {
        viewModelScope.launch {
            kotlin.runCatching {
                withContext(ioDispatcher) {
                    getOrderStatisticsUseCase.execute()
                }
            }
                .onSuccess {
                    analyticsSection.trackEventWithOrderStatistics(
                        event = "onboarding_popup_stay",
                        statistics = it
                    )
                }
        }
        viewStateFlow.update { viewState ->
            viewState.copy(
                dialogState = null
            )
        }
    }

    /**
     * Each onboarding type calls its own store method. A null onboarding returns before the queue
     * is touched, and drop(1) on an empty queue leaves it empty.
     */
    fun onOnboardingApproved(onboarding: ViewState.Onboarding?) {
        viewModelScope.launch {
            when (onboarding) {
                is ViewState.Onboarding.PaymentMethodsOnboarding -> {
                    localDataProvider.resetSoundSettings()
                }

                is ViewState.Onboarding.TransferringMoneyOnboarding -> {
                    localDataProvider.clearRegion()
                }

                is ViewState.Onboarding.P2pRetriesOnboarding -> {
                    localDataProvider.clearUpdateState()
                }

                null -> return@launch
            }
            // The approved onboarding is the first one queued; the next one shows after it.
            viewStateFlow.update { it.copy(onboardings = it.onboardings.drop(1)) }
        }
    }

    /**
     * Re-evaluated on every emission: any non-empty set of active restrictions flags the blacklist
     * state, and an empty set clears it.
     */
    private fun handleRestrictions() {
        viewModelScope.launch {
            observeFilteredRestrictionsUseCase.observeActiveRestrictions()
                .collect {
                    viewStateFlow.update { viewState ->
                        viewState.copy(
                            hasBlacklistRestriction = it.isNotEmpty()
                        )
                    }
                }
        }
    }

    /**
     * An event for another wallet, or with no wallet id, clears the badge. An event for this
     * wallet can only have a non-null id, so it always sets the badge. If no menu item exists yet,
     * one is made with showPendingPayments false, and loadContent fills that in later.
     */
    private fun handleManualPendingPayments() {
        viewModelScope.launch {
            observeManualPendingPaymentEventUseCase.execute()
                .collect { paymentState ->
                    val paymentId = paymentState.walletId
                    val shouldShowBadge = paymentId != null
                    if (paymentId != walletId) {
                        viewStateFlow.update { viewState ->
                            viewState.copy(
                                menuItem = viewState.menuItem?.copy(hasBadge = false)
                                    ?: ViewState.MenuItem(
                                        showPendingPayments = false,
                                        hasBadge = false
                                    )
                            )
                        }
                        return@collect
                    }

                    viewStateFlow.update { viewState ->
                        viewState.copy(
                            menuItem = viewState.menuItem?.copy(hasBadge = shouldShowBadge)
                                ?: ViewState.MenuItem(
                                    showPendingPayments = false,
                                    hasBadge = shouldShowBadge
                                )
                        )
                    }
                }
        }
    }

    /**
     * Logs the tap, then loads the driver care contacts. On success their phones go into a
     * contacts bottom sheet; on failure ErrorDialog is shown. The shared loading flag is reset
     * when the job completes.
     */
    fun blacklistRestrictionCallClicked() {
        analyticsSection.logInfo("blacklist_wallet_contact_manager_button")
        viewModelScope.launch {
            blacklistLoadingFlow.update { true }
            kotlin.runCatching {
                withContext(ioDispatcher) {
                    getDriverCareContactsUseCase.execute()
                }
            }
                .onSuccess { contact ->
                    viewStateFlow.update { viewState ->
                        viewState.copy(
                            bottomSheetState = ViewState.BottomSheetState.ContactsBottomSheet(
                                contacts = contact.phones
                            )
                        )
                    }
                }
                .onFailure {
                    viewStateFlow.update { viewState ->
                        viewState.copy(
                            dialogState = ViewState.DialogState.ErrorDialog
                        )
                    }
                }
        }.invokeOnCompletion {
            blacklistLoadingFlow.update { false }
        }
    }

    /**
     * Passes the chosen number on unchanged as an effect.
     */
    fun onContactSupportClicked(phoneNumber: String) {
        viewModelScope.launch {
            effectChannel.emit(WalletEffect.ContactSupport(phoneNumber))
        }
    }

    /**
     * The button says next when the P2P retries onboarding follows, and OK otherwise.
     */
    private fun createPendingPaymentsOnboarding(
        isNeedToShowPendingPaymentsOnboarding: Boolean
    ) = ViewState.Onboarding.TransferringMoneyOnboarding(
        titleResId = R.string.driver_balance_onboarding_transferring_money_title,
        descriptionResId = R.string.driver_balance_onboarding_transferring_money_subtitle,
        buttonResId = if (isNeedToShowPendingPaymentsOnboarding) {
            R.string.driver_balance_onboarding_transferring_money_next
        } else {
            R.string.global_ok
        }
    )

    /**
     * The button says next when either of the later onboardings follows this one.
     */
    private fun createPaymentMethodsOnboarding(
        isNeedToShowWithdrawFundsOnboarding: Boolean,
        isNeedToShowPendingPaymentsOnboarding: Boolean
    ) = ViewState.Onboarding.PaymentMethodsOnboarding(
        titleResId = R.string.driver_payment_methods_title,
        descriptionResId = R.string.driver_balance_onboarding_payment_methods_subtitle,
        buttonResId = if (isNeedToShowWithdrawFundsOnboarding || isNeedToShowPendingPaymentsOnboarding) {
            R.string.driver_balance_onboarding_transferring_money_next
        } else {
            R.string.global_ok
        }
    )

    /**
     * Always last in the queue, so its button is OK.
     */
    private fun createP2pRetriesOnboarding() = ViewState.Onboarding.P2pRetriesOnboarding(
        titleResId = R.string.driver_balance_onboarding_p2p_retries_title,
        descriptionResId = R.string.driver_balance_onboarding_p2p_retries_subtitle,
        buttonResId = R.string.global_ok
    )

    /**
     * Other coroutines live in viewModelScope, which the AndroidX lifecycle library cancels when
     * the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
    }

    /**
     * A null section means it has not been loaded or set yet. The onboardings list is a queue
     * whose head is the one on screen.
     */
    data class ViewState(
        val balanceState: BalanceState?,
        val actionsState: ActionsState?,
        val transactionsHistoryState: TransactionsHistoryState?,
        val onboardings: List<Onboarding>,
        val dialogState: DialogState?,
        val bottomSheetState: BottomSheetState?,
        val menuItem: MenuItem?,
        val hasBlacklistRestriction: Boolean
    ) {

        /**
         * showPendingPayments comes from loadContent, and hasBadge comes from the manual
         * pending-payment events.
         */
        data class MenuItem(
            val showPendingPayments: Boolean,
            val hasBadge: Boolean
        )

        data class BalanceState(
            val moneyAmount: MoneyAmount,
            val currencySymbol: String
        )

        data class ActionsState(
            val possibleActions: List<Action>
        ) {
            /**
             * priority is sorted ascending, so a lower value is shown earlier.
             */
            data class Action(
                val id: ActionId,
                val priority: Int,
                @StringRes val titleResId: Int,
                @DrawableRes val iconResId: Int,
                @DrawableRes val secondaryIconResId: Int? = null
            ) {
                enum class ActionId {
                    WITHDRAW_METHODS,
                    REFILL_WALLET,
                    WITHDRAW_FUNDS
                }
            }
        }

        /**
         * These are plain classes, not data classes, so equality compares instances; handlers tell
         * them apart with is checks.
         */
        sealed class Onboarding(
            @StringRes val titleResId: Int,
            @StringRes val descriptionResId: Int,
            @StringRes val buttonResId: Int
        ) {

            class TransferringMoneyOnboarding(
                @StringRes titleResId: Int,
                @StringRes descriptionResId: Int,
                @StringRes buttonResId: Int
            ) : Onboarding(titleResId, descriptionResId, buttonResId)

            class PaymentMethodsOnboarding(
                @StringRes titleResId: Int,
                @StringRes descriptionResId: Int,
                @StringRes buttonResId: Int
            ) : Onboarding(titleResId, descriptionResId, buttonResId)

            class P2pRetriesOnboarding(
                @StringRes titleResId: Int,
                @StringRes descriptionResId: Int,
                @StringRes buttonResId: Int
            ) : Onboarding(titleResId, descriptionResId, buttonResId)
        }

        /**
         * Stays null until the first history load sets Loading.
         */
        sealed class TransactionsHistoryState {

            data object Loading : TransactionsHistoryState()
            data object Error : TransactionsHistoryState()
            data class Content(
                val transactionSections: List<BalanceHistorySection>
            ) : TransactionsHistoryState()
        }

        sealed class BottomSheetState {

            class ContactsBottomSheet(val contacts: List<String>) : BottomSheetState()
        }

        /**
         * NoticeDialog comes from onboardingCancelClicked, and ErrorDialog from a failed order or
         * contacts lookup. Both are cleared through onEvent or the close handlers.
         */
        sealed class DialogState {

            object NoticeDialog : DialogState()
            object ErrorDialog : DialogState()
        }

        /**
         * The history counts as loading only while the Loading state is set.
         */
        fun isTransactionsLoading(): Boolean {
            return transactionsHistoryState is TransactionsHistoryState.Loading
        }

        companion object {

            /**
             * Nothing is loaded, there is no restriction, and the onboarding queue is empty.
             */
            fun createInitialState() = ViewState(
                balanceState = null,
                actionsState = null,
                transactionsHistoryState = null,
                dialogState = null,
                onboardings = emptyList(),
                bottomSheetState = null,
                menuItem = null,
                hasBlacklistRestriction = false
            )
        }
    }

    /**
     * One-shot commands for the screen to carry out, sent through the effects flow.
     */
    sealed class WalletEffect {

        data object Finish : WalletEffect()
        class ContactSupport(val phoneNumber: String) : WalletEffect()

        class OpenTransactionDetails(val orderId: String, val orderType: OrderKind) : WalletEffect()

        class OpenPendingPayments(val walletId: String) : WalletEffect()

        class OpenPaymentMethods(val walletId: String) : WalletEffect()

        class OpenWalletSettings(val walletId: String) : WalletEffect()

        class ExternalPaymentSystemSelected(
            val walletId: String,
            val externalPaymentSystem: PaymentProvider.Acquirer,
            val paymentMethod: ReplenishmentPaymentMethods.ReplenishmentMethod
        ) : WalletEffect()

        class PaymentSystemSelected(
            val walletId: String,
            val paymentSystem: PaymentProvider.RequiredFields
        ) : WalletEffect()

        class OpenWithdrawFundsOptions(
            val walletId: String?,
            val launchingSource: WithdrawFundsOptionsViewModel.LaunchingSource
        ) : WalletEffect()
    }

    /**
     * UI events that onEvent routes to state changes or to the onboarding close handlers.
     */
    sealed interface WalletDetailsEvent {
        data object LoadContractsErrorDialogClicked : WalletDetailsEvent
        data object CloseOnboardingCancelClicked : WalletDetailsEvent
        data object CloseOnboardingApproveClicked : WalletDetailsEvent
    }

    /**
     * LoadContractsErrorDialogClicked clears whatever dialog is set, not only ErrorDialog.
     */
    fun onEvent(event: WalletDetailsEvent) {
        when (event) {
            WalletDetailsEvent.LoadContractsErrorDialogClicked -> {
                viewStateFlow.update {
                    it.copy(
                        dialogState = null,
                    )
                }
            }

            WalletDetailsEvent.CloseOnboardingCancelClicked -> {
                onCloseOnboardingCanceled()
            }

            WalletDetailsEvent.CloseOnboardingApproveClicked -> {
                onCloseOnboardingApproved()
            }
        }
    }

    fun onRefreshContent() {
        loadContent()
    }
}
