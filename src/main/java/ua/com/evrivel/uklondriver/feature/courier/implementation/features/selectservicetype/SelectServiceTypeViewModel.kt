/*
 * Backs a screen where a signed-in user picks whether to continue as a driver or as a courier,
 * then runs the matching login flow. UI state lives in four flows: view state (the two service
 * entries and the selection), a loading flag, a nullable error dialog and one-shot navigation
 * effects. WhoMe info fills both entries and may preselect one; onContinueClick then fetches the
 * chosen profile, saves its phone, checks its status and either completes login or emits a
 * navigation effect to a status, agreement or deletion screen. Any failure in these flows becomes
 * an error dialog, and onExitClick clears stored data and the session before going back to login.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype

import app.platform.TrackingService
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.clear.ClearData
import app.courier.usecase.ProfileInfoMapper
import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import app.courier5.CourierProfileInfo
import app.courier5.Result2 as CourierProfileStatus
import app.usecase2.GetProfileStatusUseCase
import app.usecase2.RetrieveProfileInfoUseCase
import errors.AuthException
import app.errors.MarkerException
import app.errors.NoticeException
import errors.WarningException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import courier.login.CourierLoginUseCase
import driver.navigation.LoginType
import driver.navigation.ToggleStore
import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import phone2.PhoneNumberFormatter
import app.whome.ProfileInfo
import app.whome.AccountDeletionResult.AccountDeletingTicket
import app.whome.AccountDeletionResult.AgreementResult
import app.whome.AccountDeletionResult.AgreementResult.DriverAgreementNotAccepted
import app.whome.AccountDeletionResult.AgreementResult.DriverWithoutFleet
import app.whome.WhoMeInfo
import app.analytics.impl.StringResources
import session.AuthRepository
import tracking.AnalyticsSections.DeviceTokenApi
import usecases.CheckPhoneUseCase
import usecases.LoginUseCase2

class SelectServiceTypeViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val appStateProvider: ToggleStore,
    private val countryCodeLoader: PhoneNumberFormatter,
    private val evrivelAnalyticsSection: TrackingService,
    private val firebaseAnalyticsSection: DeviceTokenApi,
    private val saveLoginPhoneNumberUseCase: CheckPhoneUseCase,
    private val retrieveProfileInfoUseCase: RetrieveProfileInfoUseCase,
    private val retrieveCourierProfileInfoUseCase: RetrieveCourierProfileInfoUseCase,
    private val getProfileStatusUseCase: GetProfileStatusUseCase,
    private val getCourierProfileStatusUseCase: ProfileInfoMapper,
    private val loginUseCase: LoginUseCase2,
    private val courierLoginUseCase: CourierLoginUseCase,
    private val logoutUseCase: AuthRepository,
    private val clearDataUseCase: ClearData,
    private val shouldShowCreatePasskeyScreenUseCase: ShouldShowCreatePasskeyScreenUseCase,
) : BaseViewModel() {

    /**
     * Starts from ViewState.initialState: both entries present and no selection, so continue stays
     * disabled.
     */
    private val _viewState = MutableStateFlow(ViewState.initialState)
    internal val viewStateFlow = _viewState.asStateFlow()

    /**
     * Has no replay and no buffer, so emit waits for current collectors and an effect sent while
     * nothing collects is lost.
     */
    private val _navigationFlow = MutableSharedFlow<NavigationEffect>()
    internal val navigationFlow = _navigationFlow.asSharedFlow()

    /**
     * Null means no dialog is shown; as a StateFlow it drops a value equal to the current one, so
     * the same error raised again while its dialog is open does not notify collectors a second
     * time.
     */
    private val _errorDialogFlow = MutableStateFlow<ErrorDialogState?>(null)
    internal val errorDialogFlow: StateFlow<ErrorDialogState?> = _errorDialogFlow

    private val _isLoading = MutableStateFlow(false)
    internal val isLoadingFlow = _isLoading.asStateFlow()

    @Stable
    data class ViewState(
        val serviceTypes: List<ServiceType>,
        val selectedServiceType: ServiceType?,
    ) {
        // Derived on each read, so it follows the selection with no extra state.
        val isConfirmEnabled: Boolean get() = selectedServiceType != null

        companion object {
            /**
             * Both entries start from an empty WhoMe and nothing is selected, so
             * isConfirmEnabled is false until whoMe info arrives or the user picks one.
             */
            val initialState: ViewState = ViewState(
                serviceTypes = listOf(
                    ServiceType.Driver(WhoMeInfo.WhoMe()),
                    ServiceType.Courier(WhoMeInfo.WhoMe())
                ),
                selectedServiceType = null,
            )
        }
    }

    /**
     * The titleRes and descriptionRes values are Android string resource ids that the UI resolves;
     * handleError picks them from the thrown type.
     */
    sealed interface ErrorDialogState {
        data class ShowErrorDialog(
            @StringRes val titleRes: Int,
            @StringRes val descriptionRes: Int,
        ) : ErrorDialogState
    }

    /**
     * Navigation targets read by the screen; payloads carry the ids or type the next screen needs.
     */
    internal sealed interface NavigationEffect {
        data object ToLogin : NavigationEffect
        data object ToDriver : NavigationEffect
        data object ToCourier : NavigationEffect
        data object ToAuthorisationStatus : NavigationEffect
        data class ToDeleteAccountStatus(val accountDeletingTicketId: String) : NavigationEffect
        data class ToWeb(val url: String) : NavigationEffect
        data class ToCreatePasskey(val navigationType: LoginType) : NavigationEffect
        data class ToDriverAgreement(val agreementRegionId: Int) : NavigationEffect
    }

    /**
     * Replaces only the selection, which enables continue; the service list is left as it is.
     */
    fun selectServiceType(
        serviceType: ServiceType,
    ) = viewModelScope.launch {
        val viewState = _viewState.value
        _viewState.value = viewState.copy(selectedServiceType = serviceType)
    }

    /**
     * A null argument ends the coroutine without changing state.
     */
    fun onWhoMeInfoReceived(whoMeInfo: WhoMeInfo?) {
        viewModelScope.launch {
            updateServiceTypes(whoMeInfo ?: return@launch)
        }
    }

    private fun updateServiceTypes(whoMeInfo: WhoMeInfo) {
        // Each entry keeps its type and takes its whoMe from the matching half of whoMeInfo,
        // courier for Courier and driver for Driver.
        _viewState.update { state ->
            val updatedServiceTypes = state.serviceTypes.map { serviceType ->
                when (serviceType) {
                    is ServiceType.Courier -> serviceType.copy(whoMe = whoMeInfo.courier)
                    is ServiceType.Driver -> serviceType.copy(whoMe = whoMeInfo.driver)
                }
            }

            // Takes the first entry, in list order Driver then Courier, whose whoMe.isIdOnly() is
            // true; for example false for driver and true for courier selects Courier, and false
            // for both clears any earlier user choice to null.
            val selectedService = updatedServiceTypes.find { it.whoMe.isIdOnly() }

            state.copy(
                serviceTypes = updatedServiceTypes,
                selectedServiceType = selectedService,
            )
        }
    }

    fun onContinueClick() {
        // Set before launch so the UI shows loading at once; invokeOnCompletion clears it when the
        // coroutine ends, whether it finished, failed or was cancelled.
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val viewState = _viewState.value
                val serviceType = viewState.selectedServiceType
                // A null selection does nothing, so the coroutine ends at once and loading is
                // cleared.
                when (serviceType) {
                    is ServiceType.Driver -> loginAsDriver()

                    is ServiceType.Courier -> loginAsCourier()

                    else -> {} // No selected service type
                }
            } catch (error: Throwable) {
                // Exceptions from either login flow end here and become an error dialog instead of
                // reaching the scope.
                handleError(error)
            }
        }.invokeOnCompletion {
            _isLoading.value = false
        }
    }

    fun onExitClick() {
        _isLoading.value = true
        viewModelScope.launch {
            // exit catches its own errors, so this launch needs no try block.
            exit()
        }.invokeOnCompletion {
            _isLoading.value = false
        }
    }

    fun onErrorDialogCloseClicked() {
        // Setting null hides the dialog.
        viewModelScope.launch { _errorDialogFlow.emit(null) }
    }

    private suspend fun loginAsDriver() {
        val profileInfo = withContext(ioDispatcher) { retrieveProfileInfoUseCase.execute() }

        // The status decides the branch: a deletion ticket leads to the deletion screen, and any
        // AgreementResult goes on to phone saving and the agreement checks.
        when (val profileStatus = withContext(ioDispatcher) {
            getProfileStatusUseCase.execute(profileInfo)
        }) {
            is AccountDeletingTicket -> handleAccountDeletingTicket(profileStatus)
            is AgreementResult -> handleRegistrationCompleted(profileInfo, profileStatus)
        }
    }

    private suspend fun loginAsCourier() {
        // Logged before the profile fetch, so it is recorded even if that fetch fails.
        evrivelAnalyticsSection.logInfo("courier_work_type")

        val profileInfo = withContext(ioDispatcher) { retrieveCourierProfileInfoUseCase.execute() }

        val profileStatus = withContext(ioDispatcher) {
            getCourierProfileStatusUseCase.mapProfileInfo(profileInfo)
        }

        // Any status that is not an Outcome ends the flow quietly, with no navigation and no error
        // dialog.
        if (profileStatus !is CourierProfileStatus.Outcome) {
            return
        }

        handleCourierRegistrationCompleted(
            profileInfo = profileInfo,
            profileStatus = profileStatus,
        )
    }

    private suspend fun savePhoneNumber(accountPhoneNumber: String?) {
        // Null or empty phones are skipped; other values are formatted to E.164 before
        // checkPhoneNumber receives them.
        if (accountPhoneNumber.isNullOrEmpty()) return
        val formattedPhone = countryCodeLoader.getE164FormattedNumber(accountPhoneNumber)
        saveLoginPhoneNumberUseCase.checkPhoneNumber(formattedPhone)
    }

    private suspend fun handleAccountDeletingTicket(profileStatus: AccountDeletingTicket) {
        // The phone is saved before navigation, so a failure while saving prevents the
        // deletion-status effect.
        withContext(ioDispatcher) { savePhoneNumber(profileStatus.phone) }
        _navigationFlow.emit(NavigationEffect.ToDeleteAccountStatus(profileStatus.accountDeletingTicketId))
    }

    private suspend fun handleCompleteAuthorisation() {
        // Login runs first; if it throws, the toggle, analytics and navigation below are all
        // skipped.
        withContext(ioDispatcher) { loginUseCase.execute() }

        appStateProvider.setEnabled(true)
        trackSignInSuccess()

        // Runs as a separate coroutine of viewModelScope rather than a child of the caller, so it
        // lies outside the caller's try block and onContinueClick may clear loading before this
        // emit happens.
        viewModelScope.launch {
            // True sends the user to passkey creation tagged as a driver login, false goes
            // straight to the driver area.
            when (shouldShowCreatePasskeyScreenUseCase.invoke()) {
                false -> _navigationFlow.emit(NavigationEffect.ToDriver)

                true -> _navigationFlow.emit(NavigationEffect.ToCreatePasskey(navigationType = LoginType.LOGIN_DRIVER))
            }
        }
    }

    /**
     * Mirrors the driver completion, minus the passkey check.
     */
    private suspend fun handleCourierCompleteAuthorisation() {
        withContext(ioDispatcher) { courierLoginUseCase.execute() }

        appStateProvider.setEnabled(true)
        trackSignInSuccess()

        viewModelScope.launch { _navigationFlow.emit(NavigationEffect.ToCourier) }
    }

    private suspend fun handleRegistrationCompleted(profileInfo: ProfileInfo, profileStatus: AgreementResult) {
        // Runs on the caller's dispatcher here, unlike the deletion path, which wraps it in
        // ioDispatcher.
        savePhoneNumber(profileInfo.phone)

        when (profileStatus) {
            is DriverWithoutFleet -> handleDriverWithoutFleet()
            is DriverAgreementNotAccepted -> handleDriverAgreementNotAccepted(profileStatus)
            is AgreementResult.Success -> handleCompleteAuthorisation()
        }
    }

    private suspend fun handleDriverWithoutFleet() {
        _navigationFlow.emit(NavigationEffect.ToAuthorisationStatus)
    }

    private suspend fun handleDriverAgreementNotAccepted(profileStatus: DriverAgreementNotAccepted) {
        _navigationFlow.emit(NavigationEffect.ToDriverAgreement(profileStatus.agreementRegionId))
    }

    private suspend fun handleCourierRegistrationCompleted(
        profileInfo: CourierProfileInfo,
        profileStatus: CourierProfileStatus.Outcome,
    ) {
        // The phone is saved for every Outcome, including ones that are not Success.
        savePhoneNumber(profileInfo.phone)

        if (profileStatus !is CourierProfileStatus.Outcome.Success) {
            return
        }

        handleCourierCompleteAuthorisation()
    }

    /**
     * Both the driver and the courier completion paths call this, so each success logs the same
     * two events.
     */
    private fun trackSignInSuccess() {
        val params = hashMapOf("value" to "success")
        firebaseAnalyticsSection.logEventWithProperties("api_auth", params)
        evrivelAnalyticsSection.logInfo("driver_sign_in")
    }

    private suspend fun handleError(throwable: Throwable) {
        // Every case uses the same title; only the description depends on the type, with
        // NoticeException and WarningException sharing one.
        val (titleRes, descriptionRes) = when (throwable) {
            is AuthException -> StringResources.errorTitle to StringResources.authErrorDescription
            is NoticeException, is WarningException -> StringResources.errorTitle to StringResources.noticeErrorDescription
            is MarkerException -> StringResources.errorTitle to StringResources.markerErrorDescription
            else -> StringResources.errorTitle to StringResources.defaultErrorDescription
        }

        _errorDialogFlow.emit(ErrorDialogState.ShowErrorDialog(titleRes, descriptionRes))
    }

    private suspend fun exit() {
        try {
            // Profile data is cleared before the session; if either call throws, no ToLogin effect
            // is emitted.
            withContext(ioDispatcher) {
                clearDataUseCase.clearProfileData()
                logoutUseCase.clearSession()
            }
            _navigationFlow.emit(NavigationEffect.ToLogin)
        } catch (err: Throwable) {
            handleError(err)
        }
    }
}
