/*
 * Runs the password step of phone login. The phone number is supplied first through
 * setPhoneNumber, and the password comes from onPasswordEntered. authenticate then logs in on the
 * I/O dispatcher and hands off to whoMe. Failures from login, whoMe and the password-reset call
 * are mapped by handleLoginError to messages, dialogs, the unfinished-registration view or a
 * router label. The registration-completion flow resolves a ticket URL and sends its failures to
 * handleException, which shows a generic error. All coroutine work starts from the inherited
 * scope, so nothing runs when that scope is null.
 */
package app.contract

import auth.AuthMe
import analytics.AnalyticsSections.DeviceTokenApi
import analytics.BrarotroProvider
import usecases.CheckPhoneUseCase
import usecases.LoginFailureAnalytics
import usecases.LoginUseCase
import usecases.LoginUseCase2
import usecases.PhoneLoginUseCase
import usecases.WhoMeUseCase
import app.clear.ClearData
import app.courier.usecase.ProfileInfoMapper
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import courier.login.CourierLoginUseCase
import errors.BlockedLoginException
import app.errors.ConnectionTimeoutException
import errors.ForbiddenException
import errors.InvalidLoginException
import errors.NoConnectionException
import errors.NoShowLoginException
import errors.NoUuidException
import app.errors.RegistrationIncompleteException
import errors.WrongLoginException
import app.errors.AccountNotExistsException
import app.errors.WrongCodeException
import app.phone2.PhoneFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2
import app.navigation3.BaseLoginPresenter
import notifications.CheckNotificationPermissionUseCase
import permissions.PermissionChecker
import overlay.DrawOverlaysPermissionsUseCase
import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import phone2.PhoneNumberFormatter
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.usecase2.GetProfileStatusUseCase
import app.usecase2.RetrieveProfileInfoUseCase
import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import app.password.ResetPasswordRecaptchaUseCase
import app.settings.SettingsStore
import app.sound.SoundStopper

