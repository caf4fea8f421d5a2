/*
 * Drives the phone-number login screen, keeping ScreenState through the MviViewModel base and
 * sending one-off Navigation effects through offerEffect. In the main path, Next asks the view for
 * location permission, and the result starts a chain of checks: geofencing, notifications,
 * draw-overlay and, on API 34+, full-screen intent. Only then does startLogin ask the server how
 * this number confirms its login and open the password or code screen. In a second path, started
 * at construction when passkeys are available, assertion options go out through pickedPasskeyFlow.
 * The view returns the picked credential, and a success runs whoMe, loads the driver or courier
 * profile and logs in. Mutable step flags decide which link of the permission chain runs next, and
 * login failures are mapped by processLoginError to dialogs or navigation.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.viewModelScope
import auth.AuthMe
import passkey.PasskeyAvailability
import app.platform.NoPasskeysAvailable
import app.platform.PasskeyFailure
import app.platform.PasskeyResult
import app.platform.TrackingService
import app.usecase.country.GetPhoneCountryByDeviceDataOrDefaultUseCase
import app.courier.usecase.ProfileInfoMapper
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import courierdata.CourierProfileStatus
import courier.login.CourierLoginUseCase
import passkey3.PickPasskeyCredentialOptions
import app.domain.ConfirmationMethod
import app.usecase2.GetProfileStatusUseCase
import app.usecase2.RetrieveProfileInfoUseCase
import errors.AppUpdateRequiredException
import app.errors.IntegrityException
import app.errors.JobException
import app.errors.KnobException
import errors.LoginDeniedException
import app.errors.NoticeException
import errors.PasswordRequiredException
import errors.RestrictionMessageException
import app.errors.SubCodeException
import errors.UncompletedRegistrationException
import format.removePhoneFormatting
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import usecases.CheckPhoneUseCase
import usecases.LoginFailureAnalytics
import login.LoginUseCase
import usecases.PhoneLoginUseCase
import usecases.WhoMeUseCase
import app.mvi.MviViewModel
import notifications.CheckNotificationPermissionUseCase
import notifications.CheckNotificationPermissionUseCase.NotificationPermissionStatus
import app.settings.PermissionStatusProvider
import overlay.DrawOverlaysPermissionsUseCase
import app.auth.passkey.GetPasskeyAssertionOptionsUseCase
import app.auth.passkey.PasskeyAuthUseCase
import app.auth.passkey.SetPasskeyScreenSkippedUseCase
import app.auth.passkey.SetSessionFlagUseCase
import phone2.PhoneCountry
import phone2.PhoneMask
import phone2.PhoneNumberFormatter
import app.whome.AccountDeletionResult
import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import sections.AppSections
import app.driver2.ScreenView
import app.settings.SettingsStore
import strings.ensurePlusPrefix
import ua.com.evrivel.uklondriver.App
import app.phone2.PhoneFormatter
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.login.phonenumber.PhoneNumberEvent as Event
import ua.com.evrivel.uklondriver.features.login.phonenumber.PhoneNumberNavigation as Navigation

/**
 * All collaborators arrive through the constructor. isPasskeysEnabledUseCase is a plain parameter,
 * not a property, because it is read once when isPasskeysEnabled is initialised.
 */
class PhoneNumberViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val isInDebugMode: Boolean,
    private val countryCodeLoader: PhoneNumberFormatter,
    private val getPhoneCountryByDeviceDataOrDefaultUseCase: GetPhoneCountryByDeviceDataOrDefaultUseCase,
    private val authSection: AppSections.PasskeyAuthApi,
    private val ticketsSection: AppSections.AccountDeletionApi,
    private val recaptchaWrapper: RecaptchaWrapper,
    private val brarotroProvider: ScreenView,
    private val checkNotificationPermissionUseCase: CheckNotificationPermissionUseCase,
    private val drawOverlaysPermissionsUseCase: DrawOverlaysPermissionsUseCase,
    private val notificationPermissionsUseCase: PermissionStatusProvider,
    private val localDataProvider: SettingsStore,
    private val evrivelAnalyticsSection: TrackingService,
    private val trackLoginErrorUseCase: LoginFailureAnalytics,
    private val getPasskeyAssertionOptionsUseCase: GetPasskeyAssertionOptionsUseCase,
    isPasskeysEnabledUseCase: PasskeyAvailability,
    private val setShowCreatePasskeyScreenAfterLoginUseCase: SetSessionFlagUseCase,
    private val setSkipSavePasskeyUseCase: SetPasskeyScreenSkippedUseCase,
    private val retrieveProfileInfoUseCase: RetrieveProfileInfoUseCase,
    private val getProfileStatusUseCase: GetProfileStatusUseCase,
    private val passkeyAuthUseCase: PasskeyAuthUseCase,
    private val whoMeUseCase: WhoMeUseCase,
    private val loginUseCase: LoginUseCase,
    private val courierLoginUseCase: CourierLoginUseCase,
    private val saveLoginPhoneNumberUseCase: CheckPhoneUseCase,
    private val firebaseAnalyticsSection: AppSections.DeviceTokenApi,
    private val getRegistrationTicketUrlUseCase: PhoneLoginUseCase,
    private val retrieveCourierProfileInfoUseCase: RetrieveCourierProfileInfoUseCase,
    private val getCourierProfileStatusUseCase: ProfileInfoMapper,
) : MviViewModel<ScreenState, Event, Navigation>(
    initialScreenState = ScreenState(false),
) {

    // Stays null until the init coroutine resolves a country or onCountryCodeChanged picks one.
    // While it is null, CountryCodeClicked passes "ua" as the iso.
    private var selectedCountry: PhoneCountry? = null

    // Track first-time screen shown to fire analytics event once
    private var isLoginScreenShown = false

    // Set in checkNotificationsEnabled and never reset in this class. A later pass there goes on
    // to checkPermissionsOrLogin even if notifications are still off.
    private var isPermissionRequested = false

    // Set by savePermissionsGranted and never reset here. Once it is true, checkPermissionsOrLogin
    // skips the overlay checks and goes straight to the full-screen-intent check or login.
    private var isAwaitingPermissionResult = false

    // True after the user is sent to full-screen-intent settings, and false after the alert is
    // dismissed. While it is true, onActivityResume rechecks the permission, and a denial shows
    // the alert instead of the first dialog.
    private var isPasskeyCreationPending = false

    // Holds the latest options fetch, so that a new startPasskeyAuthorization call or onCleared
    // can cancel it.
    private var passkeyJob: Job? = null

    // Read once. When it is false, init starts no automatic passkey attempt, but PasskeyClicked
    // still starts the manual one.
    private val isPasskeysEnabled: Boolean = isPasskeysEnabledUseCase.isAvailable()

    // Set to true when a picked passkey fails or when the automatic flow finds no passkeys. The
    // view clears it with ResetShowKeyboard.
    private val passkeyPopupState = MutableStateFlow(false)
    val passkeyPopupFlow: StateFlow<Boolean> = passkeyPopupState.asStateFlow()

    // A non-null value carries the options for the view's credential picker. handlePickedPasskey
    // sets it back to null so that a re-collecting view does not see a consumed request again.
    private val pickedPasskeyState = MutableStateFlow<PickPasskeyCredentialOptions?>(null)
    val pickedPasskeyFlow: StateFlow<PickPasskeyCredentialOptions?> = pickedPasskeyState.asStateFlow()

    init {
        // Runs synchronously in init, so the debug flag is in the state before any collector reads
        // it.
        updateState { it.copy(isNeedShowDebugMenu = isInDebugMode) }
        // The country lookup is a suspend call. The dial code lands in the state only after it
        // returns.
        viewModelScope.launch {
            val phoneCountry = getPhoneCountryByDeviceDataOrDefaultUseCase.execute()

            selectedCountry = phoneCountry

            updateState { it.copy(countryCode = phoneCountry.dialCode) }
            // Called after the dial code is stored, because the event reads countryCode from the
            // state.
            trackLoginScreenShown()
        }
        // Starts right away, without waiting for the country lookup above.
        checkPasskeySignIn()
    }

    override fun handleEvent(event: Event) {
        super.handleEvent(event)

        when (event) {
            is Event.PhoneNumberInputChanged -> onPhoneNumberChanged(event.phoneNumber)

            Event.NextClicked -> onNextClicked()

            Event.CountryCodeClicked -> {
                // The picker gets the current iso so that it can preselect it. The "ua" fallback
                // applies only before a country has been resolved.
                offerEffect(Navigation.NavigateToJalriTia(selectedCountry?.iso ?: "ua"))
            }

            Event.BackClicked -> onBackClicked()

            Event.DebugMenuClicked -> offerEffect(Navigation.NavigateToDebugMenu)

            Event.UnfinishedRegistrationDialogNegativeButtonClicked -> onUncompletedExit()

            Event.UnfinishedRegistrationDialogPositiveButtonClicked -> onUncompletedContinue()

            is Event.ProceedToFinishRegistrationDialogPositiveButtonClicked -> onRegistrationContinue(event.authMe)

            Event.ProceedToFinishRegistrationDialogNegativeButtonClicked -> trackUncompletedPopup(isContinue = false)

            Event.OkButtonClicked -> clearErrorState()

            Event.UpdateAppClicked -> onUpdateAppClicked()

            Event.CollectLocationReasonShown -> onPermissionsDialogContinue()

            // Both notification prompts send the user to the notification settings through
            // onSettingsTap.
            Event.NotificationPermissionUpToApi32Submitted, Event.RequiredToShowNotificationsApi33Submitted -> onSettingsTap()

            // Declining either notification prompt counts as "later" and skips ahead to the
            // full-screen-intent check or login.
            Event.NotificationPermissionUpToApi32Postponed, Event.RequiredToShowNotificationsApi33Declined -> onPopupLaterClicked()

            Event.DrawOverlayDialogSubmitted -> onActivationSettingsTap()

            // Postponing either overlay dialog also goes through onPopupLaterClicked, so login can
            // go ahead without the overlay permission.
            Event.DrawOverlayDialogPostponed, Event.DrawOverlaysMiuiSettingsDialogPostponed -> onPopupLaterClicked()

            Event.ActivityResumed -> onActivityResume()

            is Event.FullScreenIntentPermissionUpdated -> onFullScreenIntentPermissionResult(event.isGranted)

            Event.FullScreenIntentDialogOkClicked -> onFullScreenIntentSettingsClick()

            Event.FullScreenIntentAlertOkClicked -> onFullScreenIntentDialogDismissed()

            Event.DrawOverlaysMiuiSettingsDialogSubmitted -> {
                clearErrorState()
                offerEffect(Navigation.NavigateToDrawOverlayMiuiSettings)
            }

            Event.NotificationPermissionApi33CustomDialogSubmitted -> {
                clearErrorState()
                offerEffect(Navigation.RequestNotificationsAccessApi33NativeDialog)
            }

            // Clears the flag so that the same popup is not shown again after the view has handled
            // it.
            Event.ResetShowKeyboard -> passkeyPopupState.value = false

            Event.PasskeyClicked -> {
                evrivelAnalyticsSection.logInfo("passkey_authorization_button_tap")
                // A tap counts as the manual flow. If no passkey exists, the user then sees a
                // dialog and the skip flag is stored, instead of only raising passkeyPopupFlow.
                startPasskeyAuthorization(isPasskeyExperiment = true)
            }

            is Event.PickPasskeyResult -> handlePickedPasskey(event.signInAuthJsonResult, event.isManualFlow)

            is Event.PermissionsResult -> onPermissionsResult(
                event.isLocationPermissionGranted,
                event.isFullScreenIntentPermissionGranted
            )
        }
    }

    // Setting the pending flag before leaving makes onActivityResume recheck the permission when
    // the user comes back from settings.
    private fun onFullScreenIntentSettingsClick() {
        isPasskeyCreationPending = true
        updateState { it.copy(dialogState = null) }
        offerEffect(Navigation.NavigateToFullScreenIntentSettings)
    }

    // Every error is logged by logLoginFailure before it is mapped. NoticeException and
    // UncompletedRegistrationException share the unfinished-registration dialog. KnobException
    // opens the code screen with the extra true flag, and types not listed here are logged and
    // shown as the default error dialog.
    private fun processLoginError(error: Throwable) {
        trackLoginErrorUseCase.logLoginFailure(error)
        when (error) {
            is KnobException -> offerEffect(Navigation.NavigateToEnterOTC(buildPhoneNumber(), true))
            is PasswordRequiredException -> offerEffect(Navigation.NavigateToEnterPassword(buildPhoneNumber()))
            is AppUpdateRequiredException -> updateState { state ->
                state.copy(dialogState = ScreenState.DialogState.OldVersionCodeUpdateRequestDialog)
            }

            is LoginDeniedException -> updateState { state ->
                state.copy(dialogState = ScreenState.DialogState.DefaultErrorDialog)
            }

            is NoticeException, is UncompletedRegistrationException -> updateState { state ->
                state.copy(dialogState = ScreenState.DialogState.OtcUnfinishedRegistration)
            }

            is RestrictionMessageException -> updateState { state ->
                state.copy(dialogState = ScreenState.DialogState.ErrorDialog(R.string.login_failure_dialog_title, R.string.login_failure_dialog_message))
            }

            is IntegrityException -> updateState { state ->
                state.copy(dialogState = ScreenState.DialogState.ErrorDialog(R.string.app_something_went_wrong, R.string.app_error_message))
            }

            else -> {
                Logger.log("${PhoneNumberViewModel::class.java.simpleName} handleLoginError exception: $error, message: ${error.message}")
                updateState { it.copy(dialogState = ScreenState.DialogState.DefaultErrorDialog) }
            }
        }
    }

    // Authorised and Redirect are both treated as a finished sign-in. RegistrationRequired carries
    // the ticket, phone and name to service-type selection, and any other AuthMe leaves the screen
    // as it is.
    private fun handleAuthResult(authMe: AuthMe) {
        if (authMe is AuthMe.Authorised || authMe is AuthMe.Redirect) {
            App.setLoggedIn(true)
            trackDriverSignIn()
            notifyLoginSuccess(authMe)
        } else if (authMe is AuthMe.RegistrationRequired) {
            offerEffect(Navigation.NavigateToSelectServiceTypeActivity(authMe.ticket, authMe.phone, authMe.name))
        }
    }

    // The error_code parameter is the subCode only for a SubCodeException, and null otherwise.
    // IntegrityException and JobException get the expired-passkey message, and everything else
    // gets the default dialog.
    private fun handlePasskeySignInError(error: Throwable) {
        evrivelAnalyticsSection.trackEventWithParams(
            "passkey_sign_in",
            mapOf(
                "status" to "error",
                "error_code" to (error as? SubCodeException)?.subCode
            )
        )
        updateState { it.copy(progress = false) }
        if (error is IntegrityException || error is JobException) {
            evrivelAnalyticsSection.logInfo("passkey_not_valid_popup")
            updateState { it.copy(dialogState = ScreenState.DialogState.ErrorDialog(R.string.app_error_dialog_title, R.string.app_auth_login_error_message_expired_passkey_v2)) }
        } else {
            updateState { it.copy(dialogState = ScreenState.DialogState.DefaultErrorDialog) }
        }
    }

    // The flag to show the create-passkey screen after login is set in both branches. Only the
    // manual flow stores the skip flag and shows a dialog, while the automatic flow just raises
    // passkeyPopupFlow.
    private fun onNoPasskeysAvailable(isPasskeyExperiment: Boolean) {
        setShowCreatePasskeyScreenAfterLoginUseCase.execute(true)
        if (isPasskeyExperiment) {
            viewModelScope.launch {
                // Launched because the setter suspends. The dialog below is shown without waiting
                // for it to finish.
                setSkipSavePasskeyUseCase.execute(true)
            }
            evrivelAnalyticsSection.logInfo("passkey_not_created_popup")
            updateState { it.copy(dialogState = ScreenState.DialogState.NoPasskeyAvailableDialog) }
        } else {
            passkeyPopupState.value = true
        }
    }

    private fun onBackClicked() {
        trackGoBackTap()
        offerEffect(Navigation.Close)
    }

    private fun startPasskeyAuthorization(isPasskeyExperiment: Boolean) {
        // Cancelling first means two quick taps, or a tap during the automatic attempt, publish
        // only one set of options.
        passkeyJob?.cancel()
        val job = viewModelScope.launch {
            val assertionRequestOptions = getPasskeyAssertionOptionsUseCase.execute()
            // isManualFlow carries the experiment flag through the view and back in
            // PickPasskeyResult, where it reaches handlePickedPasskey as isPasskeyExperiment.
            pickedPasskeyState.value = PickPasskeyCredentialOptions(
                signInAuthJsonResult = assertionRequestOptions,
                isManualFlow = isPasskeyExperiment
            )
        }
        // Cancellation from a restart or from onCleared is not shown to the user. Any other
        // failure of the options fetch goes through handlePasskeySignInError.
        job.invokeOnCompletion { error ->
            if (error != null && error !is CancellationException) {
                handlePasskeySignInError(error)
            }
        }
        passkeyJob = job
    }

    // Input is stripped of formatting, cut to the mask length and accepted only if every character
    // is a digit. Otherwise the stored number stays as it was. An empty string passes the digit
    // check, so clearing the field stores "".
    private fun onPhoneNumberChanged(phone: String) {
        val phoneLength = PhoneMask.Default.phoneNumberLength
        // When both the stored number and the new input are already full length, the input is
        // ignored. For example, with a length of 9, a stored "501234567" is kept when a tenth
        // character arrives.
        if (screenState.value.phoneNumber.length >= phoneLength &&
            phone.removePhoneFormatting().length >= phoneLength
        ) {
            return
        }
        // take keeps the first characters. With a length of 9, a stripped "5012345678" becomes
        // "501234567".
        val formatted = phone.removePhoneFormatting().take(phoneLength)
        if (!formatted.all { it.isDigit() }) return

        updateState { state -> state.copy(phoneNumber = formatted) }

        // Validity is judged on the full number, with the country code prefixed, not on the local
        // digits alone.
        val canSubmit = PhoneFormatter.isValidPhone(buildPhoneNumber())
        updateState { state -> state.copy(isNextButtonEnabled = canSubmit) }
    }

    private fun handlePickedPasskey(
        pickPasskeyResult: PasskeyResult,
        isPasskeyExperiment: Boolean
    ) {
        Logger.log("Passkey, HandlePickPasskey pickPasskeyResult: $pickPasskeyResult")
        // Cleared before the result is handled, whatever the result turns out to be.
        pickedPasskeyState.value = null
        when (pickPasskeyResult) {
            is PasskeyResult.Success -> {
                // A passkey was found, so the create-passkey screen is not requested after this
                // login.
                setShowCreatePasskeyScreenAfterLoginUseCase.execute(false)
                startPasskeyFlow(
                    credentials = pickPasskeyResult.value,
                )
            }

            NoPasskeysAvailable -> {
                onNoPasskeysAvailable(isPasskeyExperiment = isPasskeyExperiment)
            }

            PasskeyFailure -> {
                passkeyPopupState.value = true
            }

            else -> Unit
        }
    }

    // Only Success goes on to the actual session setup in handleAuthMe. A driver without a fleet,
    // or with an agreement not yet accepted, is sent to the matching screen instead.
    private suspend fun handleProfileStatus(
        profileStatus: AccountDeletionResult.AgreementResult,
        authMe: AuthMe
    ) {
        when (profileStatus) {
            is AccountDeletionResult.AgreementResult.DriverWithoutFleet -> offerEffect(Navigation.NavigateToAuthorisationStatusActivity)

            is AccountDeletionResult.AgreementResult.DriverAgreementNotAccepted -> offerEffect(
                Navigation.NavigateToDriverAgreement(profileStatus.agreementRegionId)
            )

            is AccountDeletionResult.AgreementResult.Success -> handleAuthMe(authMe)
        }
    }

    // Logs the failure and hides the progress indicator, but shows no dialog.
    private fun handleAuthMeError(error: Throwable) {
        trackLoginErrorUseCase.logLoginFailure(error)
        updateState { it.copy(progress = false) }
    }

    // Each branch sends two effects in order: the main screen first, then the network service
    // start.
    private fun notifyLoginSuccess(authMe: AuthMe) {
        if (authMe is AuthMe.Authorised) {
            offerEffect(Navigation.NavigateToDriverMainActivity(authMe.phone, authMe.name))
            offerEffect(Navigation.StartNetworkService)
        } else if (authMe is AuthMe.Redirect) {
            offerEffect(Navigation.NavigateToCourierMainActivity(authMe.phone, authMe.name))
            offerEffect(Navigation.StartNetworkService)
        }
    }

    private fun onUncompletedExit() {
        clearErrorState()
        trackUncompletedPopup(isContinue = false)
    }

    private suspend fun performLogin() {
        // Any failure of the method lookup hides progress and is then mapped by processLoginError.
        runCatching { runLoginFlow() }
            .onFailure { error ->
                updateState { it.copy(progress = false) }
                processLoginError(error)
            }
    }

    // Returns false at the first missing permission. From API 29 on, canDrawOverlays is required.
    // On API 23 to 28, a failed legacy check is accepted only if isSectorsEnabled is stored. For
    // example, on API 26 with the legacy check false and the flag true, the method reaches the end
    // and returns true.
    private suspend fun checkRequiredPermissions(): Boolean {
        if (!drawOverlaysPermissionsUseCase.hasPermissions()) return false

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && !drawOverlaysPermissionsUseCase.canDrawOverlays()) return false

        if (Build.VERSION.SDK_INT in 23..28 && !drawOverlaysPermissionsUseCase.canDrawOverlaysLegacy()) {
            if (!localDataProvider.isSectorsEnabled()) return false
        }

        // On API 21 either of the stored flags is enough
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && !localDataProvider.isSectorsEnabled()) {
            return localDataProvider.isUpdateRequired()
        }
        return true
    }

    // ASK_PERMISSION_API_33 means the runtime permission still has to be requested, so it counts
    // as not granted. Up to API 32, the system notification switch decides.
    private fun isNotificationPermissionGranted(): Boolean {
        return when (checkNotificationPermissionUseCase.execute()) {
            NotificationPermissionStatus.PERMISSION_GRANTED -> true
            NotificationPermissionStatus.ASK_PERMISSION_API_33 -> false
            NotificationPermissionStatus.CHECK_PERMISSION_UP_TO_API_32 -> {
                notificationPermissionsUseCase.areNotificationsEnabled()
            }
        }
    }

    // Resumes at checkPermissionsOrLogin, so geofencing is not started and the notification check
    // is skipped on this path.
    private fun onPermissionsDialogContinue() {
        clearErrorState()
        checkPermissionsOrLogin()
    }

    // A failure to save the phone is only logged, and navigation to registration is still sent.
    // The completion handler hides progress in every case.
    private fun onRegistrationContinue(authMe: AuthMe) {
        trackUncompletedPopup(isContinue = true)
        viewModelScope.launch {
            runCatching { saveLoginPhoneNumber(authMe.phone) }
                .onFailure(::handleAuthMeError)
            offerEffect(Navigation.NavigateToRegistration)
        }.invokeOnCompletion {
            updateState { it.copy(progress = false) }
        }
    }

    // Runs whoMe again on the IO dispatcher to find the account's phone. The phone comes from the
    // driver profile, the courier profile or the AuthMe itself, depending on its type. Other types
    // save nothing, and navigation to registration follows whenever no call throws.
    private suspend fun continueRegistration() {
        val authMe = withContext(ioDispatcher) { whoMeUseCase.execute(null, null) }
        when (authMe) {
            is AuthMe.Authorised -> {
                val profileInfo = withContext(ioDispatcher) { retrieveProfileInfoUseCase.execute() }
                saveLoginPhoneNumber(profileInfo.phone)
            }

            is AuthMe.Redirect -> {
                val courierProfileInfo = withContext(ioDispatcher) { retrieveCourierProfileInfoUseCase.execute() }
                saveLoginPhoneNumber(courierProfileInfo.phone)
            }

            is AuthMe.RegistrationRequired -> saveLoginPhoneNumber(authMe.phone)

            else -> Unit
        }
        offerEffect(Navigation.NavigateToRegistration)
    }

    // The first pass runs the overlay checks. After savePermissionsGranted has run, later passes
    // go straight to the full-screen-intent check or login.
    private fun checkPermissionsOrLogin() {
        if (!isAwaitingPermissionResult) {
            requestRequiredPermissions()
        } else {
            checkFullScreenIntentPermissionOrLogin()
        }
    }

    private fun onLocationPermissionGranted() {
        // Geofencing starts as soon as location is granted, before the notification checks.
        brarotroProvider.startGeofencing()
        checkNotificationPermission()
    }

    // The completion handler hides progress whether the login succeeds, fails or is cancelled.
    private fun startLogin() {
        trackContinueTap()
        viewModelScope.launch {
            updateState { it.copy(progress = true) }
            performLogin()
        }.invokeOnCompletion {
            updateState { it.copy(progress = false) }
        }
    }

    private fun checkFullScreenIntentPermissionOrLogin() {
        // On API 34+, the view checks the permission and reports back with
        // FullScreenIntentPermissionUpdated, and that result decides whether startLogin runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            offerEffect(Navigation.CheckFullScreenIntentPermission)
        } else {
            startLogin()
        }
    }

    // Progress is shown before the coroutine starts and hidden by the completion handler once
    // continueRegistration ends, however it ends.
    private fun onUncompletedContinue() {
        updateState { it.copy(progress = true) }
        trackUncompletedPopup(isContinue = true)
        viewModelScope.launch {
            continueRegistration()
        }.invokeOnCompletion {
            updateState { it.copy(progress = false) }
        }
    }

    private fun checkNotificationPermission() {
        when (checkNotificationPermissionUseCase.execute()) {
            NotificationPermissionStatus.PERMISSION_GRANTED -> onNotificationPermissionGranted()
            // The custom dialog's submit event asks the view for the native API 33 prompt. Its
            // outcome comes back through onNotificationPermissionGranted or
            // onNotificationPermissionDenied.
            NotificationPermissionStatus.ASK_PERMISSION_API_33 -> updateState { it.copy(dialogState = ScreenState.DialogState.GrantNotificationPermissionApi33Dialog) }
            NotificationPermissionStatus.CHECK_PERMISSION_UP_TO_API_32 -> checkNotificationsEnabled()
        }
    }

    // Any method other than PASSWORD or SMS sends no navigation, so the user stays on this screen
    // once startLogin hides progress.
    private fun navigateByLoginMethod(loginMethod: ConfirmationMethod) {
        when (loginMethod) {
            ConfirmationMethod.PASSWORD -> offerEffect(Navigation.NavigateToEnterPassword(buildPhoneNumber()))
            ConfirmationMethod.SMS -> offerEffect(Navigation.NavigateToEnterOTC(buildPhoneNumber()))
            else -> Unit
        }
    }

    private fun checkNotificationsEnabled() {
        // The disabled-notifications dialog is shown only once per screen
        if (!notificationPermissionsUseCase.areNotificationsEnabled() && !isPermissionRequested) {
            isPermissionRequested = true
            updateState { it.copy(dialogState = ScreenState.DialogState.NotificationsPermissionDialog) }
        } else {
            checkPermissionsOrLogin()
        }
    }

    // Skips straight to the full-screen-intent check or login and leaves
    // isAwaitingPermissionResult unchanged.
    private fun onPopupLaterClicked() {
        evrivelAnalyticsSection.trackEventWithParams("popup_configuration_tap", mapOf("button_name" to "later"))
        clearErrorState()
        checkFullScreenIntentPermissionOrLogin()
    }

    // A null or empty phone is skipped. Otherwise the number is turned into E.164 form before
    // checkPhoneNumber receives it.
    private suspend fun saveLoginPhoneNumber(accountPhoneNumber: String?) {
        if (!accountPhoneNumber.isNullOrEmpty()) {
            val phoneNumber = countryCodeLoader.getE164FormattedNumber(accountPhoneNumber)
            saveLoginPhoneNumberUseCase.checkPhoneNumber(phoneNumber)
        }
    }

    private fun onActivationSettingsTap() {
        evrivelAnalyticsSection.trackEventWithParams("popup_configuration_tap", mapOf("button_name" to "settings"))
        clearErrorState()
        // Below API 23, the floating button flag is stored directly. From API 23 on, the user goes
        // to the overlay settings and the result comes back through onOverlayPermissionChecked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            evrivelAnalyticsSection.logInfo("activation_floating_button")
            viewModelScope.launch {
                localDataProvider.setFloatingButtonActivated(true)
            }
        } else {
            offerEffect(Navigation.NavigateToDrawOverlaySettings)
        }
    }

    // Sets the in-memory flag before the suspending store call, so a checkPermissionsOrLogin that
    // runs meanwhile already takes the second branch.
    private suspend fun savePermissionsGranted() {
        isAwaitingPermissionResult = true
        localDataProvider.setDrawOverlayDialogShown(true)
        updateState { it.copy(dialogState = null) }
    }

    private fun onSettingsTap() {
        evrivelAnalyticsSection.trackEventWithParams("popup_configuration_tap", mapOf("button_name" to "settings"))
        clearErrorState()
        offerEffect(Navigation.NavigateToNotificationSettings)
    }

    // The event includes the full number as currently entered, built with the dial code.
    private fun trackGoBackTap() {
        evrivelAnalyticsSection.trackEventWithParams(
            "phone_number_go_back_button_tap",
            mapOf(
                "phone_number" to buildPhoneNumber(),
                "screen_name" to "phone_number",
            )
        )
    }

    private fun trackCountryCodeSelect() {
        evrivelAnalyticsSection.trackEventWithParams(
            "country_code_select",
            mapOf("phone_number" to buildPhoneNumber())
        )
    }

    // The state flag keeps the event to one per view model instance, even if this method is called
    // again.
    private fun trackLoginScreenShown() {
        if (isLoginScreenShown) return

        evrivelAnalyticsSection.trackEventWithParams(
            "login_screen_shown",
            mapOf("phone_country_code" to screenState.value.countryCode.ensurePlusPrefix())
        )

        isLoginScreenShown = true
    }

    // Sends the success to two analytics sinks: one with properties and one as a plain info log.
    private fun trackDriverSignIn() {
        firebaseAnalyticsSection.logEventWithProperties("api_auth", hashMapOf("value" to "success"))
        evrivelAnalyticsSection.logInfo("driver_sign_in")
    }

    private fun trackContinueTap() {
        evrivelAnalyticsSection.trackEventWithParams(
            "phone_number_continue_button_tap",
            mapOf("phone_number" to buildPhoneNumber())
        )
    }

    // This is the automatic attempt made at construction. Its result goes through the flow with
    // isPasskeyExperiment set to false.
    private fun checkPasskeySignIn() {
        if (isPasskeysEnabled) {
            startPasskeyAuthorization(isPasskeyExperiment = false)
        }
    }

    private fun trackUncompletedPopup(isContinue: Boolean) {
        evrivelAnalyticsSection.trackEventWithParams(
            "uncompleted_registration_popup",
            mapOf("button_name" to if (isContinue) "continue" else "exit")
        )
    }

    // Closes the update dialog before asking the view to open the store page.
    private fun onUpdateAppClicked() {
        clearErrorState()
        offerEffect(Navigation.NavigateToGooglePlayDriverApp)
    }

    // The server's answer for the number says whether it logs in by code or by password.
    private suspend fun runLoginFlow() {
        val loginMethod = withContext(ioDispatcher) {
            // A null reCAPTCHA token is sent as an empty string.
            authSection.getAuthConfirmationMethod(buildPhoneNumber(), recaptchaWrapper.getToken().orEmpty())
        }
        navigateByLoginMethod(loginMethod)
    }

    // Blocked accounts stop here. Their AuthMe is placed in state and no profile is loaded.
    // RegistrationRequired skips the profile step and goes straight to handleAuthMe.
    private suspend fun handleWhoMe(authMe: AuthMe) {
        when (authMe) {
            is AuthMe.Authorised -> {
                if (authMe.isBlocked) {
                    updateState { it.copy(progress = false, dialogState = ScreenState.DialogState.ProceedToFinishRegistrationDialog(authMe)) }
                    return
                }
                // The profile is loaded first, and its status is then worked out from it. Both
                // calls run on the IO dispatcher, one after the other.
                val profileInfo = withContext(ioDispatcher) { retrieveProfileInfoUseCase.execute() }
                val profileStatus = withContext(ioDispatcher) { getProfileStatusUseCase.execute(profileInfo) }
                onDriverProfileLoaded(profileStatus, authMe, profileInfo.phone)
            }

            is AuthMe.Redirect -> {
                if (authMe.isBlocked) {
                    updateState { it.copy(progress = false, dialogState = ScreenState.DialogState.ProceedToFinishRegistrationDialog(authMe)) }
                    return
                }
                val courierProfileInfo = withContext(ioDispatcher) { retrieveCourierProfileInfoUseCase.execute() }
                val courierProfileStatus = withContext(ioDispatcher) {
                    getCourierProfileStatusUseCase.mapProfileInfo(courierProfileInfo)
                }
                onCourierProfileLoaded(courierProfileStatus, authMe, courierProfileInfo.phone)
            }

            is AuthMe.RegistrationRequired -> handleAuthMe(authMe)

            else -> Unit
        }
    }

    // The driver's or courier's session is set up on the IO dispatcher before any navigation, so
    // the next screen starts with it loaded. A failure here is handled like any other login error.
    private suspend fun handleAuthMe(authMe: AuthMe) {
        // For RegistrationRequired, neither login use case runs and the block returns Unit. That
        // still counts as success, so handleAuthResult sends the user to service-type selection.
        updateState { it.copy(progress = true) }
        runCatching {
            withContext(ioDispatcher) {
                if (authMe is AuthMe.Authorised) loginUseCase.execute() else if (authMe is AuthMe.Redirect) courierLoginUseCase.execute()
            }
        }.onSuccess {
            updateState { it.copy(progress = false) }
            handleAuthResult(authMe)
        }.onFailure { error ->
            updateState { it.copy(progress = false) }
            processLoginError(error)
        }
    }

    // Clearing the flag stops later resumes from rechecking the full-screen-intent permission.
    private fun onFullScreenIntentDialogDismissed() {
        isPasskeyCreationPending = false
        updateState { it.copy(dialogState = null) }
    }

    private fun onActivityResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && isPasskeyCreationPending) {
            offerEffect(Navigation.CheckFullScreenIntentPermission)
        }
    }

    // Below API 34, or once the permission is granted, login starts. A denial shows the alert if
    // the user has already been to settings, and the first dialog otherwise.
    private fun onFullScreenIntentPermissionResult(isGranted: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !isGranted) {
            if (isPasskeyCreationPending) {
                updateState { it.copy(dialogState = ScreenState.DialogState.FullScreenIntentPermissionAlert) }
            } else {
                updateState { it.copy(dialogState = ScreenState.DialogState.FullScreenIntentPermissionDialog) }
            }
        } else {
            startLogin()
        }
    }

    // Called by the view with the foreground location result. A denial shows a dialog and leaves
    // the chain where it is.
    fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            onLocationPermissionGranted()
        } else {
            updateState { it.copy(dialogState = ScreenState.DialogState.LocationPermissionNotGranted) }
        }
    }

    // Whether or not the overlay is now allowed, the chain goes on to the full-screen-intent check
    // or login. The floating button flag is stored only when it is allowed.
    @RequiresApi(Build.VERSION_CODES.M)
    fun onOverlayPermissionChecked() {
        if (drawOverlaysPermissionsUseCase.canDrawOverlays()) {
            evrivelAnalyticsSection.logInfo("activation_floating_button")
            viewModelScope.launch {
                localDataProvider.setFloatingButtonActivated(true)
            }
        }
        checkFullScreenIntentPermissionOrLogin()
    }

    fun onCountryCodeChanged(newCountryCodeIso: String) {
        // An iso that is not in the formatter's country list is ignored, leaving both the country
        // and the button state unchanged.
        countryCodeLoader.countries.find { it.iso == newCountryCodeIso }?.let { country ->
            trackCountryCodeSelect()

            selectedCountry = country
            updateState { state -> state.copy(countryCode = country.dialCode) }
            // Revalidates the number with the new dial code, because the same local digits may be
            // valid under one country and not another.
            updateState { state -> state.copy(isNextButtonEnabled = PhoneFormatter.isValidPhone(buildPhoneNumber())) }
        }
    }

    // A denial shows the reason dialog. Its shown event goes on through
    // onPermissionsDialogContinue.
    fun onBackgroundLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            onLocationPermissionGranted()
        } else {
            updateState { it.copy(dialogState = ScreenState.DialogState.CollectLocationReasonDialog) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The cancellation reaches the job's completion handler as a CancellationException, so no
        // error dialog is shown.
        passkeyJob?.cancel()
    }

    private fun onNextClicked() {
        // Only asks for location. Every later step of the login waits for the results that come
        // back from the view.
        offerEffect(Navigation.RequestLocationPermission)
    }

    // Permissions are saved only when every check passes. Otherwise nothing changes and no dialog
    // is shown.
    private fun onPermissionsResult(
        isLocationPermissionGranted: Boolean,
        isFullScreenIntentPermissionGranted: Boolean
    ) {
        viewModelScope.launch {
            if (arePermissionsGranted(isLocationPermissionGranted, isFullScreenIntentPermissionGranted)) {
                savePermissionsGranted()
            }
        }
    }

    // The phone is saved before the branch, so it is stored even for the agreement and
    // account-deletion paths. Result types not listed here stop after the save.
    private fun onDriverProfileLoaded(
        profileStatus: AccountDeletionResult,
        authMe: AuthMe.Authorised,
        phone: String
    ) {
        viewModelScope.launch {
            saveLoginPhoneNumber(phone)
            when (profileStatus) {
                is AccountDeletionResult.AgreementResult -> handleProfileStatus(profileStatus, authMe)
                is AccountDeletionResult.AccountDeletingTicket -> navigateToAccountDeletion(profileStatus)
                else -> Unit
            }
        }
    }

    // Also resets the progress, so closing any of these dialogs hides the spinner.
    private fun clearErrorState() {
        updateState { state ->
            state.copy(
                progress = false,
                dialogState = null
            )
        }
    }

    // The checks short-circuit: the notification status is read only when both flags are true, and
    // the overlay checks run only after that.
    private suspend fun arePermissionsGranted(
        locationPermissionGranted: Boolean,
        fullScreenIntentPermissionGranted: Boolean
    ): Boolean {
        if (locationPermissionGranted && fullScreenIntentPermissionGranted && isNotificationPermissionGranted()) {
            return checkRequiredPermissions()
        }
        return false
    }

    // Both calls run in one IO block. getOrThrow makes a failed passkey auth skip whoMe and go to
    // handlePasskeySignInError, while the AuthMe from whoMe goes on to handleWhoMe.
    private fun startPasskeyFlow(credentials: String) {
        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    passkeyAuthUseCase.execute(credentials).getOrThrow()
                    whoMeUseCase.execute(null, null)
                }
            }.onSuccess { authMe ->
                handleWhoMe(authMe)
            }.onFailure { error ->
                handlePasskeySignInError(error)
            }
        }
    }

    // On success, the permissions are saved before the full-screen-intent check or login. If any
    // check fails, the overlay dialog is shown instead.
    private fun requestRequiredPermissions() {
        viewModelScope.launch {
            if (checkRequiredPermissions()) {
                savePermissionsGranted()
                checkFullScreenIntentPermissionOrLogin()
            } else {
                updateState { it.copy(dialogState = ScreenState.DialogState.DrawOverlayPermissionDialog) }
            }
        }
    }

    // Plain concatenation with no separator. For example, countryCode "380" and phoneNumber
    // "671234567" give "380671234567".
    private fun buildPhoneNumber() = screenState.value.countryCode + screenState.value.phoneNumber

    // Passes only the ticket id on to the deletion status screen.
    private fun navigateToAccountDeletion(profileStatus: AccountDeletionResult.AccountDeletingTicket) {
        offerEffect(Navigation.NavigateToDeleteAccountStatusActivity(profileStatus.accountDeletingTicketId))
    }

    private fun onCourierProfileLoaded(
        courierProfileStatus: CourierProfileStatus,
        authMe: AuthMe.Redirect,
        phone: String
    ) {
        // Saves the phone before handleAuthMe, so it is stored even if the courier session setup
        // then fails.
        viewModelScope.launch {
            saveLoginPhoneNumber(phone)
            handleAuthMe(authMe)
        }
    }

    // Called by the view after the native notification prompt is granted, and continues at
    // checkPermissionsOrLogin.
    fun onNotificationPermissionGranted() {
        checkPermissionsOrLogin()
    }

    // Called by the view after the native notification prompt is denied, and shows the
    // disabled-notifications dialog.
    fun onNotificationPermissionDenied() {
        updateState { it.copy(dialogState = ScreenState.DialogState.NotificationsPermissionDialog) }
    }

}
