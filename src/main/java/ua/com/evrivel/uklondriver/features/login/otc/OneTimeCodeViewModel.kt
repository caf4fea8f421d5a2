/*
 * Runs the one-time-code login screen as an MVI view model. It checks a code that is typed or read
 * from an SMS with the server, then looks up the account and sends the user to the next screen
 * through effects. startWithPhone stores the number first. After that, each digit-only entry of
 * four or more characters is verified after a 500 ms throttle. A successful check then passes
 * through the whoMe lookup, the driver or courier profile status, the login call, and finally
 * passkey or main-screen navigation. Failures on that path end in handleLoginError, which turns
 * the exception type into an error string in the state. A sixty-second resend cooldown, kept per
 * phone number in the shared CountdownState, drives the countdown text and whether resending is
 * enabled.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import androidx.lifecycle.viewModelScope
import auth.AuthMe
import app.clear.ClearData
import app.common.CountdownState
import app.common.StringUtils
import courier.login.CourierLoginUseCase
import app.courier5.CourierProfileInfo
import app.courier5.Result2
import app.courier.usecase.ProfileInfoMapper
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import app.domain.ConfirmationMethod
import errors.AccountLockedException
import errors.CodeRequestException
import app.errors.HeaderException
import errors.IgnoredLoginException
import app.errors.WrongCodeException
import app.errors.JobException
import app.errors.JurisdictionException
import app.errors.KitException
import app.errors.NoticeException
import app.errors.ServerErrorException
import app.errors.SubCodeException
import errors.UnfinishedRegistrationException
import extensions.ifNotEmpty
import extensions.millisToSecondsLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2
import app.login.AuthScreen
import app.mvi.MviViewModel
import driver.navigation.LoginType
import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import phone2.PhoneNumberFormatter
import app.platform.TimeProvider
import app.platform.TrackingService
import app.whome.AccountDeletionResult
import app.whome.ProfileInfo
import app.usecase2.GetProfileStatusUseCase
import app.usecase2.RetrieveProfileInfoUseCase
import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import app.resource.throttleLast
import sections.Sections
import timer.CountDownController
import timer.SimpleCountdownTimer
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.R
import usecases.CheckPhoneUseCase
import usecases.LoginFailureAnalytics
import usecases.LoginUseCase2
import usecases.PhoneLoginUseCase
import usecases.WhoMeUseCase
import java.util.Locale

/**
 * Implements CountDownReceiver so the resend timer started in restartResendTimer reports back
 * through onTick and onFinish. Every state change after the initial one goes through updateState.
 */
class OneTimeCodeViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val authSection: Sections.PasskeyAuthApi,
    private val whoMeUseCase: WhoMeUseCase,
    private val recaptchaWrapper: RecaptchaWrapper,
    private val saveLoginPhoneNumberUseCase: CheckPhoneUseCase,
    private val retrieveProfileInfoUseCase: RetrieveProfileInfoUseCase,
    private val getProfileStatusUseCase: GetProfileStatusUseCase,
    private val countryCodeLoader: PhoneNumberFormatter,
    private val loginUseCase: LoginUseCase2,
    private val courierLoginUseCase: CourierLoginUseCase,
    private val clearDataUseCase: ClearData,
    private val retrieveCourierProfileInfoUseCase: RetrieveCourierProfileInfoUseCase,
    private val getCourierProfileStatusUseCase: ProfileInfoMapper,
    private val getRegistrationTicketUrlUseCase: PhoneLoginUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val firebaseAnalyticsSection: Sections.DeviceTokenApi,
    private val timeProvider: TimeProvider,
    private val trackLoginErrorUseCase: LoginFailureAnalytics,
    private val shouldShowCreatePasskeyScreenUseCase: ShouldShowCreatePasskeyScreenUseCase
) : MviViewModel<OneTimeCodeState, OneTimeCodeEvent, OneTimeCodeEffect>(
    OneTimeCodeState(false),
), CountDownController.CountDownReceiver {

    /**
     * Set only by startWithPhone. Requests, analytics events and the cooldown check all read it,
     * so any event that reaches them before startWithPhone has run fails with an
     * uninitialized-property error.
     */
    private lateinit var phoneNumber: String
    /**
     * Decides in checkVerificationAndLogin whether a password account is sent to create a new
     * password instead of logging in.
     */
    private lateinit var launchingActivity: AuthScreen
    /**
     * Holds the latest verification. Starting a new one cancels it, so only the most recent code
     * can carry on to login.
     */
    private var verifyJob: Job? = null
    /**
     * The pending throttled verification from typing. It is cancelled when the code changes again
     * or the user verifies explicitly.
     */
    private var codeDebounceJob: Job? = null
    /**
     * Ticks once a second into onTick and ends in onFinish. restartResendTimer stops it before
     * each new start, so two countdowns never update the state at once.
     */
    private var resendTimer = SimpleCountdownTimer()
    /**
     * Set once a new code is requested here and never reset. It makes the too-many-requests event
     * report the otc screen instead of the phone-number screen.
     */
    private var resendRequested = false

    init {
        // Starts with the view model and runs for the life of viewModelScope, watching every state
        // for the finished countdown.
        subscribeTooManyRequestEvents()
    }

    override fun onCleared() {
        super.onCleared()
        verifyJob?.cancel()
        codeDebounceJob?.cancel()
        // Stopping the timer keeps its callbacks from updating the state after the view model is
        // cleared.
        resendTimer.stop()
    }

    override fun onEvent(event: OneTimeCodeEvent) {
        // The base class handles each event before it is dispatched below.
        super.handleEvent(event)
        when (event) {
            is OneTimeCodeEvent.CodeChanged -> onCodeChanged(event.code)

            OneTimeCodeEvent.RequestCode -> requestVerificationCode()

            OneTimeCodeEvent.VerifyEnteredCode -> verifyEnteredCode()

            OneTimeCodeEvent.GoBack -> handleGoBack()

            OneTimeCodeEvent.Cancel -> emitCancelEvent()

            OneTimeCodeEvent.BackPressed -> emitBackEvent()

            OneTimeCodeEvent.ResendClicked -> handleResendEvent()
        }
    }

    private fun handleResendEvent() {
        // Clears any notice before asking the screen to start a resend.
        emitBackEvent()
        offerEffect(OneTimeCodeEffect.ResendCodeRequested)
    }

    fun startWithPhone(
        phoneArg: String?,
        codeIsAutoFilled: Boolean,
        launchedFrom: AuthScreen
    ) {
        // When ifNotEmpty yields null the screen is closed. Otherwise the number and launch screen
        // are stored before the timer starts, because the cooldown is keyed on phoneNumber.
        phoneArg.ifNotEmpty { phone ->
            phoneNumber = phone
            launchingActivity = launchedFrom
            restartResendTimer()
            // The auto-fill flag is kept in the state's isTooManyRequests field.
            updateState {
                it.copy(
                    phoneNumber = phone,
                    isTooManyRequests = codeIsAutoFilled
                )
            }
        } ?: offerEffect(OneTimeCodeEffect.Close)
    }

    private fun subscribeTooManyRequestEvents() {
        viewModelScope.launch {
            // Calls trackTooManyRequests for each emitted state whose countdown text reads 0:00,
            // which is what formatCountdown produces for zero whole seconds.
            screenState
                .filter { it.info == "0:00" }
                .collect { trackTooManyRequests() }
        }
    }

    private fun requestVerificationCode() {
        resendRequested = true
        // For the same number within a minute of the last start, the cooldown continues where it
        // was rather than restarting at 60 seconds.
        restartResendTimer()
        trackSendCodeAgainTap()

        // Loading is cleared when the job completes, whether it succeeded, failed or was
        // cancelled.
        viewModelScope
            .launch {
                updateState { it.copy(isLoading = true) }
                // A failed request re-enables the resend button at once instead of waiting for the
                // cooldown to run out.
                runCatching {
                    withContext(ioDispatcher) {
                        // Asks the server again for the number's confirmation method. A null
                        // reCAPTCHA token is passed as an empty string.
                        authSection.getAuthConfirmationMethod(phoneNumber, recaptchaWrapper.getToken().orEmpty())
                    }
                }.onFailure { updateState { state -> state.copy(isEnableResendCode = true) } }
            }.invokeOnCompletion { updateState { state -> state.copy(isLoading = false) } }
    }

    private fun emitErrorEvent() {
        // Shows the generic network error, used for unrecognised login errors and failed
        // registration-ticket requests.
        updateState { it.copy(errorResource = R.string.unknown_network_error) }
    }

    private fun emitCancelEvent() {
        // Dismissing an error only clears errorResource. The inline error and the notice stay.
        updateState { it.copy(errorResource = null) }
    }

    private fun emitBackEvent() {
        // Clears the notice. Both the back-press and the resend events go through here.
        updateState { it.copy(noticeResource = null) }
    }

    private fun restartResendTimer() {
        resendTimer.stop()
        // Counts down from the remaining cooldown in steps of 1000 ms, calling onTick and onFinish
        // on this view model.
        resendTimer.start(this, getRemainingCooldownMillis(), 1000L)
    }

    // Continues a running one-minute cooldown for the same number, otherwise starts a new one.
    private fun getRemainingCooldownMillis(): Long =
        CountdownState.run {
            // Example: the cooldown started at 100000 for the same number and it is now 115000, so
            // 15000 ms have passed and 100000 + 60000 - 115000 = 45000 ms remain.
            if (params.phoneNumber == phoneNumber && timeProvider.getTimeMillis() - params.startedAt < 60000L) {
                params.startedAt + 60000L - timeProvider.getTimeMillis()
            } else {
                // A different number or an expired minute overwrites the shared params, so the
                // next call for this number continues this new cooldown.
                params = CountdownState.CountdownTimerParams(timeProvider.getTimeMillis(), phoneNumber)
                60000L
            }
        }

    /**
     * Example: 65000 ms is 65 seconds, shown as 1:05. Seconds are zero-padded to two digits with
     * Locale.US so the digits stay ASCII in any locale.
     */
    private fun formatCountdown(millisUntilFinished: Long): String =
        millisUntilFinished.millisToSecondsLong().let { totalSeconds ->
            String.format(Locale.US, "%02d", totalSeconds % 60).let { secondsStr ->
                "${totalSeconds / 60}:$secondsStr"
            }
        }

    private fun trackLoginResponse(errorSubCode: Int? = null) {
        // A null sub-code, as after a successful check, is sent as 0.
        evrivelAnalyticsSection.trackEventWithParams(
            "login_response",
            mapOf(
                "phone_number" to phoneNumber,
                "error_type_of_verification_code" to (errorSubCode ?: 0)
            )
        )
    }

    private fun trackGoBackTap() {
        evrivelAnalyticsSection.trackEventWithParams(
            "phone_number_go_back_button_tap",
            mapOf(
                "phone_number" to phoneNumber,
                "screen_name" to "otc"
            )
        )
    }

    private fun handleGoBack() {
        trackGoBackTap()
        offerEffect(OneTimeCodeEffect.Close)
    }

    private fun trackSendCodeAgainTap() {
        evrivelAnalyticsSection.trackEventWithParams(
            "forgot_password_send_code_again_button",
            mapOf("phone_number" to phoneNumber)
        )
    }

    private fun trackTooManyRequests() {
        // Reports the otc screen once a resend was requested here, otherwise the phone-number
        // screen.
        val screenName = if (resendRequested) "screen_name" to "otc" else "screen_name" to "phone_number"
        evrivelAnalyticsSection.trackEventWithParams(
            "too_many_requests_screen",
            mapOf(
                "phone_number" to phoneNumber,
                screenName
            )
        )
    }

    private fun trackSignInSuccess() {
        firebaseAnalyticsSection.logEventWithProperties("api_auth", hashMapOf("value" to "success"))
        evrivelAnalyticsSection.logInfo("driver_sign_in")
    }

    private fun onCodeChanged(code: String) {
        // Input with anything but digits is dropped, leaving the previous code in the state. An
        // empty string still passes and clears it.
        if (code.all { it.isDigit() } || code.isEmpty()) {
            updateState { it.copy(code = code) }
            scheduleCodeVerification(code)
        }
    }

    private fun scheduleCodeVerification(code: String) {
        // Four or more digits clear the old error and restart the 500 ms throttle, so fast typing
        // ends in one verification of the latest code. Shorter input only clears loading.
        if (code.length >= 4) {
            updateState { it.copy(error = null) }
            codeDebounceJob?.cancel()
            codeDebounceJob = throttleLast(viewModelScope, 500L) { verifyCodeAndLogin(code) }
        } else {
            updateState { it.copy(isLoading = false) }
        }
    }

    private fun verifyEnteredCode() {
        // Cancelling the pending throttle keeps the same code from being verified twice.
        codeDebounceJob?.cancel()
        // Uses the code held in the state, which is the last one that passed the digit filter.
        verifyCodeAndLogin(screenState.value.code)
    }

    private fun verifyCodeAndLogin(code: String) {
        // A new code cancels the verification still running for an older one.
        verifyJob?.cancel()
        verifyJob = viewModelScope.launch {
            updateState { it.copy(error = null) }

            runCatching {
                withContext(ioDispatcher) {
                    // The code is sent as the password of the auth call, and its failures are
                    // sorted out below.
                    authSection.verifyCode(phoneNumber, code, recaptchaWrapper.getToken())
                }
            }.onSuccess {
                // Loading is cleared only after the whole login chain in submitCode has finished.
                submitCode(code)
                updateState { state -> state.copy(isLoading = false) }
            }.onFailure { throwable ->
                if (throwable !is IgnoredLoginException && throwable !is CancellationException) {
                    // IgnoredLoginException and cancellation are passed over silently, leaving
                    // loading as it is. Every other failure is tracked and shown.
                    handleCodeError(throwable)
                    updateState { state -> state.copy(isLoading = false) }
                }
            }
        }
    }

    private fun handleCodeError(thr: Throwable) {
        // Only SubCodeException carries a sub-code for analytics. Other errors are tracked with 0.
        val errorSubCode = (thr as? SubCodeException)?.subCode
        trackLoginResponse(errorSubCode)
        handleLoginError(thr)
    }

    private suspend fun checkVerificationAndLogin(code: String) {
        // Looks up the account on the io dispatcher. Its login method and type pick the next step.
        val whoMe = withContext(ioDispatcher) { whoMeUseCase.execute(phoneNumber, null) }
        // The code leads to creating a new password only when the screen was opened from the
        // password flow and the account logs in with a password. The verified code is carried
        // along.
        val shouldNavigateToPassword =
            launchingActivity == AuthScreen.PASSWORD_ACTIVITY && whoMe.loginMethod == ConfirmationMethod.PASSWORD
        if (shouldNavigateToPassword) {
            offerEffect(OneTimeCodeEffect.NavigateToCreateNewPasswordActivity(phoneNumber, code))
        } else {
            handleWhoMe(whoMe)
        }
    }

    private suspend fun submitCode(code: String) {
        // The successful response is tracked before the account lookup, so it is recorded even if
        // the later steps fail.
        trackLoginResponse()
        checkCodeWhoMe(code)
    }

    private suspend fun checkCodeWhoMe(code: String) {
        runCatching { checkVerificationAndLogin(code) }
            .onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // Cancellation is rethrown above so the job stops. Any other failure clears
                // loading and messages before handleLoginError maps it.
                updateState { it.copy(isLoading = false, errorResource = null, noticeResource = null) }
                handleLoginError(throwable)
            }
    }

    private suspend fun handleWhoMe(whoMe: AuthMe) {
        // Authorised and Redirect accounts with an unfinished registration go to the registration
        // ticket. Otherwise their profile and its status pick the next screen.
        // RegistrationRequired skips the profile and goes on to the service choice.
        when (whoMe) {
            is AuthMe.Authorised -> {
                if (whoMe.hasUnfinishedRegistration) {
                    performLogin(whoMe)
                } else {
                    val profile = withContext(ioDispatcher) { retrieveProfileInfoUseCase.execute() }
                    // The status is derived from the profile just loaded, so these two calls must
                    // keep their order.
                    val status = withContext(ioDispatcher) { getProfileStatusUseCase.execute(profile) }
                    handleProfileStatus(profile, status, whoMe)
                }
            }

            is AuthMe.Redirect -> {
                if (whoMe.hasUnfinishedRegistration) {
                    performLogin(whoMe)
                } else {
                    val profile = withContext(ioDispatcher) { retrieveCourierProfileInfoUseCase.execute() }
                    val status = withContext(ioDispatcher) { getCourierProfileStatusUseCase.mapProfileInfo(profile) }
                    handleCourierProfile(profile, status, whoMe)
                }
            }

            is AuthMe.RegistrationRequired -> handleCompletedAuthorisation(whoMe)
        }
    }

    private suspend fun handleProfileStatus(
        profile: ProfileInfo,
        status: AccountDeletionResult,
        whoMe: AuthMe.Authorised
    ) {
        // A pending deletion ticket leads to the deletion-status screen. An agreement result
        // continues the login.
        when (status) {
            is AccountDeletionResult.AccountDeletingTicket -> handleAccountDeletingTicket(status)

            is AccountDeletionResult.AgreementResult -> handleRegistrationCompleted(profile, status, whoMe)
        }
    }

    private suspend fun handleRegistrationCompleted(
        profile: ProfileInfo,
        status: AccountDeletionResult.AgreementResult,
        whoMe: AuthMe
    ) {
        // Saving the phone runs in its own coroutine so navigation does not wait for it, and it is
        // not cancelled together with verifyJob.
        viewModelScope.launch { saveLoginPhone(profile.phone) }
        // Only Success logs in. A driver without a fleet sees the authorisation status, and an
        // unaccepted agreement is opened for its region.
        when (status) {
            is AccountDeletionResult.AgreementResult.DriverWithoutFleet -> offerEffect(OneTimeCodeEffect.NavigateToAuthorisationStatusActivity)
            is AccountDeletionResult.AgreementResult.DriverAgreementNotAccepted -> offerEffect(OneTimeCodeEffect.NavigateToDriverAgreement(status.agreementRegionId))
            is AccountDeletionResult.AgreementResult.Success -> handleCompletedAuthorisation(whoMe)
        }
    }

    private suspend fun saveLoginPhone(accountPhoneNumber: String?) {
        // A null or empty phone is skipped. Any other phone is put in E.164 form before it is
        // passed to checkPhoneNumber.
        if (!accountPhoneNumber.isNullOrEmpty()) {
            val formattedPhoneNumber = countryCodeLoader.getE164FormattedNumber(accountPhoneNumber)
            saveLoginPhoneNumberUseCase.checkPhoneNumber(formattedPhoneNumber)
        }
    }

    private suspend fun handleAccountDeletingTicket(status: AccountDeletionResult.AccountDeletingTicket) {
        viewModelScope.launch { saveLoginPhone(status.phone) }
        offerEffect(OneTimeCodeEffect.NavigateToDeleteAccountStatusActivity(status.accountDeletingTicketId))
    }

    private fun handleResourceNotFound() {
        viewModelScope.launch {
            // Profile data is cleared in the background while the not-found error is shown at
            // once.
            clearDataUseCase.clearProfileData()
        }
        updateState { it.copy(error = null, errorResource = R.string.not_found_error) }
    }

    private suspend fun handleCourierProfile(
        profile: CourierProfileInfo,
        status: Result2,
        whoMe: AuthMe.Redirect
    ) {
        // A courier status that is not an Outcome only clears the inline error and leaves the
        // screen as it is.
        if (status is Result2.Outcome) {
            handleCourierRegistrationCompleted(profile, status, whoMe)
        } else {
            updateState { it.copy(error = null) }
        }
    }

    private suspend fun handleCourierRegistrationCompleted(
        profile: CourierProfileInfo,
        status: Result2.Outcome,
        whoMe: AuthMe
    ) {
        viewModelScope.launch { saveLoginPhone(profile.phone) }
        // Any outcome other than Success clears the messages and stays on this screen.
        if (status is Result2.Outcome.Success) {
            handleCompletedAuthorisation(whoMe)
        } else {
            updateState { it.copy(error = null, errorResource = null) }
        }
    }

    private suspend fun handleCompletedAuthorisation(whoMe: AuthMe) {
        runCatching {
            withContext(ioDispatcher) {
                // RegistrationRequired makes no call here and goes straight to handleLoginSuccess,
                // which offers the choice of the service.
                if (whoMe is AuthMe.Authorised) {
                    loginUseCase.execute()
                } else if (whoMe is AuthMe.Redirect) {
                    courierLoginUseCase.execute()
                }
            }
        }.onSuccess {
            handleLoginSuccess(whoMe)
        }.onFailure {
            // Cancellation is rethrown so the job stops instead of showing a login error.
            if (it is CancellationException) throw it
            handleLoginError(it)
        }
    }

    private fun handleLoginSuccess(whoMe: AuthMe) {
        updateState { it.copy(isLoading = false) }
        when (whoMe) {
            is AuthMe.Authorised,
            is AuthMe.Redirect -> {
                // The logged-in flag and the sign-in events are set before the passkey check, so
                // they hold whichever screen follows.
                App.setLoggedIn(true)
                trackSignInSuccess()
                // The passkey check runs in a new coroutine of viewModelScope, outside verifyJob,
                // so a later verification does not cancel it.
                viewModelScope.launch {
                    val shouldCreatePasskey =
                        withContext(ioDispatcher) {
                            shouldShowCreatePasskeyScreenUseCase()
                        }
                    if (shouldCreatePasskey) {
                        handleCreatePasskeyNavigation(whoMe)
                    } else {
                        handleAuthResultNavigation(whoMe)
                    }
                }
            }

            is AuthMe.RegistrationRequired -> offerEffect(OneTimeCodeEffect.NavigateToSelectServiceTypeActivity(whoMe.whoMeInfo, whoMe.phone, whoMe.password))
        }
    }

    private fun handleCreatePasskeyNavigation(whoMe: AuthMe) {
        if (whoMe is AuthMe.Authorised) {
            // Each branch offers the navigation before Close, so the next screen is requested
            // before this one is closed.
            offerEffect(OneTimeCodeEffect.NavigateToPasskeyActivity(LoginType.LOGIN_DRIVER))
            offerEffect(OneTimeCodeEffect.Close)
        } else if (whoMe is AuthMe.Redirect) {
            offerEffect(OneTimeCodeEffect.NavigateToPasskeyActivity(LoginType.LOGIN_COURIER))
            offerEffect(OneTimeCodeEffect.Close)
        }
    }

    private fun handleAuthResultNavigation(whoMe: AuthMe) {
        if (whoMe is AuthMe.Authorised) {
            // The main screen gets the account's phone and token, and StartNetworkService is
            // offered along with it.
            offerEffect(OneTimeCodeEffect.NavigateToMainActivity(whoMe.phone, whoMe.token))
            offerEffect(OneTimeCodeEffect.StartNetworkService)
            offerEffect(OneTimeCodeEffect.Close)
        } else if (whoMe is AuthMe.Redirect) {
            offerEffect(OneTimeCodeEffect.NavigateToCourierMainActivity(whoMe.phone, whoMe.token))
            offerEffect(OneTimeCodeEffect.StartNetworkService)
            offerEffect(OneTimeCodeEffect.Close)
        }
    }

    private fun handleLoginError(thr: Throwable) {
        trackLoginErrorUseCase.logLoginFailure(thr)
        // Loading and earlier messages are cleared first, so only the message for this failure is
        // shown.
        updateState { it.copy(isLoading = false, errorResource = null, noticeResource = null) }

        when {
            thr is WrongCodeException -> {
                updateState { it.copy(errorResource = R.string.invalid_code_error) }
            }

            // Notice and server errors share one message, and jurisdiction, job and code-request
            // errors share another below.
            thr is NoticeException || thr is ServerErrorException -> {
                updateState { it.copy(errorResource = R.string.server_error) }
            }

            thr is AccountLockedException -> {
                updateState { it.copy(errorResource = R.string.account_locked_error) }
            }

            thr is JurisdictionException ||
                thr is JobException ||
                thr is CodeRequestException -> {
                updateState { it.copy(errorResource = R.string.code_request_error) }
            }

            thr is KitException -> {
                // A KitException clears the stored profile and shows the not-found error.
                handleResourceNotFound()
            }

            thr is UnfinishedRegistrationException -> {
                // An unfinished registration found at this stage goes to the registration ticket,
                // using an account built from the entered number alone.
                performLogin(AuthMe.Authorised(phoneNumber))
            }

            thr is HeaderException -> {
                updateState { it.copy(errorResource = R.string.login_error) }
            }

            else -> {
                // Unrecognised errors are logged verbosely and shown as the generic network error.
                Logger2.logVerbose(
                    "${OneTimeCodeViewModel::class.java.simpleName} " +
                        "handleLoginError exception: $thr, message: ${thr.message}"
                )
                emitErrorEvent()
            }
        }
    }

    private fun performLogin(whoMe: AuthMe) {
        viewModelScope.launch {
            runCatching {
                // The ticket URL is requested with the account's phone and password. A failure is
                // logged and shown as the generic error.
                withContext(ioDispatcher) { getRegistrationTicketUrlUseCase.loginByPhone(whoMe.phone, whoMe.password) }
            }.onSuccess { ticketUrl ->
                offerEffect(OneTimeCodeEffect.NavigateToRegistrationTicket(ticketUrl))
            }.onFailure {
                handleUnexpectedError(it)
            }
        }.invokeOnCompletion {
            // Loading is cleared however the job ends, including cancellation.
            updateState { state -> state.copy(isLoading = false) }
        }
    }

    private fun handleUnexpectedError(thr: Throwable) {
        trackLoginErrorUseCase.logLoginFailure(thr)
        emitErrorEvent()
    }

    fun onAutoFillCode(smsText: String?) {
        // The SMS text goes through the same digit filter and throttled verification as typed
        // input. Nothing happens when no word is extracted.
        StringUtils.extractWordAfterColon(smsText)?.also { onCodeChanged(it) }
    }

    override fun onTick(millisUntilFinished: Long) {
        updateState {
            // Each tick refreshes the m:ss text and keeps resending disabled until onFinish.
            it.copy(info = formatCountdown(millisUntilFinished), isEnableResendCode = false)
        }
    }

    override fun onFinish() {
        // Resending becomes possible once the cooldown has run out, or earlier after a failed code
        // request.
        updateState { it.copy(isEnableResendCode = true) }
    }

    companion object
}

/**
 * The code confirms the number: the server takes it as the password of the token request. The
 * reCAPTCHA token went with the request for the code already.
 */
private suspend fun Sections.PasskeyAuthApi.verifyCode(phoneNumber: String, code: String, recaptchaToken: String?) =
    auth(phoneNumber, code)
