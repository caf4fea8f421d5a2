package ua.com.evrivel.uklondriver.features.agreement

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.agreement2.DriverAgreement
import app.agreement4.AcceptAgreementUseCase
import app.agreement4.GetDriverAgreementUseCase
import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import app.di.AndroidPlatform
import logging.Logger
import app.platform.TrackingService
import app.usecase2.ReleaseVehicleUseCase
import credentials.LoginUseCase
import base.BaseViewModel
import driver.navigation.LoginType
import errormessages.ErrorMessageMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AuthRepository
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.R

class DriverAgreementViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val evrivelAnalyticsSection: TrackingService,
    private val getDriverAgreementUseCase: GetDriverAgreementUseCase,
    private val acceptDriverAgreementUseCase: AcceptAgreementUseCase,
    private val loginUseCase: LoginUseCase,
    private val logoutUseCase: AuthRepository,
    private val androidPlatform: AndroidPlatform,
    private val releaseVehicleUseCase: ReleaseVehicleUseCase,
    private val shouldShowCreatePasskeyScreenUseCase: ShouldShowCreatePasskeyScreenUseCase
) : BaseViewModel() {

    private var isLogoutRequired = false

    private val mutableState = MutableStateFlow(ViewState.EMPTY)
    val state: StateFlow<ViewState> = mutableState

    /**
     * Default SharedFlow with no replay: an effect emitted while nothing collects is dropped, not
     * queued for a later collector.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = mutableEffects

    data class ViewState(
        val contentState: ContentState?,
        val dialogState: DialogState?,
        val isShowLoader: Boolean
    ) {
        companion object {
            val EMPTY = ViewState(
                contentState = null,
                dialogState = null,
                isShowLoader = false
            )
        }

        data class ContentState(
            val agreementId: String,
            val driverAgreementText: String,
            val isAgreeButtonEnabled: Boolean,
            @DrawableRes val navigationIconRes: Int
        )

        sealed interface DialogState {
            data object DriverDeclineAgreementDialog : DialogState
            data class ErrorDialog(
                @StringRes val titleRes: Int,
                @StringRes val descriptionRes: Int
            ) : DialogState
        }
    }

    sealed class Effect {
        data object Finish : Effect()
        data class ToCreatePasskey(val navigationType: LoginType) : Effect()
        data object ToLogin : Effect()
        data object ToMain : Effect()
        class ShowMessage protected constructor() : Effect() {
            var message: String? = null
                private set
        }
    }

    fun onAcceptAgreementClicked() {
        evrivelAnalyticsSection.trackEventWithParams(
            "changes_in_cooperation_conditions_screen",
            mapOf("action_button" to "agree")
        )
        // Nothing is loaded yet, so the click does nothing beyond the analytics event above.
        val agreementId = mutableState.value.contentState?.agreementId ?: return

        viewModelScope.launch {
            // The loader is cleared either by showError on failure or by the completion handler
            // inside login.
            mutableState.update { it.copy(isShowLoader = true) }
            runCatching {
                withContext(ioDispatcher) {
                    acceptDriverAgreementUseCase.acceptAgreement(agreementId = agreementId)
                }
            }.onSuccess {
                login(false)
            }.onFailure(::showError)
        }
    }

    private fun login(isNeedToMarkVehicleAsReleased: Boolean) {
        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) { loginUseCase.execute() }
            }.onSuccess {
                handleLoginSuccess(isNeedToMarkVehicleAsReleased = isNeedToMarkVehicleAsReleased)
            }.onFailure {
                // A failed login shows the decline dialog, not the error dialog, so the driver can
                // retry through onLoginClicked.
                mutableState.update {
                    it.copy(dialogState = ViewState.DialogState.DriverDeclineAgreementDialog)
                }
            }
        }.invokeOnCompletion {
            mutableState.update { it.copy(isShowLoader = false) }
        }
    }

    private fun handleLoginSuccess(isNeedToMarkVehicleAsReleased: Boolean) {
        // Launched in its own coroutine and not awaited, so the navigation effect below may be
        // emitted before the release finishes.
        if (isNeedToMarkVehicleAsReleased) {
            releaseVehicle()
        }

        // A driver already signed in only finishes this screen. Otherwise the app is marked logged
        // in here, and the next screen is either passkey creation or main.
        if (androidPlatform.isAuthorized()) {
            viewModelScope.launch { mutableEffects.emit(Effect.Finish) }
        } else {
            App.setLoggedIn(true)
            evrivelAnalyticsSection.logInfo("driver_sign_in")
            viewModelScope.launch {
                if (shouldShowCreatePasskeyScreenUseCase.execute()) {
                    mutableEffects.emit(Effect.ToCreatePasskey(LoginType.LOGIN_DRIVER))
                } else {
                    mutableEffects.emit(Effect.ToMain)
                }
            }
        }
    }

    private suspend fun exit() {
        // If clearSession throws, ToLogin is never emitted and the error is only logged.
        try {
            logoutUseCase.clearSession()
            mutableEffects.emit(Effect.ToLogin)
        } catch (e: Throwable) {
            Logger.instance.logWarningWithTag(
                "${javaClass.name}.onExitClicked error: ",
                e.message
            )
        }
    }

    fun onErrorDialogDismissed() {
        mutableState.update { it.copy(dialogState = null) }
    }

    fun setAgreeButtonEnabled(isEnabled: Boolean) {
        val contentState = mutableState.value.contentState?.copy(isAgreeButtonEnabled = isEnabled)
        // Without loaded content there is nothing to toggle, so the call is ignored instead of
        // creating partial content.
        if (contentState == null) return
        mutableState.update { it.copy(contentState = contentState) }
    }

    fun onDeclineClicked() {
        evrivelAnalyticsSection.trackEventWithParams(
            "changes_in_cooperation_conditions_screen",
            mapOf("action_button" to "refuse")
        )
        mutableState.update {
            it.copy(dialogState = ViewState.DialogState.DriverDeclineAgreementDialog)
        }
    }

    fun dismissDialog() {
        mutableState.update { it.copy(dialogState = null) }
    }

    /**
     * Retrying from the decline dialog also releases the vehicle once login succeeds.
     */
    fun onLoginClicked() {
        mutableState.update { it.copy(dialogState = null, isShowLoader = true) }
        login(isNeedToMarkVehicleAsReleased = true)
    }

    /**
     * Back always clears the session, unlike the exit button, which does so only when logout is
     * required.
     */
    fun onBackPressed() {
        viewModelScope.launch { exit() }
    }

    fun onExitClicked() {
        viewModelScope.launch {
            // The flag is set only by showAgreement, so before an agreement loads this always
            // emits Finish.
            if (isLogoutRequired) {
                exit()
            } else {
                mutableEffects.emit(Effect.Finish)
            }
        }
    }

    private fun releaseVehicle() {
        viewModelScope.launch {
            // Any release failure is swallowed, and login still counts as successful.
            runCatching {
                withContext(ioDispatcher) { releaseVehicleUseCase.execute() }
            }
        }
    }

    fun onActivityResult(requestCode: Int, isLogoutRequired: Boolean) {
        if (requestCode == Activity.RESULT_OK) {
            viewModelScope.launch { mutableEffects.emit(Effect.ToLogin) }
        } else {
            loadDriverAgreement(requestCode, isLogoutRequired)
        }
    }

    private fun loadDriverAgreement(agreementType: Int, isLogoutRequired: Boolean) {
        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    // The second argument is the inverse of isLogoutRequired.
                    getDriverAgreementUseCase.execute(regionId = agreementType, isForciblyUpdate = !isLogoutRequired)
                }
            }.onSuccess { driverAgreement ->
                showAgreement(isLogoutRequired, driverAgreement)
                evrivelAnalyticsSection.logInfo("active_consent_screen_shown")
            }.onFailure {
                // Any load failure sends the driver to login, with no error dialog.
                viewModelScope.launch { mutableEffects.emit(Effect.ToLogin) }
            }
        }
    }

    private fun showError(e: Throwable) {
        // first is the title resource and second is the description resource, matching
        // ErrorDialog's order.
        val pair = ErrorMessageMapper().mapToDescription(e)
        mutableState.update {
            it.copy(
                dialogState = ViewState.DialogState.ErrorDialog(pair.first, pair.second),
                isShowLoader = false
            )
        }
    }

    private fun showAgreement(isLogoutRequired: Boolean, agreement: DriverAgreement) {
        // Kept for onExitClicked, which decides between clearing the session and just finishing.
        this.isLogoutRequired = isLogoutRequired
        // When logout is required there is no way back, so an alert icon replaces the back arrow
        val navigationIconRes: Int =
            if (isLogoutRequired) R.drawable.ic_alert else R.drawable.selectable_back

        val contentState = ViewState.ContentState(
            agreementId = agreement.id,
            driverAgreementText = agreement.text,
            isAgreeButtonEnabled = false,
            navigationIconRes = navigationIconRes
        )

        mutableState.update {
            it.copy(contentState = contentState)
        }
    }
}