class PasswordPresenter(
    mainDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    stopSoundsUseCase: SoundStopper,
    notificationPermissionsUseCase: PermissionChecker,
    drawOverlaysPermissionsUseCase: DrawOverlaysPermissionsUseCase,
    localDataProvider: SettingsStore,
    brarotroProvider: BrarotroProvider,
    whoMeUseCase: WhoMeUseCase,
    retrieveProfileInfoUseCase: RetrieveProfileInfoUseCase,
    retrieveCourierProfileInfoUseCase: RetrieveCourierProfileInfoUseCase,
    getProfileStatusUseCase: GetProfileStatusUseCase,
    getCourierProfileStatusUseCase: ProfileInfoMapper,
    loginUseCase: LoginUseCase2,
    courierLoginUseCase: CourierLoginUseCase,
    saveLoginPhoneNumberUseCase: CheckPhoneUseCase,
    checkNotificationPermissionUseCase: CheckNotificationPermissionUseCase,
    ioDispatcher: CoroutineDispatcher,
    evrivelAnalyticsSection: TrackingService,
    firebaseAnalyticsSection: DeviceTokenApi,
    countryCodeLoader: PhoneNumberFormatter,
    authUseCase: LoginUseCase,
    clearDataUseCase: ClearData,
    getRegistrationTicketUrlUseCase: PhoneLoginUseCase,
    resetPasswordUseCase: ResetPasswordRecaptchaUseCase,
    recaptchaWrapper: RecaptchaWrapper,
    trackLoginErrorUseCase: LoginFailureAnalytics,
    isInDebugMode: Boolean,
    shouldShowCreatePasskeyScreenUseCase: ShouldShowCreatePasskeyScreenUseCase,
) : BaseLoginPresenter<PresenterView, ScreenView>(
    mainDispatcher,
    isNetworkAvailable,
    ioDispatcher,
    stopSoundsUseCase,
    evrivelAnalyticsSection,
    firebaseAnalyticsSection,
    notificationPermissionsUseCase,
    drawOverlaysPermissionsUseCase,
    localDataProvider,
    brarotroProvider,
    countryCodeLoader,
    whoMeUseCase,
    retrieveProfileInfoUseCase,
    retrieveCourierProfileInfoUseCase,
    getProfileStatusUseCase,
    getCourierProfileStatusUseCase,
    loginUseCase,
    courierLoginUseCase,
    saveLoginPhoneNumberUseCase,
    checkNotificationPermissionUseCase,
    shouldShowCreatePasskeyScreenUseCase
) {

    // lateinit, so it must be set by setPhoneNumber before any tracking, reset or login call reads
    // it; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var phoneNumber: String
    // Assigned only from onPasswordEntered with non-empty text; navigateToLogin checks
    // isInitialized, so a login attempt before any password is typed does nothing.
    private lateinit var password: String

    // These constructor parameters are not declared as properties, so the ones this class uses
    // itself are kept here as private fields.
    private val ioDispatcher = ioDispatcher
    private val analytics = evrivelAnalyticsSection
    private val firebaseAnalytics = firebaseAnalyticsSection
    private val authUseCase = authUseCase
    private val clearDataUseCase = clearDataUseCase
    private val registrationTicketUrlUseCase = getRegistrationTicketUrlUseCase
    private val resetPasswordUseCase = resetPasswordUseCase
    private val recaptchaWrapper = recaptchaWrapper
    private val trackLoginErrorUseCase = trackLoginErrorUseCase
    private val debugMode = isInDebugMode

    // A null number closes the screen through the router instead of being stored; a non-null
    // number is kept and shown formatted in a snackbar.
    fun setPhoneNumber(phoneNumber: String?) {
        phoneNumber?.let {
            this.phoneNumber = it
            view.showSnack(PhoneFormatter.formatPhone(it))
        } ?: run {
            router.close()
        }
    }

    override fun onUnfinishedRegistration(authMe: AuthMe) {
        view.showDetails(authMe)
    }

    override fun onViewAttached(view: PresenterView) {
        super.onViewAttached(view)
        view.hideProgress()
    }

    override fun onTakeView(view: PresenterView) {
        super.onTakeView(view)
        if (debugMode) {
            view.showDebugMode()
        }
    }

    // Only hides the router's loading state, and only when debugMode is true; otherwise it has no
    // effect.
    fun showPasskeyScreenIfNeeded() {
        if (debugMode) {
            router.hideLoading()
        }
    }

    // Tracks "continue" on the popup, then uses authMe.redirectUrl if present, else asks
    // loginByPhone, with null phone or password replaced by empty strings. A null result becomes
    // RegistrationIncompleteException, and any thrown error also goes to handleException, so the
    // user always sees the generic login error here. invokeOnCompletion hides progress on success,
    // failure or cancellation.
    fun onFinishRegistrationConfirmed(authMe: AuthMe) {
        trackUncompletedRegistrationPopup(true)
        scope?.launch {
            view.showProgress()
            runCatching {
                authMe.redirectUrl
                    ?: registrationTicketUrlUseCase.loginByPhone(
                        authMe.phone.orEmpty(),
                        authMe.password.orEmpty()
                    )
            }.onSuccess {
                if (it != null) router.openRegistrationTicket(it)
                else handleException(RegistrationIncompleteException())
            }
            .onFailure { handleException(it) }
        }?.invokeOnCompletion { view.hideProgress() }
    }

    // The reset code is requested on the I/O dispatcher with the recaptcha token, or an empty
    // string if there is none. On success the router label is set with false. A WrongCodeException
    // reaching handleLoginError later sets the label with true instead.
    fun onForgotPasswordClick() {
        trackForgotPasswordClick()
        scope?.launch {
            view.showProgress()
            val sendPasswordReset = runCatching {
                withContext(ioDispatcher) {
                    resetPasswordUseCase.sendResetCode(
                        phoneNumber,
                        recaptchaWrapper.getToken().orEmpty()
                    )
                }
            }
            sendPasswordReset.onSuccess {
                router.setLabel(phoneNumber, false)
            }
            sendPasswordReset.onFailure { handleLoginError(it) }
        }?.invokeOnCompletion { view.hideProgress() }
    }

    // The click is tracked before the empty check, so empty submissions are tracked too;
    // phoneNumber must already be set because tracking reads it.
    fun onPasswordEntered(password: String) {
        trackLoginClick()
        if (password.isNotEmpty()) {
            this.password = password
            navigateToLogin()
        } else {
            view.showMessageById(R.string.enter_password)
        }
    }

    // Guarded so an override call from the base class before a password exists does not touch the
    // uninitialized field.
    override fun navigateToLogin() {
        if (::password.isInitialized) {
            authenticate(phoneNumber, password)
        }
    }

    // The phoneNumber parameter shadows the field. NoUuidException uses the parameter values,
    // which may be null, while WrongCodeException uses the field. Branches are checked in
    // order and the first match wins.
    override fun handleLoginError(throwable: Throwable, phoneNumber: String?, password: String?) {
        // Every failure is logged before it is mapped, including ones that only reach the else
        // branch.
        trackLoginErrorUseCase.logLoginFailure(throwable)
        when (throwable) {
            is InvalidLoginException -> {
                view.showMessage(R.string.error, R.string.invalid_login)
            }
            is WrongLoginException, is BlockedLoginException -> {
                view.showMessage(R.string.error, R.string.wrong_login)
            }
            is NoConnectionException -> {
                view.showNoNetworkDialog()
            }
            is ConnectionTimeoutException -> {
                view.showConnectionTimeoutError()
            }
            is ForbiddenException -> {
                // A forbidden response clears stored profile data and asks the view to retry.
                handleResourceNotFound()
            }
            is NoUuidException -> {
                onUnfinishedRegistration(AuthMe.Authorised(phoneNumber, password))
            }
            is AccountNotExistsException -> {
                view.showMessage(R.string.error, R.string.unknownNumberMessage)
            }
            is NoShowLoginException -> {
                view.showMessage(R.string.error, R.string.error_no_show)
            }
            is WrongCodeException -> {
                router.setLabel(this.phoneNumber, true)
            }
            else -> {
                // Unmatched types are logged verbosely with the class name and exception message,
                // then shown as the generic login error.
                Logger2.logVerbose("${PasswordPresenter::class.java.name} handleLoginError exception: $throwable, message: ${throwable.message}")
                showLoginError()
            }
        }
    }

    private fun showLoginError() {
        view.showMessage(R.string.error, R.string.login_error)
    }

    // FIRST_SIGN_IN is logged on every call, even when no network is available, because it runs
    // before runIfNetworkAvailable. On success progress stays visible while handleWhoMe runs; this
    // method hides it only on failure.
    private fun authenticate(phoneNumber: String, password: String) {
        firebaseAnalytics.logEvent("FIRST_SIGN_IN")
        runIfNetworkAvailable {
            scope?.launch {
                view.showProgress()
                runCatching {
                    withContext(ioDispatcher) {
                        authUseCase.login(phoneNumber, password)
                    }
                }.onSuccess {
                    handleWhoMe(phoneNumber, password)
                }.onFailure {
                    view.hideProgress()
                    handleLoginError(it, phoneNumber, password)
                }
            }
        }
    }

    // The clear runs in a launched coroutine, and view.retry is called right after the launch
    // without waiting for the clear to finish.
    private fun handleResourceNotFound() {
        scope?.launch {
            clearDataUseCase.clearProfileData()
        }
        view.retry()
    }

    // Unlike handleLoginError, this does not branch on the exception type; every error is logged
    // and shown as the generic login error.
    private fun handleException(throwable: Throwable) {
        trackLoginErrorUseCase.logLoginFailure(throwable)
        showLoginError()
    }

    // Any throwable from whoMe is caught here, progress is hidden, and the error goes through the
    // same mapping as login failures with the same credentials. A NoUuidException from whoMe
    // therefore opens the unfinished-registration view.
    private suspend fun handleWhoMe(phoneNumber: String, password: String) {
        try {
            whoMe(phoneNumber, password)
        } catch (e: Throwable) {
            view.hideProgress()
            handleLoginError(e, phoneNumber, password)
        }
    }

    private fun trackLoginClick() {
        // The raw phone number is sent as an event parameter.
        analytics.trackEventWithParams("login_click", mapOf("phone_number" to phoneNumber))
    }

    private fun trackForgotPasswordClick() {
        analytics.trackEventWithParams(
            "forgot_password_button",
            mapOf("phone_number" to phoneNumber)
        )
    }

    // Records the popup being left with button_name "exit"; onFinishRegistrationConfirmed records
    // "continue" through the same helper.
    fun trackRegistrationPopupExit() {
        trackUncompletedRegistrationPopup(false)
    }

    private fun trackUncompletedRegistrationPopup(clickContinue: Boolean) {
        analytics.trackEventWithParams(
            "uncompleted_registration_popup",
            mapOf("button_name" to if (clickContinue) "continue" else "exit")
        )
    }

}
