/*
 * Drives the login screen on top of BaseLoginPresenter. It holds the chosen dial-code country and
 * turns the typed login into a full international number. Server calls run on ioDispatcher inside
 * the base scope while the view shows progress. A phone login asks for a confirmation method and
 * then opens the code screen; a password login stores the login and password, and navigateToLogin
 * logs in and continues in whoMe. Every failure goes through handleLoginError. The view may be
 * gone when a call ends, so the later steps reach it through view?.
 */
package ft

import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import app.courier.usecase.ProfileInfoMapper
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import app.driver2.DriverApi
import app.driver2.ScreenView
import app.errors.AccountNotExistsException
import app.errors.ConnectionException
import app.errors.ConnectionTimeoutException
import app.errors.NetworkUnavailableException
import app.errors.WrongCodeException
import app.logging2.Logger2
import app.navigation3.BaseLoginPresenter
import app.phone2.PhoneFormatter
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.settings.SettingsStore
import app.sound.SoundStopper
import app.usecase.country.GetPhoneCountryByDeviceDataOrDefaultUseCase
import app.usecase2.GetProfileStatusUseCase
import app.usecase2.RetrieveProfileInfoUseCase
import auth.AuthMe
import courier.login.CourierLoginUseCase
import errors.BlockedLoginException
import errors.NoConnectionException
import errors.NoUuidException
import errors.UncompletedRegistrationException
import format.removePhoneFormatting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.CheckNotificationPermissionUseCase
import permissions.PermissionChecker
import overlay.DrawOverlaysPermissionsUseCase
import phone2.PhoneCountry
import phone2.PhoneNumberFormatter
import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import services.AnalyticsSections
import usecases.CheckPhoneUseCase
import usecases.LoginFailureAnalytics
import usecases.LoginUseCase
import usecases.LoginUseCase2
import usecases.PhoneLoginUseCase
import usecases.WhoMeUseCase

/**
 * Login by phone number (a one-time code follows) or by login and password, with the country of
 * the dial code picked by the device or by the user.
 */
