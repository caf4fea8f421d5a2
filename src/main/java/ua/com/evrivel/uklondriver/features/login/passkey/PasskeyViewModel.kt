/*
 * Runs the passkey screen in two modes chosen by setNavigationType: after a driver or courier
 * login it offers to create a passkey (with a skip option), and in the ALL_PASSKEYS mode it lists
 * the stored passkeys and lets the user delete them. User actions arrive through handleEvent,
 * which changes the screen state through updateState, sends one-off navigation through offerEffect
 * and reports each step to analytics. Creating a passkey is a round trip: the options JSON is
 * published on createPasskeyOptions for an observer, and the outcome comes back as
 * CreatePasskeyResultAction to be saved. navigationType is the shared mode, so setNavigationType
 * should run before other actions; while it is null, back does nothing and analytics reports an
 * empty screen name.
 */
package ua.com.evrivel.uklondriver.features.login.passkey

import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.lifecycle.viewModelScope
import credential.passkey.Passkey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2
import app.mvi.MviViewModel
import driver.navigation.LoginType
import passkeys.CreatePasskeyOptions
import courier2.PasskeyEvent
import app.platform.TrackingService
import app.platform.CreatePasskeyResult
import app.platform.DeviceInfoProvider
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyScreenState.PasskeyContent
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyScreenState.PasskeyDialogState
import app.auth.passkey.ClearSessionUseCase
import app.auth.passkey.DeleteCredentialUseCase
import app.auth.passkey.GetCredentialOptionsUseCase
import app.auth.passkey.GetCredentialsUseCase
import app.auth.passkey.SaveCreatedCredentialUseCase
import app.auth.passkey.SetPasskeyScreenSkippedUseCase
import app.auth.passkey.SetSessionFlagUseCase

/**
 * The session-flag use case is a constructor parameter, not a property, because it is used only
 * once, in init.
 */
class PasskeyViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val evrivelAnalyticsSection: TrackingService,
    private val setSkipSavePasskeyUseCase: SetPasskeyScreenSkippedUseCase,
    setShowCreatePasskeyScreenAfterLoginUseCase: SetSessionFlagUseCase,
    private val getCredentialOptionsUseCase: GetCredentialOptionsUseCase,
    private val saveCreatedCredentialUseCase: SaveCreatedCredentialUseCase,
    private val passkeyCreatedUseCase: ClearSessionUseCase,
    private val deleteCredentialUseCase: DeleteCredentialUseCase,
    private val getCredentialsUseCase: GetCredentialsUseCase,
    private val appDataProvider: DeviceInfoProvider
) : MviViewModel<
        PasskeyScreenState,
        PasskeyAction,
        PasskeyEffect
        >(PasskeyScreenState()) {

    // Stays null until setNavigationType is called. It decides what back does, where a saved
    // passkey leads and which screen name analytics reports.
    private var navigationType: LoginType? = null

    // A non-null value is a pending creation request. It is reset to null as soon as a result
    // arrives, because a StateFlow replays its latest value to new collectors and would otherwise
    // hand out the old request again.
    private val _createPasskeyOptions = MutableStateFlow<CreatePasskeyOptions?>(null)
    val createPasskeyOptions: StateFlow<CreatePasskeyOptions?> = _createPasskeyOptions.asStateFlow()

    // Has no replay and no buffer, so an event emitted while nobody is collecting is dropped and
    // not kept for later.
    private val _events = MutableSharedFlow<PasskeyEvent>()
    val events: Flow<PasskeyEvent> = _events.asSharedFlow()

    init {
        // Runs once per view model instance, before any action is handled, and sets the session
        // flag to false.
        setShowCreatePasskeyScreenAfterLoginUseCase.execute(value = false)
    }

    // Loads the options for a new passkey. Progress is shown while the options JSON is fetched on
    // the IO dispatcher and is cleared on both outcomes. On success the JSON is wrapped in
    // CreatePasskeyOptions and published; on failure the common error dialog is shown.
    private fun createPasskeyClicked() {
        trackPasskeyCreationScreen(action = "ADD_KEY")
        viewModelScope.launch {
            updateState { it.copy(progress = true) }
            runCatching { withContext(ioDispatcher) { getCredentialOptionsUseCase.execute() } }
                .onSuccess { credentialOptionsJson ->
                    Logger2.logVerbose("Passkey, createPasskeyClicked success credentialOptionsJson: $credentialOptionsJson")
                    updateState { it.copy(progress = false) }
                    _createPasskeyOptions.value = CreatePasskeyOptions(credentialOptionsJson)
                }
                .onFailure { error ->
                    Logger2.logVerbose("Passkey, createPasskeyClicked failure: $error")
                    updateState {
                        it.copy(
                            progress = false,
                            dialogState = PasskeyDialogState.CommonErrorDialogState
                        )
                    }
                }
        }
    }

    private fun showCreatePasskeyScreenAfterLogin() {
        evrivelAnalyticsSection.logInfo("passkey_screen_after_log_in_shown")
        updateState {
            it.copy(
                showToolbarBackButton = false,
                content = PasskeyContent.CreatePasskeyContent(
                    showSkipButton = true
                )
            )
        }
    }

    // Clears the pending options before saving, so one request produces only one result. The
    // completion handler turns progress off whether the save succeeds, fails or is cancelled.
    private fun handleCreatePasskeyResult(createPasskeyResult: CreatePasskeyResult) {
        Logger2.logVerbose("Passkey, CreatePasskeyResult createPasskeyResult: $createPasskeyResult")
        _createPasskeyOptions.value = null
        viewModelScope.launch {
            savePasskey(createPasskeyResult)
        }.invokeOnCompletion {
            updateState { it.copy(progress = false) }
        }
    }

    // Only a Success result is saved. A Failure opens the error dialog only when its exception is
    // a CreatePublicKeyCredentialDomException; for any other exception type the screen stays as it
    // was, apart from the progress reset in handleCreatePasskeyResult.
    private suspend fun savePasskey(createPasskeyResult: CreatePasskeyResult) {
        when (createPasskeyResult) {
            is CreatePasskeyResult.Success -> {
                updateState { it.copy(progress = true) }
                val saveResult = runCatching {
                    withContext(ioDispatcher) {
                        saveCreatedCredentialUseCase.execute(createPasskeyResult.credentialJson)
                    }
                }

                // The outer result covers thrown errors; only a successful save result moves on
                saveResult
                    .onSuccess { savedResult ->
                        savedResult.onSuccess {
                            // In the two login modes the flow ends with navigation. In
                            // ALL_PASSKEYS, or while the mode is null, the user stays on the list,
                            // which is reloaded.
                            when (navigationType) {
                                LoginType.LOGIN_DRIVER, LoginType.LOGIN_COURIER -> completePasskeyCreation()
                                else -> handlePasskeyCreatedSuccessfully()
                            }
                        }.onFailure {
                            trackPasskeyAddedStatus(status = "failure")
                            updateState { it.copy(dialogState = PasskeyDialogState.CommonErrorDialogState) }
                        }
                    }
                    .onFailure {
                        trackPasskeyAddedStatus(status = "failure")
                        updateState { it.copy(dialogState = PasskeyDialogState.CommonErrorDialogState) }
                    }
            }

            is CreatePasskeyResult.Failure -> {
                if (createPasskeyResult.exception is CreatePublicKeyCredentialDomException) {
                    trackPasskeyAddedStatus(status = "failure")
                    updateState { it.copy(dialogState = PasskeyDialogState.CommonErrorDialogState) }
                }
            }
        }
    }

    // Deletes a passkey on the IO dispatcher. On success the list is reloaded through
    // handleAvailablePasskeys, which runs in its own coroutine and sets its own progress. On
    // failure the error dialog appears and the current content stays on screen.
    private fun handleDeletePasskey(credentialId: String) {
        viewModelScope.launch {
            updateState { it.copy(progress = true) }
            runCatching { withContext(ioDispatcher) { deleteCredentialUseCase.execute(credentialId) } }
                .onSuccess {
                    handleAvailablePasskeys()
                }
                .onFailure {
                    updateState { it.copy(dialogState = PasskeyDialogState.CommonErrorDialogState) }
                }
        }.invokeOnCompletion {
            updateState { it.copy(progress = false) }
        }
    }

    // Reports success, reloads the list and emits PASSKEY_CREATED from a separate coroutine, so a
    // collector gets the event regardless of when the reload finishes.
    private fun handlePasskeyCreatedSuccessfully() {
        trackPasskeyAddedStatus(status = "success")
        handleAvailablePasskeys()
        viewModelScope.launch { _events.emit(PasskeyEvent.PASSKEY_CREATED) }
    }

    // Reports success and calls the session-clearing use case before navigating to the main screen
    // for the current login mode.
    private fun completePasskeyCreation() {
        trackPasskeyAddedStatus(status = "success")
        passkeyCreatedUseCase.execute()
        navigateAfterPasskeyFlow()
    }

    // Maps the raw passkeys using the platform name, then turns progress off in both branches. An
    // empty result falls back to the create screen without a skip button. Otherwise the list is
    // shown, and the create button is enabled only if no mapped passkey is marked as the current
    // device; for example, with two passkeys of which one is on this device, the button is
    // disabled.
    private fun showAvailablePasskeys(passkeys: List<Passkey>) {
        val availablePasskeys = PasskeyMapper().mapToPasskeys(
            passkeys = passkeys,
            phoneModel = appDataProvider.getPlatformName()
        )
        if (availablePasskeys.isEmpty()) {
            updateState {
                it.copy(
                    progress = false,
                    content = PasskeyContent.CreatePasskeyContent(showSkipButton = false)
                )
            }
        } else {
            updateState {
                it.copy(
                    progress = false,
                    content = AvailablePasskeysContent(
                        passkeys = availablePasskeys,
                        isCreateButtonEnabled = availablePasskeys.none { it.isCurrentDevice }
                    )
                )
            }
        }
    }

    // Only the two login modes produce a navigation effect. For ALL_PASSKEYS or a null mode
    // nothing happens.
    private fun navigateAfterPasskeyFlow() {
        when (navigationType) {
            LoginType.LOGIN_DRIVER -> offerEffect(PasskeyEffect.NavigateToDriverMainActivityEffect)
            LoginType.LOGIN_COURIER -> offerEffect(PasskeyEffect.NavigateToDeliveryMainActivityEffect)
            else -> Unit
        }
    }

    // Sends the removal method ("swipe" or "long_tap") together with whether the user confirmed
    // the removal.
    private fun trackPasskeyRemovalPopup(removalMethod: String, confirmationRemoval: Boolean) {
        val params = mapOf(
            "removal_method" to removalMethod,
            "confirmation_removal" to confirmationRemoval,
        )
        evrivelAnalyticsSection.trackEventWithParams("passkey_removal_popup", params)
    }

    private fun trackPasskeyAddedStatus(status: String) {
        val params = mapOf("status" to status)
        evrivelAnalyticsSection.trackEventWithParams("passkey_added_status", params)
    }

    // The when expression covers null and every LoginType constant, so Kotlin requires a new
    // constant to be added here before the code compiles. A null mode reports an empty screen
    // name.
    private fun trackPasskeyCreationScreen(action: String) {
        val screen = when (navigationType) {
            null -> ""
            LoginType.LOGIN_DRIVER, LoginType.LOGIN_COURIER -> "passkey_log_in"
            LoginType.ALL_PASSKEYS -> "passkey_settings"
        }
        val params = mapOf("screen" to screen, "action" to action)
        evrivelAnalyticsSection.trackEventWithParams("passkey_creation_screen", params)
    }

    // The base class handles the event first. In the login modes, back counts the same as skip; in
    // ALL_PASSKEYS it closes the screen.
    override fun handleEvent(event: PasskeyAction) {
        super.handleEvent(event)
        when (event) {
            PasskeyAction.BackClickedAction -> {
                when (navigationType) {
                    LoginType.LOGIN_DRIVER, LoginType.LOGIN_COURIER -> savePasskeySkipped()
                    LoginType.ALL_PASSKEYS -> offerEffect(PasskeyEffect.CloseEffect)
                    else -> Unit
                }
            }

            PasskeyAction.SkipClickedAction -> savePasskeySkipped()
            PasskeyAction.CreateClickedAction -> createPasskeyClicked()
            PasskeyAction.DialogOkClickedAction -> {
                updateState { it.copy(dialogState = null) }
            }

            is PasskeyAction.CreatePasskeyResultAction -> handleCreatePasskeyResult(event.createPasskeyResult)
            PasskeyAction.ReloadAvailablePasskeysClickedAction -> handleAvailablePasskeys()
            is PasskeyAction.DeletePasskeyClickedAction ->
                showDeleteCredentialDialog(event.credentialId, removalMethod = "swipe")

            is PasskeyAction.PasskeyLongTapAction ->
                showDeleteCredentialDialog(event.credentialId, removalMethod = "long_tap")

            is PasskeyAction.DeletePasskeyDialogApprovedAction -> {
                // The dialog is dismissed before the deletion starts, so the delete's progress and
                // any error dialog replace it.
                trackPasskeyRemovalPopup(event.removalMethod, confirmationRemoval = true)
                updateState { it.copy(dialogState = null) }
                handleDeletePasskey(event.credentialId)
            }

            is PasskeyAction.DeletePasskeyDialogDeniedAction -> {
                // Only closes the dialog; the list stays as it was.
                updateState { it.copy(dialogState = null) }
                trackPasskeyRemovalPopup(event.removalMethod, confirmationRemoval = false)
            }
        }
    }

    // Stores the mode and then configures the screen. The login modes hide the toolbar back button
    // and show the create screen with a skip button. ALL_PASSKEYS shows the back button and loads
    // the list. Calling this again repeats that setup.
    fun setNavigationType(navigationType: LoginType?) {
        this.navigationType = navigationType
        when (navigationType) {
            LoginType.LOGIN_DRIVER, LoginType.LOGIN_COURIER -> showCreatePasskeyScreenAfterLogin()
            LoginType.ALL_PASSKEYS -> {
                updateState { it.copy(showToolbarBackButton = true) }
                evrivelAnalyticsSection.logInfo("passkey_settings_screen")
                handleAvailablePasskeys()
            }
            else -> Unit
        }
    }

    // Fetches the stored passkeys on the IO dispatcher. On success, progress is cleared inside
    // showAvailablePasskeys; on failure it is cleared here and the error content replaces whatever
    // was shown.
    private fun handleAvailablePasskeys() {
        viewModelScope.launch {
            updateState { it.copy(progress = true) }
            runCatching { withContext(ioDispatcher) { getCredentialsUseCase.execute() } }
                .onSuccess { passkeys ->
                    showAvailablePasskeys(passkeys = passkeys)
                }
                .onFailure {
                    updateState {
                        it.copy(
                            progress = false,
                            content = LoadAvailablePasskeysError
                        )
                    }
                }
        }
    }

    // Puts the credential id and removal method into the dialog state. The approve and deny
    // actions carry the same two values back to handleEvent.
    private fun showDeleteCredentialDialog(credentialId: String, removalMethod: String) {
        updateState {
            it.copy(
                dialogState = PasskeyDialogState.DeleteCredentialApprovalDialogState(
                    credentialId = credentialId,
                    removalMethod = removalMethod,
                )
            )
        }
    }

    // Reports the skip, saves the skipped flag and then navigates, all inside one coroutine so the
    // three steps run in that order. With a null mode or ALL_PASSKEYS the flag is still saved, but
    // no navigation follows.
    private fun savePasskeySkipped() {
        viewModelScope.launch {
            trackPasskeyCreationScreen(action = "skip")
            setSkipSavePasskeyUseCase.execute(skip = true)
            navigateAfterPasskeyFlow()
        }
    }
}
