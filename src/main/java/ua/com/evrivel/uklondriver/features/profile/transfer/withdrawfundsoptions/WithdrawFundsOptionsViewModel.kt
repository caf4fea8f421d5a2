/*
 * Drives a screen that lists the ways a driver can withdraw wallet funds. It lets the driver pick
 * the automatic withdrawal method and save it, delete bound payment cards, start binding a new
 * card, and reach support or an entrepreneur info page. setInitialData must run first: it stores
 * the lateinit walletId and calls loadContent, which fetches the methods on ioDispatcher, turns
 * them into TransferMethodItem rows and publishes ViewState.Content. Later actions change the
 * local transferMethods list or copy the Content state with a dialog or bottom sheet, while
 * navigation leaves through a SharedFlow. The separate loading flag is switched on around each
 * remote call.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions

import androidx.lifecycle.viewModelScope
import app.domain.PaymentMethod
import app.errors.DateException
import app.errors.NoticeException
import app.errors.ServerUnavailableException
import app.numeric.isNegative
import app.numeric.isTrue
import app.payment3.DeletePaymentCardUseCase
import app.payment4.WithdrawPaymentMethods
import app.payment4.WithdrawPaymentMethods.PashaPayM10
import app.payment4.WithdrawPaymentMethods.PaymentCardConfig.PaymentCard
import app.payment4.WithdrawPaymentMethods.Wallet
import app.platform.TrackingService
import app.profile.transfer.ToggleState
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.TransferMethodItem
import app.ui.components.TransferMethodItem.ItemState
import app.ui.components.TransferMethodItem.RevealState
import app.ui.components.TransferMethodItem.RightIcon.RightIconAction
import app.ui.components.TransferMethodItem.TransferType.BindType
import app.usecase.contacts.GetContactInfoUseCase
import app.usecase.contacts.GetPrivateEntrepreneurUrlUseCase
import app.usecase2.GetWalletBalanceUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import app.usecase2.UpdateWithdrawPaymentMethodUseCase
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
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodeActivity

/**
 * The use cases do the remote work and are always called inside withContext(ioDispatcher), while
 * state changes happen in viewModelScope.
 */
class WithdrawFundsOptionsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getWithdrawPaymentMethodsUseCase: GetWithdrawPaymentMethodsUseCase,
    private val updateWithdrawPaymentMethodUseCase: UpdateWithdrawPaymentMethodUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val deletePaymentCardUseCase: DeletePaymentCardUseCase,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,
    private val getDriverCareContactsUseCase: GetContactInfoUseCase,
    private val getPrivateEntrepreneurUrlUseCase: GetPrivateEntrepreneurUrlUseCase,
) : BaseViewModel() {

    /**
     * Set only by setInitialData with a non-null id; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var walletId: String
    /**
     * Becomes true after an active card is deleted successfully and is never reset here, so every
     * later back press asks for confirmation.
     */
    private var hasRemovedActiveCard: Boolean = false
    /**
     * Read for the screen-open analytics event and to choose where ConfirmCode navigation returns
     * to.
     */
    private var launchingSource: LaunchingSource? = null
    /**
     * The last successful fetch; hasNoEnabledPaymentCard and handleRegularItemSelected read it
     * after loading.
     */
    private var withdrawPaymentMethods: WithdrawPaymentMethods? = null
    /**
     * The rows currently shown, including any local SELECTED mark; each reload replaces it, so an
     * unsaved selection is lost.
     */
    private var transferMethods: List<TransferMethodItem> = mutableListOf()

    /**
     * Starts as Loading and becomes Content or Error once loadContent finishes.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)
    val state: StateFlow<ViewState> = mutableState

    /**
     * Kept apart from state so a spinner can show over existing Content during refresh, save,
     * delete or the support lookup.
     */
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors receive it.
     */
    private val mutableNavigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationEvents: SharedFlow<NavigationEvent> = mutableNavigationEvents

    /**
     * A null wallet id closes the screen at once and skips analytics and loading.
     */
    fun setInitialData(walletId: String?, launchingSource: LaunchingSource?) {
        if (walletId == null) {
            viewModelScope.launch { mutableNavigationEvents.emit(NavigationEvent.Finish) }
            return
        }
        this.walletId = walletId
        this.launchingSource = launchingSource
        trackScreenOpened(launchingSource)
        // false marks the first load as not being a pull-to-refresh; deletePaymentCard reloads
        // with true.
        loadContent(false)
    }


    /**
     * Fetches the methods for walletId, builds the rows, then replaces the whole state with fresh
     * Content, or with Error on any failure.
     */
    fun loadContent(isPullToRefresh: Boolean) {
        viewModelScope.launch {
            mutableLoading.update { true }
            runCatching {
                withContext(ioDispatcher) {
                    getWithdrawPaymentMethodsUseCase
                        .execute(walletId, isPullToRefresh)
                }
            }.onSuccess { withdrawPaymentMethods ->
                this@WithdrawFundsOptionsViewModel.withdrawPaymentMethods = withdrawPaymentMethods
                // The field is assigned before Content is built because isWithdrawRestricted and
                // resolveSaveButtonState read it through isSinglePaymentCard.
                transferMethods = buildTransferMethods(withdrawPaymentMethods)
                // The previous state is ignored, so an open dialog or bottom sheet is dropped by
                // the reload.
                mutableState.update {
                    ViewState.Content(
                        privateEntrepreneurName = withdrawPaymentMethods.privateEntrepreneur?.info?.name,
                        transferMethods = transferMethods,
                        isWithdrawRestricted = isWithdrawRestricted(),
                        saveButtonState = resolveSaveButtonState(),
                        privateEntrepreneurInfoUrl = getPrivateEntrepreneurUrlUseCase.execute(
                            withdrawPaymentMethods.privateEntrepreneur,
                            walletId
                        )
                    )
                }
            }.onFailure {
                // A failed refresh also replaces Content that is already shown with Error.
                mutableState.update { ViewState.Error }
            }
        }.invokeOnCompletion {
            // Runs on success, failure or cancellation, and ends the loading that
            // deletePaymentCard left on before calling here.
            mutableLoading.update { false }
        }
    }

    // Event handler functions
    fun onEvent(event: Event) {
        // Each Event subtype has its own branch; the stay, close and error events only dismiss the
        // current dialog.
        when (event) {
            is Event.BackClicked -> handleBackClicked()

            is Event.ErrorDialogCloseClicked -> clearDialogState()

            is Event.HasActiveOrderErrorDialogClosed -> clearDialogState()

            is Event.ShowNavigationBackRemovedActiveCardDialogStayClicked -> clearDialogState()

            is Event.ShowNavigationBackRemovedActiveCardDialogExitClicked -> {
                // The dialog is cleared before Finish is sent, so the state holds no dialog once
                // the screen closes.
                clearDialogState()
                viewModelScope.launch {
                    mutableNavigationEvents.emit(NavigationEvent.Finish)
                }
            }

            is Event.DeleteCardDialogNegativeClicked ->
                onDeleteCardDialogNegativeClicked(event.isActive)

            is Event.DeleteCardDialogPositiveClicked ->
                onDeleteCardDialogPositiveClicked(event.isActive, event.cardId)

            is Event.DeletePaymentCardA2CDialogNegativeClicked ->
                onDeleteCardA2CDialogNegativeClicked(event.isActive)

            is Event.DeletePaymentCardA2CDialogPositiveClicked ->
                onDeleteCardA2CDialogPositiveClicked(event.isActive, event.cardId)
        }
    }

    /**
     * Called when the reveal action of an item is clicked
     */
    fun onItemRevealActionClicked(item: TransferMethodItem) {
        // Only payment card rows get a Delete reveal state, so only they open the delete dialog
        // here.
        if (item.revealState is RevealState.Delete) {
            handlePaymentCardSelected(item)
        }
    }

    /**
     * Called when the right icon action of an item is clicked
     */
    fun onItemActionClicked(item: TransferMethodItem) {
        // Only the bind-card row carries a NEXT icon, so this path leads to the ConfirmCode
        // navigation.
        if (item.rightIcon?.type == RightIconAction.NEXT) {
            handleItemClicked(item)
        }
    }

    /**
     * Fetches the support phones and shows them in a bottom sheet; the casts require state to be
     * Content while this runs.
     */
    fun onContactSupportButtonClicked() {
        viewModelScope.launch {
            mutableLoading.update { true }
            // Any sheet already shown is cleared first, so the sheet reappears only once the new
            // lookup succeeds.
            mutableState.update { state ->
                (state as ViewState.Content).copy(
                    bottomSheetContent = null
                )
            }
            // On failure the sheet stays null and nothing is shown, without any error dialog.
            runCatching {
                withContext(ioDispatcher) {
                    getDriverCareContactsUseCase.execute()
                }
            }.onSuccess { contactInfo ->
                mutableState.update { state ->
                    (state as ViewState.Content).copy(
                        bottomSheetContent = ViewState.Content.BottomSheetContent(
                            driverCareContacts = contactInfo.phones
                        )
                    )
                }
            }.onFailure {
                mutableState.update { state ->
                    (state as ViewState.Content).copy(
                        bottomSheetContent = null
                    )
                }
            }
        }.invokeOnCompletion {
            mutableLoading.update { false }
        }
    }

    /**
     * Forwards the phone picked from the support sheet to the screen.
     */
    fun onContactSupportClicked(phone: String) {
        viewModelScope.launch {
            mutableNavigationEvents.emit(NavigationEvent.ContactSupport(phone))
        }
    }

    fun onPrivateEntrepreneurDetailsClicked(url: String) {
        // The tap is logged before the URL is opened.
        evrivelAnalyticsSection.logInfo("individual_entrepreneur_article_tap")

        viewModelScope.launch {
            mutableNavigationEvents.emit(NavigationEvent.OpenUrl(url))
        }
    }

    /**
     * ACTIVE is the saved method and SELECTED is already chosen, so clicking either changes
     * nothing.
     */
    fun handleItemClicked(item: TransferMethodItem) {
        if (item.state == ItemState.ACTIVE || item.state == ItemState.SELECTED) return
        handleItemSelection(item)
    }

    /**
     * Saves the row marked SELECTED as the automatic withdrawal method; with no selection, or a
     * type that has no PaymentMethod, nothing happens.
     */
    fun onSaveClicked() {
        val selectedItem = transferMethods.firstOrNull { it.state == ItemState.SELECTED }
        val transferType = (selectedItem?.type as? BindType) ?: return
        val (paymentMethod, cardId) = getPaymentMethodEnum(transferType)
        // BindCard maps to a null method, so the bind row can never be saved.
        paymentMethod ?: return

        // Track analytics
        trackAutomaticWithdrawalMethod(transferType)

        // Save payment method
        viewModelScope.launch {
            // Analytics above is sent before this request, so it is logged even when saving fails.
            mutableLoading.update { true }
            val saveResult = runCatching {
                withContext(ioDispatcher) {
                    updateWithdrawPaymentMethodUseCase.execute(
                        walletId = walletId,
                        paymentMethod = paymentMethod,
                        paymentCardId = cardId
                    )
                }
            }

            // On success loading stays on and Finish closes the screen; the state is not updated.
            if (saveResult.isSuccess) { viewModelScope.launch { mutableNavigationEvents.emit(NavigationEvent.Finish) } }
            else {
                // Any failure, whatever its exception, shows the general error dialog and keeps
                // the current selection.
                mutableLoading.update { false }
                setDialogState(ViewState.Content.DialogState.GeneralErrorDialog)
            }
        }
    }

    /**
     * Shows the delete dialog for a payment card item
     *
     * @param item The payment card item that was selected for deletion
     */
    fun onPaymentCardItemClicked(item: TransferMethodItem) {
        // Skips the revealState check that onItemRevealActionClicked makes;
        // handlePaymentCardSelected still ignores rows that are not cards.
        handlePaymentCardSelected(item)
    }

    // Private delegate methods
    private fun handleBackClicked() {
        // After an active card was removed, back shows a dialog, and its stay or exit event
        // decides whether Finish is sent.
        if (hasRemovedActiveCard) {
            setDialogState(ViewState.Content.DialogState.NavigationBackRemovedActiveCardDialog)
        } else {
            viewModelScope.launch {
                mutableNavigationEvents.emit(NavigationEvent.Finish)
            }
        }
    }

    /**
     * Both delete dialog variants, plain and A2C, reject and confirm the same way; only the
     * confirm handlers delete.
     */
    private fun onDeleteCardDialogNegativeClicked(isActive: Boolean) {
        clearDialogState()
        trackDeleteCardConfirmation(
            result = "reject",
            active_card = isActive
        )
    }

    /**
     * The dialog is cleared and the confirmation tracked before the delete request starts.
     */
    private fun onDeleteCardDialogPositiveClicked(isActive: Boolean, cardId: String) {
        clearDialogState()
        trackDeleteCardConfirmation(
            result = "confirm",
            active_card = isActive
        )
        deletePaymentCard(isActive, cardId)
    }

    private fun onDeleteCardA2CDialogNegativeClicked(isActive: Boolean) {
        clearDialogState()
        trackDeleteCardConfirmation(
            result = "reject",
            active_card = isActive
        )
    }

    private fun onDeleteCardA2CDialogPositiveClicked(isActive: Boolean, cardId: String) {
        clearDialogState()
        trackDeleteCardConfirmation(
            result = "confirm",
            active_card = isActive
        )
        deletePaymentCard(isActive, cardId)
    }

    /**
     * The screen parameter is always "payment_methods"; isActive is reported as active_card.
     */
    private fun trackDeleteCardConfirmation(result: String, active_card: Boolean) {
        evrivelAnalyticsSection.trackEventWithParams(
            "delete_payment_card_confirmation_popup",
            mapOf(
                "result" to result,
                "screen" to "payment_methods",
                "active_card" to active_card
            )
        )
    }

    /**
     * No event is sent when the type has no analytics name, such as BindCard.
     */
    private fun trackAutomaticWithdrawalMethod(type: BindType?) {
        val method = getTransferMethodAnalyticsName(type)
        method?.let {
            evrivelAnalyticsSection.trackEventWithParams(
                "method_of_automatic_withdrawal",
                mapOf("method" to it)
            )
        }
    }

    /**
     * A null source sends no screen-open event.
     */
    private fun trackScreenOpened(launchingSource: LaunchingSource?) {
        launchingSource?.let {
            evrivelAnalyticsSection.trackEventWithParams(
                "payment_methods_screen_open",
                mapOf("source" to getLaunchingSourceName(launchingSource))
            )
        }
    }

    /**
     * On success, loading stays on through the reload that loadContent(true) starts, and that
     * reload's completion turns it off.
     */
    private fun deletePaymentCard(isActive: Boolean, cardId: String) {
        viewModelScope.launch {
            mutableLoading.update { true }
            val deleteResult = runCatching {
                withContext(ioDispatcher) {
                    deletePaymentCardUseCase.deletePaymentCard(walletId, cardId)
                }
            }

            if (deleteResult.isSuccess) {
                // Only an active card sets the flag that makes back ask for confirmation.
                if (isActive) hasRemovedActiveCard = true
                loadContent(true)
            } else {
                mutableLoading.update { false }
                // DateException maps to the active-order error and ServerUnavailableException to
                // the unavailable dialog. NoticeException maps to the gateway-timeout dialog, and
                // anything else to the general error.
                setDialogState(
                    when (deleteResult.exceptionOrNull()) {
                        is DateException -> ViewState.Content.DialogState.DeleteCardHasActiveOrderErrorDialog
                        is ServerUnavailableException -> ViewState.Content.DialogState.ServerUnavailableErrorDialog
                        is NoticeException -> ViewState.Content.DialogState.ServerGatewayTimeoutErrorDialog
                        else -> ViewState.Content.DialogState.GeneralErrorDialog
                    }
                )
            }
        }
    }

    /**
     * Does nothing unless Content is shown; setting or clearing a dialog also closes the support
     * bottom sheet.
     */
    private fun updateDialogState(dialogState: ViewState.Content.DialogState?) {
        val currentState = mutableState.value as? ViewState.Content ?: return
        mutableState.update {
            currentState.copy(
                dialogState = dialogState,
                bottomSheetContent = null
            )
        }
    }

    private fun setDialogState(dialogState: ViewState.Content.DialogState) {
        updateDialogState(dialogState)
    }

    private fun clearDialogState() {
        updateDialogState(null)
    }

    /**
     * The when covers every LaunchingSource, so a new constant needs a name here.
     */
    private fun getLaunchingSourceName(launchingSource: LaunchingSource): String {
        val launchingSourceText = when (launchingSource) {
            LaunchingSource.BALANCE -> "balance"
            LaunchingSource.CASHLESS_RESTRICTION_PLATE -> "cashless_restriction_plate"
        }

        return launchingSourceText
    }

    /**
     * Example: BindWallet gives "wallet", while BindCard or null gives null and no event.
     */
    private fun getTransferMethodAnalyticsName(type: BindType?): String? {
        val methodName = when (type) {
            is BindType.PashaPayType -> "m10"
            is BindType.BindPaymentCard -> "payment_card"
            is BindType.BindWallet -> "wallet"
            else -> null
        }

        return methodName
    }

    /**
     * Only a card carries an id; a card whose info is null gives PAYMENT_CARD with a null id,
     * which onSaveClicked still sends.
     */
    private fun getPaymentMethodEnum(type: BindType?): Pair<PaymentMethod?, String?> = when (type) {
        is BindType.BindPaymentCard -> PaymentMethod.PAYMENT_CARD to type.paymentCard.info?.cardId
        is BindType.BindWallet -> PaymentMethod.WALLET to null
        is BindType.PashaPayType -> PaymentMethod.PASHA_PAY to null
        else -> null to null
    }

    /**
     * Example: balance -50 with two card rows gives true, while balance -50 with one card row
     * gives false. Any failure of the balance lookup counts as not restricted, and every call asks
     * getWalletBalance again.
     */
    private suspend fun isWithdrawRestricted(): Boolean = runCatching {
        val balance = getWalletBalanceUseCase.getWalletBalance(walletId)
        balance.amount.isNegative && !isSinglePaymentCard()
    }.getOrDefault(false)

    /**
     * Restriction comes before the active flag: an active card on a restricted wallet still shows
     * DISABLED.
     */
    private suspend fun getPashaPayM10OrPaymentCardTransferMethodState(isActiveForOrderWithdraw: Boolean?): ItemState = when {
        isWithdrawRestricted() -> ItemState.DISABLED
        isActiveForOrderWithdraw == true -> ItemState.ACTIVE
        else -> ItemState.FREE
    }

    /**
     * Counts card rows in the transferMethods field; exactly one gives true, while zero or several
     * give false.
     */
    private fun isSinglePaymentCard(): Boolean = transferMethods
        .filter { it.type is BindType.BindPaymentCard }
        .size == 1

    /**
     * Reads only the wallet settings: true when the wallet, its settings or isOrderWithdrawAllowed
     * is missing or false.
     */
    private fun hasNoEnabledPaymentCard(): Boolean {
        val isWalletOrderWithdrawAllowed = withdrawPaymentMethods?.wallet?.settings?.isOrderWithdrawAllowed
        return !(isWalletOrderWithdrawAllowed ?: false)
    }

    /**
     * The code-confirmation flow gets the wallet id and the screen to return to.
     */
    private fun handleBindCardItemSelected() {
        viewModelScope.launch {
            mutableNavigationEvents.emit(
                NavigationEvent.ConfirmCodeNavigation(
                    walletId = walletId,
                    navigationState = getConfirmCodeNavigationState()
                )
            )
        }
    }

    /**
     * The old SELECTED row goes back to FREE and the clicked row becomes SELECTED, compared by
     * data class equality; an ACTIVE row stays ACTIVE.
     */
    private fun handleRegularItemSelected(item: TransferMethodItem) {
        transferMethods = transferMethods.map { transferMethod ->
            when {
                transferMethod.state == ItemState.SELECTED -> {
                    transferMethod.copy(state = ItemState.FREE)
                }
                transferMethod == item -> {
                    transferMethod.copy(state = ItemState.SELECTED)
                }

                else -> transferMethod
            }
        }

        // The URL is reused from the shown Content because it is not recomputed here; null if the
        // state is not Content.
        val privateEntrepreneurInfoUrl = (mutableState.value as? ViewState.Content)?.privateEntrepreneurInfoUrl

        // Launched because isWithdrawRestricted suspends; the new Content drops any dialog or
        // sheet and enables Save.
        viewModelScope.launch {
            mutableState.update {
                ViewState.Content(
                    privateEntrepreneurName = withdrawPaymentMethods?.privateEntrepreneur?.info?.name,
                    privateEntrepreneurInfoUrl = privateEntrepreneurInfoUrl,
                    transferMethods = transferMethods,
                    isWithdrawRestricted = isWithdrawRestricted(),
                    saveButtonState = ToggleState.ENABLED
                )
            }
        }
    }

    /**
     * The bind-card row opens ConfirmCode navigation; every other type becomes the local
     * selection.
     */
    private fun handleItemSelection(item: TransferMethodItem) {
        when (item.type) {
            is BindType.BindCard -> {
                handleBindCardItemSelected()
            }
        else -> handleRegularItemSelected(item)
        }
    }

    /**
     * Only card rows with info can be deleted; any other row leaves the state unchanged.
     */
    private fun handlePaymentCardSelected(item: TransferMethodItem) {
        val paymentCardType = (item.type as? BindType.BindPaymentCard) ?: return
        val paymentCardInfo = paymentCardType.paymentCard.info ?: return
        val settings = paymentCardType.paymentCard.settings
        val isActive = settings?.isActiveForOrderWithdraw.isTrue()

        // Example: one card and no wallet withdrawal gives DeleteCardWithCard; two cards, or a
        // wallet that allows withdrawal, gives DeleteCardWithPan showing the row name.
        val dialogState = if (!isSinglePaymentCard() || !hasNoEnabledPaymentCard()) {
            ViewState.Content.DialogState.DeleteCardWithPan(
                isActive = isActive,
                panTruncated = item.name.orEmpty(),
                cardId = paymentCardInfo.cardId
            )
        } else {
            ViewState.Content.DialogState.DeleteCardWithCard(
                isActive = isActive,
                cardId = paymentCardInfo.cardId
            )
        }

        setDialogState(dialogState)
    }

    /**
     * Order of rows: the bind-card row first, then M10, wallet and cards. Each optional group
     * appears only when its settings allow it.
     */
    private suspend fun buildTransferMethods(withdrawPaymentMethods: WithdrawPaymentMethods): MutableList<TransferMethodItem> {
        val transferMethods = mutableListOf<TransferMethodItem>()
        // The bind-card row is added even when no other method is available.
        transferMethods.add(createBindCardItem())

        // Add PashaPay M10 if available
        val pashaPay = withdrawPaymentMethods.pashaPayM10
        if (pashaPay?.phone != null && pashaPay.settings?.isOrderWithdrawAllowed == true) {
            // The item state depends on the suspend balance lookup, so this function suspends;
            // the item is appended to the same list instance that is returned.
            transferMethods.add(getTransferMethodPashaPayM10(pashaPay))
        }

        // Add wallet
        val wallet = withdrawPaymentMethods.wallet

        // The wallet row needs isOrderWithdrawAllowed to be true; null settings leave it out.
        if (wallet?.settings?.isOrderWithdrawAllowed == true) {
            transferMethods.add(createWalletItem(wallet))
        }

        // Add payment cards
        if (withdrawPaymentMethods.paymentCardConfig.settings.isManualWithdrawAllowed) {
            // Cards are listed only when manual withdrawal is allowed, each awaiting the suspend
            // state lookup.
            withdrawPaymentMethods.paymentCardConfig.cards.forEach { paymentCard ->
                transferMethods.add(getTransferMethodPaymentCard(paymentCard))
            }
        }

        return transferMethods
    }

    // Helper functions for item creation
    private suspend fun getTransferMethodPashaPayM10(pashaPay: PashaPayM10): TransferMethodItem {
        // The caller has already required a non-null phone, so orEmpty only satisfies the nullable
        // type.
        val name = pashaPay.phone.orEmpty()
        val state = getPashaPayM10OrPaymentCardTransferMethodState(
            isActiveForOrderWithdraw = pashaPay.settings?.isActiveForOrderWithdraw
        )

        return TransferMethodItem(
            type = BindType.PashaPayType(pashaPay),
            leftIconRes = R.drawable.ic_m10_new,
            name = name,
            state = state
        )
    }

    private suspend fun getTransferMethodPaymentCard(paymentCard: PaymentCard): TransferMethodItem {
        // A card without info gets an empty name and later cannot open a delete dialog.
        val name = paymentCard.info?.panTruncated.orEmpty()
        val state = getPashaPayM10OrPaymentCardTransferMethodState(paymentCard.settings?.isActiveForOrderWithdraw)

        return TransferMethodItem(
            type = BindType.BindPaymentCard(paymentCard),
            leftIconRes = R.drawable.ic_card_new,
            name = name,
            revealState = RevealState.Delete(R.drawable.ic_trash_delete, AppColors.redLight),
            state = state
        )
    }

    private fun createWalletItem(wallet: Wallet): TransferMethodItem {
        // The wallet row is never DISABLED: it uses activeState, not the withdraw restriction
        // check.
        val state = activeState(wallet.settings?.isActiveForOrderWithdraw)

        return TransferMethodItem(
            type = BindType.BindWallet(wallet),
            leftIconRes = R.drawable.ic_wallet_account,
            nameRes = R.string.restriction_wallet_name,
            state = state
        )
    }

    /**
     * Has no state argument, unlike the other rows, and is the only row with a NEXT right icon.
     */
    private fun createBindCardItem(): TransferMethodItem {
        return TransferMethodItem(
            type = BindType.BindCard,
            leftIconRes = R.drawable.ic_payment_card,
            nameRes = R.string.restriction_card_name,
            rightIcon = TransferMethodItem.RightIcon(
                iconRes = R.drawable.forward_arrow,
                tint = AppColors.green,
                type = RightIconAction.NEXT
            ),
            textPaddingStart = AppDimens.space20
        )
    }

    /**
     * A null flag counts as not active, so the row is FREE.
     */
    private fun activeState(isActiveForOrderWithdraw: Boolean?): ItemState {
        val state = if (isActiveForOrderWithdraw == true) ItemState.ACTIVE else ItemState.FREE

        return state
    }

    /**
     * Gives NONE with exactly one card row and DISABLED otherwise, until handleRegularItemSelected
     * sets ENABLED.
     */
    private fun resolveSaveButtonState(): ToggleState {
        return if(isSinglePaymentCard()) { ToggleState.NONE } else ToggleState.DISABLED
    }

    /**
     * The cashless restriction plate returns to the main screen; BALANCE or no source returns to
     * withdraw funds.
     */
    private fun getConfirmCodeNavigationState(): ConfirmCodeActivity.NavigationState {
        return when (launchingSource) {
            LaunchingSource.CASHLESS_RESTRICTION_PLATE -> ConfirmCodeActivity.NavigationState.MAIN_SCREEN
            else -> ConfirmCodeActivity.NavigationState.WITHDRAW_FUNDS
        }
    }

    /**
     * UI actions that onEvent dispatches; the delete events carry isActive for analytics and for
     * hasRemovedActiveCard.
     */
    sealed interface Event {
        data object ErrorDialogCloseClicked : Event

        data object HasActiveOrderErrorDialogClosed : Event

        data object ShowNavigationBackRemovedActiveCardDialogStayClicked : Event

        data object ShowNavigationBackRemovedActiveCardDialogExitClicked : Event

        data class DeleteCardDialogNegativeClicked(val isActive: Boolean) : Event

        data class DeleteCardDialogPositiveClicked(
            val isActive: Boolean,
            val cardId: String
        ) : Event

        data object BackClicked : Event

        data class DeletePaymentCardA2CDialogNegativeClicked(val isActive: Boolean) : Event

        data class DeletePaymentCardA2CDialogPositiveClicked(
            val isActive: Boolean,
            val cardId: String
        ) : Event
    }

    /**
     * One-shot actions for the screen; only Finish is an object, and the others carry their data.
     */
    sealed class NavigationEvent {
        class ConfirmCodeNavigation(
            val walletId: String,
            val navigationState: ConfirmCodeActivity.NavigationState
        ) : NavigationEvent()
        class OpenUrl(val url: String) : NavigationEvent()
        class ContactSupport(val phone: String) : NavigationEvent()

        data object Finish : NavigationEvent()
    }

    /**
     * Loading comes before the first fetch, and Error follows a failed fetch. Content holds the
     * rows plus any single open dialog or bottom sheet, where null means none is shown.
     */
    sealed class ViewState {
        data object Loading : ViewState()
        data object Error : ViewState()
        data class Content(
            val privateEntrepreneurName: String? = null,
            val privateEntrepreneurInfoUrl: String?,
            val transferMethods: List<TransferMethodItem>,
            val isWithdrawRestricted: Boolean,
            val saveButtonState: ToggleState,
            val dialogState: DialogState? = null,
            val bottomSheetContent: BottomSheetContent? = null
        ) : ViewState() {
            /**
             * At most one dialog shows at a time, because Content holds a single dialogState.
             */
            sealed class DialogState {
                data object GeneralErrorDialog : Content.DialogState()
                data object DeleteCardHasActiveOrderErrorDialog : Content.DialogState()
                data object ServerUnavailableErrorDialog : Content.DialogState()
                data object ServerGatewayTimeoutErrorDialog : Content.DialogState()
                data object NavigationBackRemovedActiveCardDialog : Content.DialogState()
                /**
                 * Used for the single card when wallet withdrawal is not allowed; see
                 * handlePaymentCardSelected.
                 */
                class DeleteCardWithCard(val isActive: Boolean, val cardId: String) :
                    Content.DialogState()

                /**
                 * Used in every other case and shows the truncated PAN taken from the row name.
                 */
                class DeleteCardWithPan(
                    val isActive: Boolean,
                    val panTruncated: String,
                    val cardId: String
                ) : Content.DialogState()
            }
            /**
             * Phone numbers from the contact lookup, forwarded to onContactSupportClicked when
             * tapped.
             */
            data class BottomSheetContent(
                val driverCareContacts: List<String>
        )
        }
    }

    /**
     * Where the screen was opened from; it names the analytics source and picks the ConfirmCode
     * return screen.
     */
    enum class LaunchingSource { BALANCE, CASHLESS_RESTRICTION_PLATE }
}
