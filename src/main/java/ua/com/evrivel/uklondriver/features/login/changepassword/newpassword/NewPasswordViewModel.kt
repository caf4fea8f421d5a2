/*
 * Drives the screen where a user sets a new password and is then signed in with it. Typing updates
 * one ViewState, which holds the field text, per-rule validation and the visible dialog, and a
 * throttled step derives the button state from it. Credentials must reach setCredentials before
 * onSubmit. Submit then sets the password on ioDispatcher, signs in again with the new password,
 * and branches on the AuthMe result into driver, courier or registration handling. Each branch
 * ends in a NavigationEvent emission or an error dialog.
 */
package ua.com.evrivel.uklondriver.features.login.changepassword.newpassword

import analytics.AnalyticsSections
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import auth.AuthMe
import base.BaseViewModel
import app.clear.ClearData
import courier.login.CourierLoginUseCase
import app.courier5.CourierProfileInfo
import app.courier5.Result2
import app.courier.usecase.ProfileInfoMapper
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import app.errors.CityException
import app.resource.throttleFirst
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.password.SetNewPasswordUseCase
import password.validation.DigitPasswordRule
import password.validation.LowercasePasswordRule
import password.validation.MinLengthPasswordRule
import password.validation.UppercasePasswordRule
import phone2.PhoneNumberFormatter
import app.whome.AccountDeletionResult
import app.whome.ProfileInfo
import app.whome.WhoMeInfo
import app.usecase2.GetProfileStatusUseCase
import app.usecase2.RetrieveProfileInfoUseCase
import app.platform.TrackingService
import ua.com.evrivel.uklondriver.App
import usecases.CheckPhoneUseCase
import usecases.LoginUseCase
import usecases.LoginUseCase2
import usecases.WhoMeUseCase

/**
 * Use-case calls on the sign-in chain run inside withContext(ioDispatcher). The phone save,
 * App.setLoggedIn and the analytics calls run on the view model scope's own context.
 */
class NewPasswordViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val updatePasswordUseCase: SetNewPasswordUseCase,
    private val authUseCase: LoginUseCase,
    private val whoMeUseCase: WhoMeUseCase,
    private val retrieveProfileInfoUseCase: RetrieveProfileInfoUseCase,
    private val retrieveCourierProfileInfoUseCase: RetrieveCourierProfileInfoUseCase,
    private val getProfileStatusUseCase: GetProfileStatusUseCase,
    private val getCourierProfileStatusUseCase: ProfileInfoMapper,
    private val countryCodeLoader: PhoneNumberFormatter,
    private val saveLoginPhoneNumberUseCase: CheckPhoneUseCase,
    private val loginUseCase: LoginUseCase2,
    private val courierLoginUseCase: CourierLoginUseCase,
    private val clearDataUseCase: ClearData,
    private val evrivelAnalyticsSection: TrackingService,
    private val firebaseAnalyticsSection: AnalyticsSections.DeviceTokenApi,
) : BaseViewModel() {

    /**
     * Starts as GONE, so the button stays hidden until scheduleButtonStateUpdate finds every rule
     * VALID.
     */
    private val buttonState = MutableStateFlow(ButtonState.GONE)
    val buttonStateFlow: StateFlow<ButtonState> = buttonState

    /**
     * Has no replay or buffer, so an event emitted with no collector is lost. With collectors
     * present, emit suspends until each one has taken the event, which keeps consecutive emits in
     * order.
     */
    private val navigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationEventsFlow: SharedFlow<NavigationEvent> = navigationEvents

    /**
     * Filled only by setCredentials; if either is still null, onSubmit returns without doing
     * anything.
     */
    private var login: String? = null
    private var password: String? = null

    /**
     * mapOf keeps insertion order, so validationInfo lists the rules as MIN_LENGTH, capital,
     * small, digit. This property must stay declared above viewState, whose initializer already
     * calls buildPasswordValidation.
     */
    private val passwordRules = mapOf(
        PasswordRule.MIN_LENGTH to MinLengthPasswordRule,
        PasswordRule.ONE_CAPITAL_LETTER to UppercasePasswordRule,
        PasswordRule.ONE_SMALL_LETTER to LowercasePasswordRule,
        PasswordRule.ONE_DIGIT to DigitPasswordRule,
    )

    /**
     * Built from an empty password, so all four validation entries start as DEFAULT and no rule
     * shows as failed before typing.
     */
    private val viewState = MutableStateFlow(
        ViewState(
            newPassword = "",
            newPasswordConfirm = "",
            confirmPasswordErrorRes = null,
            validationInfo = buildPasswordValidation(""),
            isPasswordVisible = false,
            dialogState = null
        )
    )

    val viewStateFlow: StateFlow<ViewState> = viewState

    /**
     * GONE means some rule is not VALID, CHECK_MARK means every rule is VALID and both fields
     * match, and STANDARD means valid but not matching.
     */
    enum class ButtonState {
        GONE,
        STANDARD,
        CHECK_MARK,
    }

    /** UI actions for the password fields. */
    fun onNewPasswordChanged(newPassword: String) {
        // Every edit re-runs all four rules on the whole new text and clears any confirmation
        // error.
        viewState.update { current ->
            current.copy(
                newPassword = newPassword,
                confirmPasswordErrorRes = null,
                validationInfo = buildPasswordValidation(newPassword),
            )
        }
        // Runs after the update, so the throttled block reads the state that already holds this
        // edit.
        scheduleButtonStateUpdate()
    }

    fun onNewPasswordConfirmChanged(newPasswordConfirm: String) {
        // Only the match check depends on this field, so validationInfo is left unchanged.
        viewState.update { current ->
            current.copy(
                newPasswordConfirm = newPasswordConfirm,
                confirmPasswordErrorRes = null,
            )
        }
        scheduleButtonStateUpdate()
    }

    fun togglePasswordVisibility() {
        viewState.update { current ->
            val nextVisibility = !current.isPasswordVisible

            current.copy(isPasswordVisible = nextVisibility)
        }
    }

    /** Dialog actions: confirm triggers navigation to login; close just dismisses the dialog. */
    fun showBackActionDialog() {
        // The dialog is resolved either by dismissDialog or by onConfirmBackAction, which also
        // clears the dialog before leaving.
        viewState.update { current ->
            current.copy(dialogState = ViewState.DialogState.BackActionDialog)
        }
    }

    fun dismissDialog() {
        viewState.update { current -> current.copy(dialogState = null) }
    }

    /** Submit action: changes the password using the stored credentials. */
    fun onSubmit() {
        // A missing login or password ends submission silently, with no dialog or analytics event.
        val savedLogin = login ?: return
        val savedPassword = password ?: return
        // Read once here, so edits made while the request runs do not change what is sent or used
        // to sign in.
        val newPassword = viewStateFlow.value.newPassword
        // Written inside the coroutine and read by the completion handler once the whole chain has
        // finished.
        var isPasswordChanged = false

        viewModelScope.launch {
            // runCatching absorbs failures, so the completion throwable below is non-null only if
            // the job is cancelled. A handled error is reported as false.
            runCatching {
                withContext(ioDispatcher) {
                    // The stored login and old password identify the account, and the third
                    // argument is the replacement.
                    updatePasswordUseCase.setNewPassword(savedLogin, savedPassword, newPassword)
                }
            }.onSuccess {
                // Set before signIn, so the event reports true even if the later sign-in fails.
                // signIn handles its own errors, so the job still completes normally.
                isPasswordChanged = true
                signIn(phoneNumber = savedLogin, password = newPassword)
            }.onFailure { throwable -> handleError(throwable) }
        }.invokeOnCompletion { throwable ->
            trackPasswordChangeSuccess(isRelogin = throwable == null && isPasswordChanged)
        }
    }

    private fun scheduleButtonStateUpdate() {
        // The block reads viewState.value when it runs instead of taking arguments, so a delayed
        // run still sees the latest fields.
        throttleFirst(viewModelScope) {
            val state = viewState.value
            // An empty password gives DEFAULT for every rule, which is not VALID, so the button is
            // GONE.
            val isPasswordValid = state.validationInfo.all {
                it.validationState == PasswordValidationInfo.ValidationState.VALID
            }
            // For example, with every rule VALID and an empty confirmation this gives STANDARD,
            // and typing the same text into the confirmation gives CHECK_MARK.
            buttonState.value = when {
                !isPasswordValid -> ButtonState.GONE
                state.newPassword == state.newPasswordConfirm -> ButtonState.CHECK_MARK
                else -> ButtonState.STANDARD
            }
        }
    }

    /**
     * Authenticates with the new password, and only on success continues into the WhoMe lookup and
     * routing in login.
     */
    private suspend fun signIn(
        phoneNumber: String,
        password: String,
    ) {
        runCatching {
            withContext(ioDispatcher) { authUseCase.login(phoneNumber, password) }
        }.onSuccess {
            login(phoneNumber, password)
        }.onFailure { throwable -> handleError(throwable) }
    }

    /**
     * The "password_change" value is true only when setNewPassword succeeded and the coroutine was
     * not cancelled.
     */
    private fun trackPasswordChangeSuccess(isRelogin: Boolean) {
        evrivelAnalyticsSection.trackEventWithParams(
            "forgot_password_success_change_button",
            mapOf("password_change" to isRelogin)
        )
    }

    /**
     * Any exception thrown anywhere in processLogin, including its profile fetches and navigation
     * emits, ends up as an error dialog.
     */
    private suspend fun login(phoneNumber: String, newPassword: String) {
        runCatching { processLogin(phoneNumber, newPassword) }
            .onFailure { throwable -> handleError(throwable) }
    }

    /**
     * Asks whoMeUseCase who the user is and routes on the answer. Authorised uses the driver
     * profile use cases, Redirect uses the courier ones, and RegistrationRequired skips profile
     * loading.
     */
    private suspend fun processLogin(phoneNumber: String, newPassword: String) {
        val loginResult = withContext(ioDispatcher) {
            whoMeUseCase.execute(phoneNumber, newPassword)
        }

        when (loginResult) {
            is AuthMe.Authorised -> when {
                // A blocked account gets the general error dialog, and no profile is fetched and
                // nothing is navigated.
                loginResult.isBlocked -> {
                    viewState.update { current ->
                        current.copy(dialogState = ViewState.DialogState.GeneralErrorDialog)
                    }

                    return
                }

                else -> {
                    // The two calls run one after the other because the status is computed from
                    // the fetched profile.
                    val profileInfo = withContext(ioDispatcher) {
                        retrieveProfileInfoUseCase.execute()
                    }

                    val profileStatus = withContext(ioDispatcher) {
                        getProfileStatusUseCase.execute(profileInfo)
                    }

                    return handleProfileResult(profileInfo, profileStatus, loginResult)
                }
            }

            is AuthMe.Redirect -> {
                when {
                    loginResult.isBlocked -> {
                        viewState.update { current ->
                            current.copy(dialogState = ViewState.DialogState.GeneralErrorDialog)
                        }

                        return
                    }

                    else -> {
                        val profileInfo = withContext(ioDispatcher) {
                            retrieveCourierProfileInfoUseCase.execute()
                        }

                        val profileStatus = withContext(ioDispatcher) {
                            getCourierProfileStatusUseCase.mapProfileInfo(profileInfo)
                        }

                        return handleCourierProfile(profileInfo, profileStatus, loginResult)
                    }
                }
            }

            is AuthMe.RegistrationRequired -> {
                // No profile is fetched here. handleAuthorisation runs no login use case for this
                // type and goes straight to navigation.
                return handleAuthorisation(loginResult)
            }

            else -> {
                // Any other AuthMe result ends the flow with no dialog and no navigation, and the
                // button keeps its current state.
                return
            }
        }
    }

    private suspend fun handleProfileResult(
        profileInfo: ProfileInfo,
        profileStatus: AccountDeletionResult,
        loginResult: AuthMe.Authorised,
    ) {
        // Results other than these two subtypes end the flow silently.
        when (profileStatus) {
            is AccountDeletionResult.AgreementResult -> {
                handleProfileStatusDetails(profileInfo, profileStatus, loginResult)
            }

            is AccountDeletionResult.AccountDeletingTicket -> {
                handleProfileStatus(profileStatus)
            }

            else -> {}
        }
    }

    private suspend fun handleProfileStatusDetails(
        profileInfo: ProfileInfo,
        profileStatus: AccountDeletionResult.AgreementResult,
        loginResult: AuthMe,
    ) {
        // Launched as a separate coroutine, so the phone save runs alongside the navigation below
        // instead of before it.
        viewModelScope.launch {
            // Launched separately, so a failure while saving the phone escapes this chain's
            // runCatching and shows no dialog.
            saveLoginPhoneNumber(profileInfo.phone)
        }

        when (profileStatus) {
            is AccountDeletionResult.AgreementResult.Success -> {
                // Only a successful agreement result continues to the sign-in finish. The other
                // known outcomes navigate to a status screen instead.
                handleAuthorisation(loginResult)
            }

            is AccountDeletionResult.AgreementResult.DriverWithoutFleet -> {
                navigationEvents.emit(NavigationEvent.NavigateToAuthorisationStatus)
            }

            is AccountDeletionResult.AgreementResult.DriverAgreementNotAccepted -> {
                navigationEvents.emit(
                    NavigationEvent.NavigateToDriverAgreement(
                        profileStatus.agreementRegionId
                    )
                )
            }

            else -> {}
        }
    }

    private suspend fun handleProfileStatus(
        profileStatus: AccountDeletionResult.AccountDeletingTicket,
    ) {
        // Saving the phone runs separately, so the navigation event can go out before it
        // finishes.
        viewModelScope.launch {
            saveLoginPhoneNumber(profileStatus.phone)
        }

        // The ticket id is passed along so the next screen can show that deletion request.
        navigationEvents.emit(
            NavigationEvent.NavigateToDeleteAccountStatus(
                profileStatus.accountDeletingTicketId,
            )
        )
    }

    private suspend fun handleCourierProfile(
        profileInfo: CourierProfileInfo,
        profileStatus: Result2,
        loginResult: AuthMe.Redirect,
    ) {
        // Only an Outcome result is acted on; anything else ends the courier flow silently.
        when (profileStatus) {
            is Result2.Outcome -> handleCourierProfileStatus(
                profileInfo,
                profileStatus,
                loginResult
            )

            else -> {}
        }
    }

    private suspend fun handleCourierProfileStatus(
        profileInfo: CourierProfileInfo,
        profileStatus: Result2.Outcome,
        loginResult: AuthMe,
    ) {
        // This is the same concurrent phone save as on the driver path.
        viewModelScope.launch {
            saveLoginPhoneNumber(profileInfo.phone)
        }

        // Only Outcome.Success signs the courier in; other outcomes neither navigate nor show a
        // dialog.
        when (profileStatus) {
            is Result2.Outcome.Success -> {
                handleAuthorisation(loginResult)
            }

            else -> {}
        }
    }

    /**
     * Success here only means neither use case threw. Their return values are ignored, and
     * navigation follows in handleAuthResult.
     */
    private suspend fun handleAuthorisation(loginResult: AuthMe) {
        runCatching {
            withContext(ioDispatcher) {
                // Authorised and Redirect load the driver or courier setup. RegistrationRequired
                // passes straight to handleAuthResult, and a failure here prevents any navigation.
                if (loginResult is AuthMe.Authorised) {
                    loginUseCase.execute()
                } else if (loginResult is AuthMe.Redirect) {
                    courierLoginUseCase.execute()
                }
            }
        }.onSuccess {
            handleAuthResult(loginResult)
        }.onFailure { throwable ->
            handleError(throwable)
        }
    }

    private suspend fun handleAuthResult(loginResult: AuthMe) {
        // Hidden before any navigation, including the registration route, so the button cannot be
        // tapped again on the way out.
        buttonState.value = ButtonState.GONE

        when (loginResult) {
            is AuthMe.Authorised -> {
                // Marked as logged in only for Authorised and Redirect. RegistrationRequired
                // leaves the flag untouched.
                App.setLoggedIn(true)
                trackSignInSuccess()
                navigationEvents.emit(
                    NavigationEvent.NavigateToMain(
                        loginResult.login, loginResult.password
                    )
                )
                // Emitted after the main-screen event. Because emit suspends until collectors take
                // each event, collectors see them in this order.
                navigationEvents.emit(NavigationEvent.StartNetworkService)
            }

            is AuthMe.Redirect -> {
                App.setLoggedIn(true)
                trackSignInSuccess()
                navigationEvents.emit(
                    NavigationEvent.NavigateToCourierMain(
                        loginResult.login, loginResult.password
                    )
                )
                navigationEvents.emit(NavigationEvent.StartNetworkService)
            }

            is AuthMe.RegistrationRequired -> {
                navigationEvents.emit(
                    NavigationEvent.NavigateToSelectServiceType(
                        loginResult.info,
                        loginResult.login,
                        loginResult.password
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Records the same sign-in success in both trackers, once as an "api_auth" event and once as
     * an info log.
     */
    private fun trackSignInSuccess() {
        firebaseAnalyticsSection.logEventWithProperties("api_auth", hashMapOf("value" to "success"))
        evrivelAnalyticsSection.logInfo("driver_sign_in")
    }

    /**
     * This one handler serves setNewPassword, sign-in and the routing chain, so a CityException
     * from any of them shows CurrentPasswordErrorDialog, which is logged as choosing the current
     * password.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is CityException) {
            evrivelAnalyticsSection.logInfo("forgot_password_changing_to_the_current_alert")
            viewState.update { current ->
                current.copy(dialogState = ViewState.DialogState.CurrentPasswordErrorDialog)
            }
        } else {
            viewState.update { current ->
                current.copy(dialogState = ViewState.DialogState.GeneralErrorDialog)
            }
        }
    }

    /**
     * Must be called before onSubmit. Calling it again overwrites both values, and nulls are
     * stored as given.
     */
    fun setCredentials(login: String?, password: String?) {
        this.login = login
        this.password = password
    }

    /**
     * Each toString override names the target Activity, so logs show the destination and not only
     * the class name.
     */
    sealed class NavigationEvent {
        data object NavigateToLogin : NavigationEvent() {
            override fun toString() = "NavigateToLoginActivity"
        }

        data class NavigateToSelectServiceType(
            val info: WhoMeInfo,
            val login: String?,
            val password: String?
        ) : NavigationEvent() {
            override fun toString() =
                "NavigateToSelectServiceTypeActivity(info=$info, login=$login, password=$password)"
        }

        data object StartNetworkService : NavigationEvent()

        /**
         * Carries agreementRegionId from the driver's profile status.
         */
        data class NavigateToDriverAgreement(val regionId: Int) : NavigationEvent()

        data object NavigateToAuthorisationStatus : NavigationEvent() {
            override fun toString() = "NavigateToAuthorisationStatusActivity"
        }

        data class NavigateToDeleteAccountStatus(val ticketId: String) : NavigationEvent() {
            override fun toString() = "NavigateToDeleteAccountStatusActivity(ticketId=$ticketId)"
        }

        data class NavigateToMain(val login: String?, val password: String?) : NavigationEvent() {
            override fun toString() = "NavigateToMainActivity(login=$login, password=$password)"
        }

        data class NavigateToCourierMain(val login: String?, val password: String?) :
            NavigationEvent() {
            override fun toString() =
                "NavigateToCourierMainActivity(login=$login, password=$password)"
        }
    }

    /**
     * A null or empty phone is skipped. Otherwise the number is converted to E.164 form before
     * being handed to checkPhoneNumber.
     */
    private suspend fun saveLoginPhoneNumber(phoneText: String?) {
        if (!phoneText.isNullOrEmpty()) {
            val phoneNumber = countryCodeLoader.getE164FormattedNumber(phoneText)
            saveLoginPhoneNumberUseCase.checkPhoneNumber(phoneNumber)
        }
    }

    data class ViewState(
        val newPassword: String,
        val newPasswordConfirm: String,
        @StringRes val confirmPasswordErrorRes: Int?,
        val validationInfo: List<PasswordValidationInfo>,
        val isPasswordVisible: Boolean,
        val dialogState: DialogState?,

        ) {
        /**
         * A null dialogState means no dialog is shown; each of these objects selects one dialog.
         */
        sealed interface DialogState {
            data object BackActionDialog : DialogState
            data object GeneralErrorDialog : DialogState
            data object CurrentPasswordErrorDialog : DialogState
        }
    }

    data class PasswordValidationInfo(
        val type: PasswordRule,
        val validationState: ValidationState
    ) {
        /**
         * DEFAULT applies only to an empty password; any text is judged VALID or INVALID by its
         * rule.
         */
        enum class ValidationState {
            DEFAULT,
            VALID,
            INVALID
        }
    }

    enum class PasswordRule(private val priority: Int) {
        MIN_LENGTH(0),
        ONE_CAPITAL_LETTER(1),
        ONE_SMALL_LETTER(2),
        ONE_DIGIT(3)
    }

    /**
     * Produces one entry per rule, in the map's order. The empty check comes first, so the rule
     * objects never see an empty string.
     */
    private fun buildPasswordValidation(
        newPassword: String,
    ): List<PasswordValidationInfo> =
        passwordRules.map { (rule, rules) ->
            val validationState = when {
                newPassword.isEmpty() -> PasswordValidationInfo.ValidationState.DEFAULT
                rules.isValid(newPassword) -> PasswordValidationInfo.ValidationState.VALID
                else -> PasswordValidationInfo.ValidationState.INVALID
            }
            PasswordValidationInfo(type = rule, validationState = validationState)
        }

    /**
     * The dialog closes at once. NavigateToLogin is emitted only after clearProfileData has
     * returned on ioDispatcher, so the login screen opens with the profile data already cleared.
     */
    fun onConfirmBackAction() {
        viewState.update { current -> current.copy(dialogState = null) }
        viewModelScope.launch {
            withContext(ioDispatcher) {
                clearDataUseCase.clearProfileData()
            }
            navigationEvents.emit(NavigationEvent.NavigateToLogin)
        }
    }
}

/** The name that CreateNewPasswordActivity and its helpers give this view model. */
typealias CreateNewPasswordViewModel = NewPasswordViewModel
