/*
 * Drives the fast-login screen: when a view attaches, it loads the stored auth tokens and the last
 * user login, and then lets the user log in with those tokens or log out. Nearly every constructor
 * dependency is passed straight to BaseLoginPresenter; this class keeps only the token, the IO
 * dispatcher, the tracking service and the debug flag. Tokens loaded in onTakeView are read later
 * by navigateToLogin, which either runs the token login under a progress indicator or logs out.
 * Every logout goes through clearProfileDataAndLogout, which clears data and unsubscribes from
 * push before routing.
 */
package fastlogin

import app.R
import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import app.clear.ClearData
import app.courier.usecase.ProfileInfoMapper
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import app.driver2.DriverApi
import app.driver2.BrarotroProvider
import app.errors.ConnectionException
import app.errors.JoinException
import app.errors.NetworkUnavailableException
import app.errors.NoticeException
import app.errors.ServerException
import app.logging2.Logger2
import app.navigation3.BaseLoginPresenter
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.settings.SettingsStore
import app.sound.SoundStopper
import app.usecase2.GetProfileStatusUseCase
import app.usecase2.RetrieveProfileInfoUseCase
import courier.login.CourierLoginUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.CheckNotificationPermissionUseCase
import permissions.PermissionChecker
import overlay.DrawOverlaysPermissionsUseCase
import phone2.PhoneNumberFormatter
import push.UnsubscribePushUseCase
import app.auth.AccessToken
import usecases.CheckPhoneUseCase
import usecases.LoginFailureAnalytics
import usecases.LoginUseCase2
import usecases.WhoMeUseCase

