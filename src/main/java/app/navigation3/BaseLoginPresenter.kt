/*
 * Drives a login screen through a chain of permission steps (notifications, drawing over other
 * apps, full-screen intents) and then through the who-am-I result, routing the user to driver or
 * courier destinations. The permission chain runs checkNotificationPermission,
 * requestNotificationPermission, resumeLoginFlow, requestOverlayPermission and
 * proceedAfterPermissions, and ends in the subclass's navigateToLogin or in a dialog; the view's
 * public callbacks re-enter that chain. whoMe fetches the auth result, profile info and profile
 * status on ioDispatcher, then branches through handleProfileStatus or handleCourierProfileStatus
 * into handleCompleteAuthorisation, whose success path marks the app logged in and routes. Three
 * private flags carry state between callbacks, and most work runs in coroutines launched on scope,
 * which are skipped entirely while scope is null.
 */
package app.navigation3

import android.os.Build
import androidx.annotation.RequiresApi
import auth.AuthMe
import app.courier5.CourierProfileInfo
import app.courier5.Result2
import courier.login.CourierLoginUseCase
import app.courier.usecase.ProfileInfoMapper
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import app.whome.AccountDeletionResult
import app.whome.ProfileInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2
import driver.navigation.LoginType
import notifications.CheckNotificationPermissionUseCase
import permissions.PermissionChecker
import overlay.DrawOverlaysPermissionsUseCase
import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import phone2.PhoneNumberFormatter
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.network.base.NetworkAwarePresenter
import app.usecase2.GetProfileStatusUseCase
import app.usecase2.RetrieveProfileInfoUseCase
import security.RootChecker
import services.AnalyticsSections
import app.driver2.ScreenView
import app.settings.SettingsStore
import app.sound.SoundStopper
import ua.com.evrivel.uklondriver.App
import usecases.CheckPhoneUseCase
import usecases.LoginUseCase2
import usecases.WhoMeUseCase

/**
 * Subclasses must supply navigateToLogin and handleLoginError, and may override isEnabled to stop
 * phone saving and onUnfinishedRegistration to react to half-finished sign-ups.
 */
