/*
 * Drives the first-login screen: setup either sends the user straight to fast login or reveals
 * this screen's content, and turns a logout reason key into an error dialog. User events arrive
 * through onEvent, which answers each one with a one-off effect (navigation, closing, opening a
 * store page) or a state change. State changes are small reducer objects that copy the current
 * ScreenState with one field altered, so updates from separate coroutines touch different fields.
 * A dialog stays in state until CloseDialogClicked clears it.
 */
package ua.com.evrivel.uklondriver.features.login.first

import androidx.lifecycle.viewModelScope
import app.driver2.DriverApi
import kotlinx.coroutines.launch
import app.mvi.MviViewModel
import app.platform.TrackingService
import app.settings.SettingsStore
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.login.first.ScreenState.DialogState
import app.urls.ConfigValueFallbackReader
import app.util.AppSession

internal class FirstLoginViewModel(
    private val evrivelAnalyticsSection: TrackingService,
    private val authSection: DriverApi.PasskeyAuthApi,
    private val localDataProvider: SettingsStore,
    private val getRegistrationProdUrlUseCase: ConfigValueFallbackReader,
) : MviViewModel<ScreenState, FirstLoginEvent, FirstLoginEffect>(ScreenState()) {

    /**
     * Call once when the screen starts; actionKey may be null. The two coroutines run
     * independently, with no order between them, while the logout dialog is set synchronously
     * before this method returns. Because ShowContent changes only showContent, the dialog
     * survives whichever order the updates land in.
     */
    fun setup(actionKey: String?) {
        viewModelScope.launch {
            if (hasProfileData()) offerEffect(FirstLoginEffect.NavigateToFastLoginActivity) else updateState(ShowContent)
        }
        viewModelScope.launch {
            localDataProvider.setOpenOnStartup(true)
        }
        handleLogoutAction(actionKey)
    }

    override fun onEvent(event: FirstLoginEvent) {
        handleEvent(event)
        // handleEvent runs first for every event. This when is exhaustive over the sealed
        // FirstLoginEvent, so adding a new event type will not compile until it is handled here.
        when (event) {
            FirstLoginEvent.BackClicked -> offerEffect(FirstLoginEffect.Close)
            FirstLoginEvent.LoginClicked -> offerEffect(FirstLoginEffect.NavigateToLoginActivity)
            FirstLoginEvent.RegistrationClicked -> onRegisterClicked()
            // The store package id is a fixed literal and is passed unchanged in the effect.
            FirstLoginEvent.DownloadRiderAppClicked -> offerEffect(
                FirstLoginEffect.NavigateToPlayStoreRiderApp("ua.com.uklontaxi")
            )

            FirstLoginEvent.CloseDialogClicked -> updateState(DismissDialog)
        }
    }

    /**
     * A stored session counts only when both the access token and the refresh token are non-empty.
     * If either is empty, the screen shows its own content instead of going to fast login.
     */
    private suspend fun hasProfileData(): Boolean {
        val accessToken = authSection.getToken()
        return accessToken.token.isNotEmpty() && accessToken.refreshToken.isNotEmpty()
    }

    private fun onRegisterClicked() {
        evrivelAnalyticsSection.logInfo("register_click")
        val session = AppSession
        val userAgent = session.userAgent
        // A non-empty AppSession.userAgent is used as the registration address as it is. The
        // secondary value from the config reader applies only when it is empty.
        val registrationUrl = if (userAgent.isEmpty()) {
            getRegistrationProdUrlUseCase.readSecondaryValue()
        } else {
            userAgent
        }
        offerEffect(FirstLoginEffect.NavigateToRegistrationActivity(registrationUrl))
    }

    private fun handleLogoutAction(actionKey: String?) {
        // Only these three keys change state, because the when has no else branch; null or any
        // other key leaves state untouched. The two blocked-account cases share UserWasBlocked and
        // differ only in the message resource.
        when (actionKey) {
            "logout_by_device_connected_on_other_gateway" -> updateState(ShowDeviceConnectedError)
            "logout_by_account_not_active" -> updateState(ShowAccountNotActiveError)
            "logout_by_auth_grant_failed" -> updateState(ShowAuthGrantFailedError)
        }
    }

    /**
     * Reveals content without touching dialogState, so a logout dialog set earlier in setup is
     * kept.
     */
    private object ShowContent : (ScreenState) -> ScreenState {

        override fun invoke(currentState: ScreenState): ScreenState {
            return currentState.copy(showContent = true)
        }
    }

    /**
     * Setting the field to null hides whichever dialog is showing; if it is already null, it stays
     * null.
     */
    private object DismissDialog : (ScreenState) -> ScreenState {

        override fun invoke(currentState: ScreenState): ScreenState {
            return currentState.copy(dialogState = null)
        }
    }

    private object ShowDeviceConnectedError : (ScreenState) -> ScreenState {

        override fun invoke(currentState: ScreenState): ScreenState {
            return currentState.copy(dialogState = DialogState.DeviceConnectedOnOtherGateway)
        }
    }

    private object ShowAccountNotActiveError : (ScreenState) -> ScreenState {

        override fun invoke(currentState: ScreenState): ScreenState {
            return currentState.copy(
                dialogState = DialogState.UserWasBlocked(R.string.account_not_active_error_message)
            )
        }
    }

    private object ShowAuthGrantFailedError : (ScreenState) -> ScreenState {

        override fun invoke(currentState: ScreenState): ScreenState {
            return currentState.copy(
                dialogState = DialogState.UserWasBlocked(R.string.auth_grant_failed_error_message)
            )
        }
    }
}