class FastLoginPresenter(
    mainDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    stopSoundsUseCase: SoundStopper,
    firebaseAnalyticsSection: DriverApi.DeviceTokenApi,
    notificationPermissionsUseCase: PermissionChecker,
    drawOverlaysPermissionsUseCase: DrawOverlaysPermissionsUseCase,
    localDataProvider: SettingsStore,
    brarotroProvider: BrarotroProvider,
    countryCodeLoader: PhoneNumberFormatter,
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
    private val profileInfoSection: DriverApi.ProfileApi,
    private val authSection: DriverApi.PasskeyAuthApi,
    private val clearDataUseCase: ClearData,
    private val unsubscribeFromPushUseCase: UnsubscribePushUseCase,
    isInDebugMode: Boolean,
    private val trackLoginErrorUseCase: LoginFailureAnalytics,
    shouldShowCreatePasskeyScreenUseCase: ShouldShowCreatePasskeyScreenUseCase,
) : BaseLoginPresenter<FastLoginView, FastLoginNavigator>(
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

    // Set only by the first coroutine in onTakeView, so it stays null until authSection.getToken
    // returns; navigateToLogin called before then treats the tokens as absent.
    private var tokens: AccessToken? = null
    // These three are kept as fields because the matching constructor parameters are not
    // properties and would otherwise only reach the base class.
    private val ioDispatcher: CoroutineDispatcher = ioDispatcher
    private val analyticsSection: TrackingService = evrivelAnalyticsSection
    private val isDebugMode: Boolean = isInDebugMode

    // Only switching the toggle on starts fast login; switching it off does nothing.
    fun onFastLoginToggled(enabled: Boolean) {
        if (enabled) {
            onFastLoginClick()
        }
    }
    // Logs the click and hands control to the view's location-permission check; the login itself
    // is not started here.
    fun onFastLoginClick() {
        analyticsSection.logInfo("fast_login_click")
        view.checkLocationPermissions()
    }

    // Passing true returns the user to this fast-login screen after clearing, unlike the
    // missing-token and JoinException paths, which go to the full login screen.
    fun onLogoutClick() {
        analyticsSection.logInfo("log_out_click")
        clearProfileDataAndLogout(navigateToFastLogin = true)
    }

    // Silently ignored outside debug mode.
    fun showDebugMenu() {
        if (isDebugMode) {
            router.openDebugScreen()
        }
    }

    override fun onTakeView(view: FastLoginView) {
        super.onTakeView(view)
        // Both coroutines run independently on the presenter scope, and neither runs if scope is
        // null. Both tokens must be non-empty; otherwise profile data is cleared and the user goes
        // to the full login screen.
        scope?.launch {
            val newTokens = authSection.getToken()
            tokens = newTokens
            if (newTokens.accessToken.isNotEmpty() && newTokens.refreshToken.isNotEmpty()) {
                analyticsSection.logInfo("fast_login_screen_shown")
            } else {
                analyticsSection.logInfo("TokensAbsent")
                clearProfileDataAndLogout(navigateToFastLogin = false)
            }
        }
        // An empty last-login string leaves the profile info unshown.
        scope?.launch {
            val message = profileInfoSection.getLastUserLogin()
            if (message.isNotEmpty()) {
                view.showProfileInfo(message)
            }
        }
        if(isDebugMode) {
            view.showDebugInfo()
        }
    }

    // Hides any progress indicator left by a pending login or logout once the base class has
    // detached the view.
    override fun detachView(view: FastLoginView) {
        super.detachView(view)
        view.hideProgress()
    }

    override fun isEnabled(): Boolean {
        return false
    }

    // Every failure is first reported to analytics, and then its type picks the reaction.
    // NoticeException and ServerException share one server-error message, JoinException shows
    // nothing but logs out to the full login screen, and any other type is logged verbosely and
    // gets a generic retry message.
    override fun handleLoginError(throwable: Throwable, source: String?, details: String?) {
        trackLoginErrorUseCase.logLoginFailure(throwable)
        when (throwable) {
            is ConnectionException -> {
                view.showMessage(R.string.title_error, R.string.msg_no_connection_error)
            }
            is NoticeException, is ServerException -> {
                view.showMessage(R.string.title_error, R.string.msg_server_error)
            }
            is NetworkUnavailableException -> {
                view.showNoNetworkDialog()
            }
            is JoinException -> {
                clearProfileDataAndLogout(false)
            }
            else -> {
                Logger2.logVerbose(FastLoginPresenter::class.java.name + " handleLoginError exception: $throwable, message: ${throwable.message}")
                view.showMessage(R.string.title_error, R.string.pls_try_again)
            }
        }
    }

    override fun navigateToLogin() {
        // Uses the same rule as onTakeView: a null token object, an empty access token or an empty
        // refresh token all count as missing, so access "abc" with an empty refresh token still
        // logs out.
        if (tokens == null || tokens?.accessToken?.isEmpty() == true || tokens?.refreshToken?.isEmpty() == true) {
            analyticsSection.logInfo("TokensAbsent")
            clearProfileDataAndLogout(false)
        } else {
            proceedLoginWithToken()
        }
    }

    // Runs only through runIfNetworkAvailable. Progress is shown before the launch; a failure from
    // callProceedAfterPermissions hides it and goes to the error handler, while on success it is
    // not hidden here.
    private fun proceedLoginWithToken() {
        runIfNetworkAvailable {
            view.showProgress()
            scope?.launch {
                runCatching {
                   callProceedAfterPermissions()
                }.onFailure { throwable ->
                    view.hideProgress()
                    handleLoginError(throwable)
                }
            }
        }
    }

    private fun navigateByFlag(navigateToFastLogin: Boolean) {
        if (navigateToFastLogin) {
            router.showFastLoginScreen()
        } else {
            router.showLoginScreen()
        }
    }

    // Profile data is cleared first; the push unsubscribe then runs on the IO dispatcher, and
    // runCatching swallows its failure.
    private fun clearProfileDataAndLogout(navigateToFastLogin: Boolean) {
        scope?.launch {
            clearDataUseCase.clearProfileData()
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) {
                    unsubscribeFromPushUseCase.unsubscribe()
                }
            }
        }?.invokeOnCompletion {
            // This handler runs when the job ends normally, with an exception or by cancellation,
            // so progress is hidden and navigation happens even if clearProfileData throws. If
            // scope is null, nothing is cleared and no navigation occurs.
            view.hideProgress()
            navigateByFlag(navigateToFastLogin)
        }
    }
}