class LoginPresenter(
    mainDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    private val ioDispatcher: CoroutineDispatcher,
    stopSoundsUseCase: SoundStopper,
    private val evrivelAnalyticsSection: TrackingService,
    firebaseAnalyticsSection: AnalyticsSections.DeviceTokenApi,
    notificationPermissionsUseCase: PermissionChecker,
    drawOverlaysPermissionsUseCase: DrawOverlaysPermissionsUseCase,
    localDataProvider: SettingsStore,
    brarotroProvider: ScreenView,
    private val countryCodeLoader: PhoneNumberFormatter,
    whoMeUseCase: WhoMeUseCase,
    retrieveProfileInfoUseCase: RetrieveProfileInfoUseCase,
    retrieveCourierProfileInfoUseCase: RetrieveCourierProfileInfoUseCase,
    getProfileStatusUseCase: GetProfileStatusUseCase,
    getCourierProfileStatusUseCase: ProfileInfoMapper,
    loginUseCase: LoginUseCase2,
    courierLoginUseCase: CourierLoginUseCase,
    saveLoginPhoneNumberUseCase: CheckPhoneUseCase,
    checkNotificationPermissionUseCase: CheckNotificationPermissionUseCase,
    shouldShowCreatePasskeyScreenUseCase: ShouldShowCreatePasskeyScreenUseCase,
    private val authSection: DriverApi.PasskeyAuthApi,
    private val authUseCase: LoginUseCase,
    private val getRegistrationTicketUrlUseCase: PhoneLoginUseCase,
    private val recaptchaWrapper: RecaptchaWrapper,
    private val trackLoginErrorUseCase: LoginFailureAnalytics,
    private val isInDebugMode: Boolean,
    private val getPhoneCountryByDeviceDataOrDefaultUseCase: GetPhoneCountryByDeviceDataOrDefaultUseCase,
) : BaseLoginPresenter<LoginView, LoginNavigation>(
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
    shouldShowCreatePasskeyScreenUseCase,
) {

    // Null until onTakeView, selectCountry or setPhoneNumber sets it; readers fall back to
    // countryCodeLoader.defaultCountry.
    private var country: PhoneCountry? = null

    // The login as typed (Smart Lock knows it so) and its password, kept for the login that
    // navigateToLogin starts and for the registration ticket.
    private var login: String? = null
    private var password: String? = null

    // When a country is already set, country?.let(::showCountry) yields a non-null Unit, so the
    // device lookup is launched only while country is null. Inside the coroutine, country ?: it
    // reads the field again after the lookup.
    override fun onTakeView(view: LoginView) {
        super.onTakeView(view)
        // The device's country where the service serves it, else Ukraine; one set meanwhile (a number passed in) stays.
        country?.let(::showCountry) ?: scope?.launch { getPhoneCountryByDeviceDataOrDefaultUseCase.execute().let { showCountry(country ?: it) } }
        // onDebugMenuClicked checks isInDebugMode again, so the menu opens only under the flag,
        // whatever button is clicked.
        if (isInDebugMode) view.showDebugButton()
    }

    fun selectCountry(iso: String) {
        // Matching ignores case, so "ua" and "UA" pick the same country; an iso with no match
        // leaves the current country as it is.
        countryCodeLoader.countries.firstOrNull { it.iso.equals(iso, ignoreCase = true) }?.let(::showCountry)
    }

    fun onDialCodeClicked() {
        // Passes the current iso so the picker can mark it; with none chosen yet, the default
        // country's iso is sent.
        router.openCountryPicker((country ?: countryCodeLoader.defaultCountry).iso)
    }

    /** A full number such as "+380 50 123 45 67" sets its country, and the field gets the rest. */
    fun setPhoneNumber(phoneNumber: String) {
        val digits = phoneNumber.removePhoneFormatting()
        // A country is taken only when the trimmed text starts with a plus, PhoneFormatter finds a
        // code, and some country has that dialCode; otherwise the text goes to the field unchanged
        // and the country stays.
        val phoneCountry = PhoneFormatter.getCountryCode(digits)
            ?.takeIf { phoneNumber.trim().startsWith("+") }
            ?.let { code -> countryCodeLoader.countries.firstOrNull { it.dialCode == code } }
        if (phoneCountry == null) {
            view.showPhone(phoneNumber)
        } else {
            showCountry(phoneCountry)
            // removePrefix strips the dial code from the front of the digits, and leaves them
            // whole if they do not start with it.
            view.showPhone(digits.removePrefix(phoneCountry.dialCode))
        }
    }

    fun onResolutionError(exception: Exception) {
        // The failure is only logged; the screen keeps its state and shows nothing.
        Logger2.logError(exception, "Smart Lock resolution failed")
    }

    fun onDebugMenuClicked() {
        if (isInDebugMode) router.openDebugMenu()
    }

    /** Asks the server to confirm the number by a one-time code, then opens the code screen. */
    fun onPhoneLoginClicked(dialCode: String, login: String) {
        // The number is built before it is checked, so a login typed with its own plus ignores
        // dialCode.
        val phone = fullPhoneNumber(login, dialCode)
        if (!PhoneFormatter.isValidPhone(phone)) {
            view.showLoginError()
            return
        }
        // For "+380501234567", if PhoneFormatter gives 380, countryCode is "+380" and the code
        // screen gets "+380" and "501234567".
        val countryCode = "+${PhoneFormatter.getCountryCode(phone)}"
        evrivelAnalyticsSection.trackEventWithParams("login_click", mapOf("phone_number" to phone))
        runIfNetworkAvailable {
            view.showProgress()
            scope?.launch {
                runCatching {
                    withContext(ioDispatcher) {
                        // An empty token is sent when the recaptcha wrapper gives none.
                        authSection.getAuthConfirmationMethod(phone, recaptchaWrapper.getToken().orEmpty())
                    }
                }.onSuccess {
                    // The request's result is not read; any success opens the code screen.
                    router.openPhoneVerification(countryCode, phone.removePrefix(countryCode))
                }.onFailure {
                    // The third parameter takes the default from the base declaration.
                    handleLoginError(it, phone)
                }
            }?.invokeOnCompletion { view?.hideProgress() }
        }
    }

    fun onPasswordLoginClicked(login: String, password: String) {
        // A blank login or an empty password is refused before anything is stored; a password of
        // only spaces passes.
        if (login.isBlank() || password.isEmpty()) {
            view.showLoginError()
            return
        }
        // Stored first, because navigateToLogin reads them back from the fields, and the Smart
        // Lock and registration paths use them later.
        this.login = login
        this.password = password
        navigateToLogin()
    }

    override fun navigateToLogin() {
        // Returns silently when no login or no password is stored yet.
        val phone = fullPhoneNumber() ?: return
        val password = password ?: return
        runIfNetworkAvailable {
            view.showProgress()
            scope?.launch {
                // whoMe goes on to the profile and the next screen; any failure of the two is
                // shown as a login error.
                runCatching {
                    withContext(ioDispatcher) { authUseCase.login(phone, password) }
                    whoMe(phone, password)
                }.onFailure {
                    // Progress is hidden here only on failure; with no invokeOnCompletion, a
                    // success leaves it as it is.
                    view?.hideProgress()
                    handleLoginError(it, phone)
                }
            }
        }
    }

    override fun onUnfinishedRegistration(authMe: AuthMe) {
        super.onUnfinishedRegistration(authMe)
        // When no login is stored, fullPhoneNumber() is null and openRegistration returns at once.
        openRegistration(fullPhoneNumber())
    }

    override fun handleLoginError(exception: Throwable, phone: String?, name: String?) {
        // A login cut short by leaving the screen has no one to show its error to.
        if (view == null) return
        // Every error that reaches a live view is tracked before it is shown.
        trackLoginErrorUseCase.logLoginFailure(exception)
        when (exception) {
            is ConnectionException, is NoConnectionException, is ConnectionTimeoutException -> view.showSignalError()
            is NetworkUnavailableException -> view.showNoNetworkDialog()
            is BlockedLoginException -> router.openSupport()
            is NoUuidException, is UncompletedRegistrationException -> openRegistration(phone ?: fullPhoneNumber())
            is AccountNotExistsException, is WrongCodeException -> {
                // Saved credentials that the server refuses are taken out of Smart Lock.
                val login = login
                val password = password
                // Both are set only by a password login, so a refused phone login deletes nothing.
                if (login != null && password != null) view.deleteCredentials(login, password)
                view.showLoginError()
            }
            else -> {
                // Unlisted errors are logged with the presenter's class name and the message, then
                // shown as a login error.
                Logger2.logVerbose("${LoginPresenter::class.java.name} handleLoginError exception: $exception, message: ${exception.message}")
                view.showLoginError()
            }
        }
    }

    private fun showCountry(phoneCountry: PhoneCountry) {
        // The field is set even when the view is gone, so the next onTakeView shows this country.
        country = phoneCountry
        view?.showDialCode(phoneCountry.dialCode)
    }

    /** The login field holds either a full number with its plus or the number after the dial code. */
    private fun fullPhoneNumber(login: String, dialCode: String): String {
        val digits = login.removePhoneFormatting()
        // For login "50 123 45 67" and dialCode "+380", the result is "+380" followed by the
        // digits removePhoneFormatting leaves. For a login starting with "+", the result is "+"
        // and its own digits, and dialCode is ignored.
        return if (login.trim().startsWith("+")) "+$digits" else dialCode + digits
    }

    private fun fullPhoneNumber(): String? =
        login?.let { fullPhoneNumber(it, "+${(country ?: countryCodeLoader.defaultCountry).dialCode}") }

    /** The registration is finished on the web page of a ticket made for the number. */
    private fun openRegistration(phone: String?) {
        // With no number there is no ticket, and nothing is shown.
        phone ?: return
        view.showProgress()
        scope?.launch {
            runCatching {
                // A phone login stores no password, so an empty one is sent in that case.
                withContext(ioDispatcher) { getRegistrationTicketUrlUseCase.loginByPhone(phone, password.orEmpty()) }
            }.onSuccess {
                // The ticket call returns the URL that the web page opens.
                router.openWebPage(it)
            }.onFailure {
                trackLoginErrorUseCase.logLoginFailure(it)
                view?.showLoginError()
            }
        }?.invokeOnCompletion { view?.hideProgress() }
    }
}