abstract class BaseLoginPresenter<V : PermissionDialogView, R : MainNavigationView>(
    mainDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    private val ioDispatcher: CoroutineDispatcher,
    private val stopSoundsUseCase: SoundStopper,
    private val evrivelAnalyticsSection: TrackingService,
    private val firebaseAnalyticsSection: AnalyticsSections.DeviceTokenApi,
    private val notificationPermissionsUseCase: PermissionChecker,
    private val drawOverlaysPermissionsUseCase: DrawOverlaysPermissionsUseCase,
    private val localDataProvider: SettingsStore,
    private val brarotroProvider: ScreenView,
    private val countryCodeLoader: PhoneNumberFormatter,
    private val whoMeUseCase: WhoMeUseCase,
    private val retrieveProfileInfoUseCase: RetrieveProfileInfoUseCase,
    private val retrieveCourierProfileInfoUseCase: RetrieveCourierProfileInfoUseCase,
    private val getProfileStatusUseCase: GetProfileStatusUseCase,
    private val getCourierProfileStatusUseCase: ProfileInfoMapper,
    private val loginUseCase: LoginUseCase2,
    private val courierLoginUseCase: CourierLoginUseCase,
    private val saveLoginPhoneNumberUseCase: CheckPhoneUseCase,
    private val checkNotificationPermissionUseCase: CheckNotificationPermissionUseCase,
    private val shouldShowCreatePasskeyScreenUseCase: ShouldShowCreatePasskeyScreenUseCase,
) : NetworkAwarePresenter<V, R>(mainDispatcher, isNetworkAvailable) {

    /**
     * Set when the two-button notification dialog is shown, so that dialog appears at most once
     * per presenter instance.
     */
    private var permissionRequested = false
    /**
     * Set true when the overlay dialog has been shown or overlays are unavailable, not only on a
     * real grant; once true, resumeLoginFlow skips requestOverlayPermission.
     */
    private var overlayPermissionGranted = false
    /**
     * Set by onRetryRequested and cleared by clearRecheckFlag; onUnfinishedRegistrationTapped acts
     * only while it is true.
     */
    private var pendingRecheck = false

    open fun isEnabled(): Boolean = true

    /**
     * Runs after a positive overlay result: geofencing starts first, then the notification check
     * restarts the chain.
     */
    private fun resetBrarotroAndCheckNotifications() {
        brarotroProvider.startGeofencing()
        checkNotificationPermission()
    }

    /**
     * Null or empty numbers are skipped; otherwise the number is converted to E.164 form before it
     * is handed to checkPhoneNumber.
     */
    private suspend fun saveAccountPhoneNumber(accountPhoneNumber: String?) {
        if (!accountPhoneNumber.isNullOrEmpty()) {
            val formattedNumber = countryCodeLoader.getE164FormattedNumber(accountPhoneNumber)
            saveLoginPhoneNumberUseCase.checkPhoneNumber(formattedNumber)
        }
    }

    private fun trackLoginSuccess() {
        firebaseAnalyticsSection.logEventWithProperties("api_auth", hashMapOf("value" to "success"))
        evrivelAnalyticsSection.logInfo("driver_sign_in")
    }

    private fun resumeLoginFlow() {
        if (!overlayPermissionGranted) {
            requestOverlayPermission()
        } else {
            proceedAfterPermissions()
        }
    }

    /**
     * On API 34 and above the full-screen intent capability is required, and without it the
     * support dialog replaces navigateToLogin; lower APIs go straight to navigateToLogin.
     */
    private fun proceedAfterPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            !view.canUseFullScreenIntent2()
        ) {
            view.showSupportDialog()
        } else {
            navigateToLogin()
        }
    }

    /**
     * The granted status continues the flow, the API 33 status shows a dialog and waits for a view
     * callback, and the up-to-API-32 status goes through requestNotificationPermission; any other
     * status does nothing here.
     */
    private fun checkNotificationPermission() {
        when (checkNotificationPermissionUseCase()) {
            CheckNotificationPermissionUseCase.NotificationPermissionStatus.PERMISSION_GRANTED -> {
                onNotificationPermissionGranted()
            }

            CheckNotificationPermissionUseCase.NotificationPermissionStatus.ASK_PERMISSION_API_33 -> {
                view.showEmptyDialog()
            }

            CheckNotificationPermissionUseCase.NotificationPermissionStatus.CHECK_PERMISSION_UP_TO_API_32 -> {
                requestNotificationPermission()
            }

            else -> {}
        }
    }

    /**
     * For example, with notifications denied the first call shows the dialog and sets the flag,
     * and any later call resumes the flow whether or not permission was given.
     */
    private fun requestNotificationPermission() {
        if (!notificationPermissionsUseCase() && !permissionRequested) {
            permissionRequested = true
            view.showTwoButtonDialog()
        } else {
            resumeLoginFlow()
        }
    }

    /**
     * The phone save is launched separately and not awaited, and the ticket opens whether or not
     * isEnabled allows the save.
     */
    private fun handleAccountDeletingTicket(ticket: AccountDeletionResult.AccountDeletingTicket) {
        if (isEnabled()) {
            scope?.launch { saveAccountPhoneNumber(ticket.phone) }
        }
        router.openTicket(ticket.accountDeletingTicketId)
    }

    /**
     * The branch work runs on ioDispatcher inside runCatching, so an exception from either login
     * use case or the phone save goes to handleLoginError with the auth result's phone and name;
     * hideProgress runs after either outcome. A RegistrationRequired result with isEnabled false
     * does no work but still counts as success.
     */
    private suspend fun handleCompleteAuthorisation(authMe: AuthMe) {
        view.showProgress()
        runCatching {
            withContext(ioDispatcher) {
                when (authMe) {
                    is AuthMe.Authorised -> loginUseCase.execute()
                    is AuthMe.RegistrationRequired -> if (isEnabled()) saveAccountPhoneNumber(authMe.phone) else Unit
                    is AuthMe.Redirect -> courierLoginUseCase.execute()
                }
            }
        }.onSuccess {
            handleLoginSuccess(authMe)
        }.onFailure { e ->
            handleLoginError(e, authMe.phone, authMe.name)
        }
        view.hideProgress()
    }

    /**
     * Only Result2.Outcome statuses continue; for anything else the job just finishes and
     * invokeOnCompletion hides the progress, which it also does after cancellation.
     */
    private fun handleCourierProfileStatus(
        profileInfo: CourierProfileInfo,
        profileStatus: Result2,
        authMe: AuthMe.Redirect,
    ) {
        scope?.launch {
            if (profileStatus is Result2.Outcome) {
                handleCourierRegistration(profileInfo, profileStatus, authMe)
            }

        }?.invokeOnCompletion { view.hideProgress() }
    }

    private suspend fun handleCourierRegistration(
        profileInfo: CourierProfileInfo,
        profileStatus: Result2.Outcome,
        authMe: AuthMe
    ) {
        // The phone is saved in a separate coroutine, so routing below does not wait for it.
        // Subclasses can turn this off through isEnabled.
        if (isEnabled()) {
            scope?.launch { saveAccountPhoneNumber(profileInfo.phone) }
        }
        // Outcomes other than Success end here, after only the phone save has been launched.
        if (profileStatus is Result2.Outcome.Success) {
            handleCompleteAuthorisation(authMe)
        }
    }

    /**
     * Picks the driver or courier login type and then closes this screen; RegistrationRequired is
     * ignored.
     */
    private fun handleAuthorisedUser(authMe: AuthMe) {
        if (authMe is AuthMe.Authorised) {
            router.navigateByType(LoginType.LOGIN_DRIVER)
            router.closeScreen()
        } else if (authMe is AuthMe.Redirect) {
            router.navigateByType(LoginType.LOGIN_COURIER)
            router.closeScreen()
        }
    }

    /**
     * Unlike proceedAfterPermissions this checks no API level itself; its caller
     * onUnfinishedRegistrationTapped limits it to API 34 and above.
     */
    private fun proceedAfterOverlayCheck() {
        if (view.canUseFullScreenIntent2()) {
            navigateToLogin()
        } else {
            view.showInfoDialog()
        }
    }

    abstract fun handleLoginError(exception: Throwable, phone: String? = null, name: String? = null)

    /**
     * Authorised and Redirect results set the logged-in flag and log analytics, then go to
     * handleAuthorisedUser when the passkey use case returns true and to showAuthError otherwise.
     * RegistrationRequired navigates with the who-me info and leaves the logged-in flag unset.
     */
    private fun handleLoginSuccess(authMe: AuthMe) {
        if (authMe is AuthMe.Authorised || authMe is AuthMe.Redirect) {
            App.setLoggedIn(true)
            trackLoginSuccess()
            scope?.launch {
                if (shouldShowCreatePasskeyScreenUseCase()) handleAuthorisedUser(authMe) else showAuthError(authMe)
            }
        } else if (authMe is AuthMe.RegistrationRequired) {
            router.navigateWithWhoMeInfo(authMe.whoMeInfo, authMe.phone, authMe.name)
        }
    }

    /**
     * Account-deletion tickets and agreement results take separate paths; progress is hidden when
     * the launched job completes.
     */
    private fun handleProfileStatus(
        profileInfo: ProfileInfo,
        profileStatus: AccountDeletionResult,
        authMe: AuthMe.Authorised,
    ) {
        scope?.launch {
            when (profileStatus) {
                is AccountDeletionResult.AccountDeletingTicket -> {
                    handleAccountDeletingTicket(profileStatus)
                }

                is AccountDeletionResult.AgreementResult -> {
                    handleRegistrationCompleted(profileInfo, profileStatus, authMe)
                }
            }
        }?.invokeOnCompletion { view.hideProgress() }
    }

    /**
     * Drivers without a fleet go to the register status screen, unaccepted agreements go to the
     * screen for their region id, and only Success completes authorisation; the phone save is
     * launched before any of these.
     */
    private suspend fun handleRegistrationCompleted(
        profileInfo: ProfileInfo,
        profileStatus: AccountDeletionResult.AgreementResult,
        authMe: AuthMe,
    ) {
        if (isEnabled()) {
            scope?.launch { saveAccountPhoneNumber(profileInfo.phone) }
        }
        if (profileStatus is AccountDeletionResult.AgreementResult.DriverWithoutFleet) {
            router.navigateToRegisterStatus()
        } else if (profileStatus is AccountDeletionResult.AgreementResult.DriverAgreementNotAccepted) {
            router.navigateToScreen(profileStatus.agreementRegionId)
        } else if (profileStatus is AccountDeletionResult.AgreementResult.Success) {
            handleCompleteAuthorisation(authMe)
        }
    }

    /**
     * Opens the driver or courier main activity with the phone and name, then closes the login
     * screen; RegistrationRequired is ignored.
     */
    private fun showAuthError(authMe: AuthMe) {
        if (authMe is AuthMe.Authorised) {
            router.navigateToDriverMainActivity(authMe.phone, authMe.name)
            router.closeScreen()
        } else if (authMe is AuthMe.Redirect) {
            router.navigateToCourierMainActivity(authMe.phone, authMe.name)
            router.closeScreen()
        }
    }

    fun trackInAppUpdateFailure(message: String) {
        evrivelAnalyticsSection.trackEventWithParams(
            "in_app_update_failure",
            mapOf("value" to message)
        )
    }

    /**
     * Credentials are optional. For Authorised and Redirect an unfinished registration stops at
     * onUnfinishedRegistration before any profile call; otherwise profile info and then its status
     * are fetched in two sequential ioDispatcher switches. Exceptions thrown here are not caught
     * and reach the caller.
     */
    protected suspend fun whoMe(login: String? = null, password: String? = null) {
        val authMe = withContext(ioDispatcher) { whoMeUseCase.execute(login, password) }
        if (authMe is AuthMe.Authorised) {
            if (authMe.hasUnfinishedRegistration) {
                onUnfinishedRegistration(authMe)
                return
            }
            val profileInfo =
                withContext(ioDispatcher) { retrieveProfileInfoUseCase.execute() }
            val profileStatus = withContext(ioDispatcher) {
                getProfileStatusUseCase.execute(profileInfo)
            }
            handleProfileStatus(profileInfo, profileStatus, authMe)
        } else if (authMe is AuthMe.Redirect) {

            if (authMe.hasUnfinishedRegistration) {
                onUnfinishedRegistration(authMe)
                return
            }

            val profileInfo =
                withContext(ioDispatcher) { retrieveCourierProfileInfoUseCase.execute() }
            val profileStatus = withContext(ioDispatcher) {
                getCourierProfileStatusUseCase.mapProfileInfo(profileInfo)
            }
            handleCourierProfileStatus(profileInfo, profileStatus, authMe)
        } else if (authMe is AuthMe.RegistrationRequired) {
            handleCompleteAuthorisation(authMe)
        }
    }

    /** A login whose token is already stored goes on from who-am-I, as [whoMe] does without credentials. */
    protected suspend fun callProceedAfterPermissions() = whoMe()

    /**
     * Only logs by default, so the flow stops there unless a subclass continues it.
     */
    protected open fun onUnfinishedRegistration(authMe: AuthMe) {
        Logger2.logVerbose("unfinished registration: $authMe")
    }

    /**
     * A grant restarts the chain from geofencing and notifications; a refusal only shows an error
     * message.
     */
    fun onOverlayPermissionResult(granted: Boolean) {
        if (granted) resetBrarotroAndCheckNotifications()
        else view.showErrorMessage()
    }

    /**
     * If overlays are now allowed, the activation is logged and stored asynchronously; the flow
     * proceeds either way.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun onOverlayPermissionGranted() {
        if (drawOverlaysPermissionsUseCase()) {
            evrivelAnalyticsSection.logInfo("activation_floating_button")
            scope?.launch { localDataProvider.setFloatingButtonActivated(true) }
        }
        proceedAfterPermissions()
    }

    fun onUnfinishedRegistrationTapped() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && pendingRecheck) {
            proceedAfterOverlayCheck()
        }
    }

    /**
     * The flag is set before navigating so that a later tap on the unfinished-registration prompt
     * rechecks full-screen intent support.
     */
    fun onRetryRequested() {
        pendingRecheck = true
        router.navigateToLogin()
    }

    /**
     * Same positive path as onOverlayPermissionResult, but a refusal offers a retry dialog
     * instead.
     */
    fun onOverlayPermissionChecked(granted: Boolean) {
        if (granted) {
            resetBrarotroAndCheckNotifications()
        } else {
            view.showRetryDialog()
        }
    }

    /**
     * Every attach resets the logged-in flag to false, stops sounds and reports root status.
     */
    override fun attachView(view: V) {
        super.attachView(view)
        App.setLoggedIn(false)
        stopSoundsUseCase.stop()
        trackRootedDevice()
    }

    /**
     * Marks the overlay step handled and stores that the dialog was shown before the view's
     * location-disabled dialog appears, so a later resumeLoginFlow skips the overlay request.
     */
    private fun showDrawOverlayPermissionDialog() {
        scope?.launch {
            overlayPermissionGranted = true
            localDataProvider.setDrawOverlayDialogShown(true)
            view.showLocationDisabledDialog()
        }
    }

    /**
     * Checks run in order and the first match wins. Unavailable overlays mark the step handled.
     * Above API 28 a missing grant shows the dialog. On API 23 to 28 the dialog shows only when
     * neither the legacy grant nor the stored activation is set; for example, API 26 with
     * activation stored falls through and proceeds.
     */
    private fun requestOverlayPermission() {
        scope?.launch {
            if (!drawOverlaysPermissionsUseCase.isAvailable()) {
                overlayPermissionGranted = true
                view.showDrawOverlayUnavailableDialog()
                return@launch
            }
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt > Build.VERSION_CODES.P && !drawOverlaysPermissionsUseCase()) {
                showDrawOverlayPermissionDialog()
                return@launch
            }
            if (sdkInt in Build.VERSION_CODES.M..Build.VERSION_CODES.P &&
                !drawOverlaysPermissionsUseCase.isGrantedLegacy() &&
                !localDataProvider.isFloatingButtonActivated()
            ) {
                showDrawOverlayPermissionDialog()
                return@launch
            }
            // Every version except exactly API 21 proceeds here; API 22 also proceeds.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP) {
                proceedAfterPermissions()
                return@launch
            }
            // On API 21 the decision is taken from the stored flags only
            if (localDataProvider.isFloatingButtonActivated()) {
                proceedAfterPermissions()
            } else if (!localDataProvider.isDrawOverlayDialogShown()) {
                showDrawOverlayPermissionDialog()
            } else {
                proceedAfterPermissions()
            }
        }
    }

    /**
     * Any Exception from the root check is reported as not rooted.
     */
    private fun trackRootedDevice() {
        scope?.launch {
            val rooted = try {
                RootChecker.isDeviceRooted()
            } catch (_: Exception) {
                false
            }
            evrivelAnalyticsSection.trackEventWithParams("rooted_device", mapOf("rooted" to rooted))
        }
    }

    /**
     * Skips overlay activation and continues to the full-screen intent step.
     */
    fun onPopupLaterTapped() {
        evrivelAnalyticsSection.trackEventWithParams(
            "popup_configuration_tap",
            mapOf("button_name" to "later")
        )
        proceedAfterPermissions()
    }

    /**
     * Below API 23 only the stored flag is set and the flow is not continued from here; from API
     * 23 the tap is logged as settings and the app settings open.
     */
    fun onActivationButtonTapped() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            evrivelAnalyticsSection.logInfo("activation_floating_button")
            scope?.launch {
                localDataProvider.setFloatingButtonActivated(true)
            }
        } else {
            evrivelAnalyticsSection.trackEventWithParams(
                "popup_configuration_tap",
                mapOf("button_name" to "settings")
            )
            router.openAppSettings()
        }
    }

    /**
     * Logs the same event and button value as the settings path above, but opens location
     * settings.
     */
    fun onSettingsTapped() {
        evrivelAnalyticsSection.trackEventWithParams(
            "popup_configuration_tap",
            mapOf("button_name" to "settings")
        )
        router.openLocationSettings()
    }

    fun openHome() {
        router.navigateToHome()
    }

    abstract fun navigateToLogin()

    fun onRationaleDismissed() {
        view.showBlockedDialog()
    }

    /**
     * Notification grants and rechecks (below) both re-enter at the overlay step of the chain.
     */
    fun onNotificationPermissionGranted() {
        resumeLoginFlow()
    }

    fun onPermissionDenied() {
        view.requestLocationPermissions()
    }

    fun onPermissionRecheck() {
        resumeLoginFlow()
    }

    fun onLoginScreenShown() {
        router.navigateToHome()
    }

    fun onPermissionRationaleRequested() {
        view.showPermissionRationale()
    }

    /**
     * Stops onUnfinishedRegistrationTapped from rechecking until onRetryRequested sets the flag
     * again.
     */
    fun clearRecheckFlag() {
        pendingRecheck = false
    }
}
