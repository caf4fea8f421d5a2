/*
 * Takes a new password and its confirmation, checks them, sends the change request, then logs in
 * and routes the user by the login result. Input handlers copy the single ViewState and recompute
 * the mismatch error. Submit runs a coroutine that sets the password on the IO dispatcher, logs
 * in, saves the phone, then either opens a ticket or asks the auth-me use case which driver,
 * courier or ticket path to take. Navigation, loading and errors reach the screen through separate
 * flows.
 */
package ua.com.evrivel.uklondriver.features.login.changepassword.newpassword

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.LoginResult
import auth.RegistrationCompleted
import authorisation.AuthorisationState
import courier.login.CourierLoginUseCase
import courierregistration.CourierRegistrationCompleted
import driverlogin.DriverLoginUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logout.PostLogoutUseCase
import setpassword.GetSetNewPasswordUseCase
import ua.com.evrivel.uklondriver.R

internal class NewPasswordViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val fetchAuthMeUseCase: FetchAuthMeUseCase,
    private val postLogoutUseCase: PostLogoutUseCase,
    private val getLoginUseCase: GetLoginUseCase,
    private val getSetNewPasswordUseCase: GetSetNewPasswordUseCase,
    private val driverLoginUseCase: DriverLoginUseCase,
    private val courierLoginUseCase: CourierLoginUseCase,
    private val saveLoginPhoneNumberUseCase: SaveLoginPhoneNumberUseCase,
) : ViewModel() {

    /**
     * Single form state; every handler changes it only through update with copy, so fields not
     * named in the change are kept.
     */
    private val _viewState = MutableStateFlow(ViewState())
    val viewState = _viewState.asStateFlow()

    /**
     * STANDARD from the start of a password request's coroutine until that coroutine completes,
     * GONE otherwise; isButtonEnabled therefore emits true only during that window.
     */
    private var buttonState = MutableStateFlow(ButtonState.GONE)
    val isButtonEnabled = buttonState
        .map { it != ButtonState.GONE }

    /**
     * Replay of one, so a collector that subscribes after an emit still receives the latest
     * navigation event.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>(1)
    val navigationEvents = _navigationEvents.asSharedFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * No replay, so an error emitted while nothing collects is lost; the extra slot lets tryEmit
     * in handleError succeed without suspending.
     */
    private val _error = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    val error = _error.asSharedFlow()

    data class ViewState(
        val newPassword: String = "",
        val newPasswordConfirm: String = "",
        @StringRes val confirmPasswordErrorRes: Int? = null,
        val validationInfo: List<String> = listOf(),
        val isPasswordVisible: Boolean = false,
        val dialogState: String? = null
    )

    enum class ButtonState {
        STANDARD,
        GONE
    }

    sealed class NavigationEvent {
        object NavigateToLogin : NavigationEvent()
        data class OpenTicket(val ticketId: String) : NavigationEvent()
    }

    /**
     * The new value is stored first because updateValidationError reads the pair back from
     * _viewState.
     */
    fun onNewPasswordIsSet(newPassword: String) {
        _viewState.update { it.copy(newPassword = newPassword) }
        updateValidationError()
    }

    fun onConfirmPassIsSet(newPassword: String) {
        _viewState.update { it.copy(newPasswordConfirm = newPassword) }
        updateValidationError()
    }

    fun onPasswordVisibilityButtonClicked() {
        _viewState.update { it.copy(isPasswordVisible = !it.isPasswordVisible) }
    }

    /**
     * Navigation is emitted only after logout returns; if execute throws, the coroutine ends and
     * no event is sent.
     */
    fun onConfirmBackAction() {
        viewModelScope.launch {
            postLogoutUseCase.execute()
            _navigationEvents.emit(NavigationEvent.NavigateToLogin)
        }
    }

    /**
     * Both password values are read from viewState, while the password argument is passed on as
     * createNewPassword's third argument.
     */
    fun onSetNewPasswordButtonClicked(phone: String, password: String) {
        with(viewState.value) {
            // This match is exact, as is the on-screen mismatch check. So "Abc" and
            // "abc" show an error and cannot be submitted.
            val isSubmitEnabled = newPassword.isNotBlank() && newPassword == newPasswordConfirm &&
                    validationInfo.isEmpty()
            if (isSubmitEnabled) {
                createNewPassword(
                    phone,
                    newPassword,
                    password
                )
            }
        }
    }

    /**
     * For example, "abc" with an empty confirmation gives no error, but "abc" with "abd" sets
     * passwords_do_not_match; making the two equal clears it back to null.
     */
    private fun updateValidationError() {
        val state = _viewState.value
        // The error is shown only when both fields are filled in and differ
        val passwordMismatch =
            state.newPassword != state.newPasswordConfirm &&
                    state.newPassword.isNotEmpty() && state.newPasswordConfirm.isNotEmpty()
        val confirmPasswordErrorRes = if (passwordMismatch) {
            R.string.passwords_do_not_match
        } else {
            null
        }
        _viewState.update {
            it.copy(confirmPasswordErrorRes = confirmPasswordErrorRes)
        }
    }

    private fun createNewPassword(phone: String, newPassword: String, confirmPassword: String) {
        viewModelScope.launch {
            buttonState.update { ButtonState.STANDARD }
            // Failures of the set-password call on the IO dispatcher are caught here and go to the
            // onFailure handlers rather than ending the coroutine.
            runCatching {
                withContext(ioDispatcher) {
                    getSetNewPasswordUseCase.setNewPassword(phone, newPassword, confirmPassword)
                }
            }
                .onSuccess {
                    // Loading starts only once the password is set; each failure path clears it
                    // and forwards the throwable to the error flow.
                    setLoading(true)
                    runCatching { proceedLogin(phone, confirmPassword) }
                        .onFailure { setLoading(false); handleError(it) }
                }
                .onFailure { setLoading(false) }
                .onFailure(::handleError)
        }.invokeOnCompletion { buttonState.update { ButtonState.GONE } }
    }

    /**
     * The login runs with the value received as confirmPassword; the phone is saved only after
     * that login returns.
     */
    private suspend fun proceedLogin(phone: String, password: String) {
        val loginResult = getLoginUseCase.execute(phone, password)
        saveLoginPhoneNumberUseCase(phone)
        handleLoginSuccess(loginResult)
    }

    private suspend fun handleWhoMe(loginResult: LoginResult) {
        // Each registration variant leads to its ticket; an AuthorisationState goes on to the
        // driver, courier or ticket handling.
        when (val authMe = fetchAuthMeUseCase.execute(loginResult)) {
            is RegistrationCompleted -> handleRegistrationCompleted(authMe)
            is CourierRegistrationCompleted -> handleCourierRegistrationCompleted(authMe)
            is AuthorisationState -> handleCompletedAuthorisation(authMe)
        }
    }

    private fun handleAccountDeletingTicket(ticket: LoginResult.AccountDeletingTicket) {
        viewModelScope.launch {
            handleTicket(ticket.ticketId)
        }
    }

    private fun handleRegistrationCompleted(registration: RegistrationCompleted) {
        viewModelScope.launch {
            handleTicket(registration.ticketId)
        }
    }

    private suspend fun handleCompletedAuthorisation(state: AuthorisationState) {
        // This starts a separate coroutine, so proceedLogin returns without waiting for the driver
        // or courier login, and its failures do not reach the runCatching in createNewPassword.
        // Other states are ignored.
        viewModelScope.launch {
            when (state) {
                is AuthorisationState.Driver -> driverLoginUseCase.login()
                is AuthorisationState.Courier -> courierLoginUseCase.login()
                is AuthorisationState.Ticket -> handleTicket(state.ticketId)
                else -> Unit
            }
        }
    }

    private suspend fun handleLoginSuccess(loginResult: LoginResult) {
        // An account-deleting ticket opens that ticket directly, without the auth-me request.
        if (loginResult is LoginResult.AccountDeletingTicket) {
            handleAccountDeletingTicket(loginResult)
        } else {
            handleWhoMe(loginResult)
        }
    }

    private fun handleCourierRegistrationCompleted(registration: CourierRegistrationCompleted) {
        viewModelScope.launch {
            handleTicket(registration.ticketId)
        }
    }

    /**
     * With one replay slot and no extra buffer, this emit can suspend while a collector is still
     * handling an earlier event.
     */
    private suspend fun handleTicket(ticketId: String) {
        _navigationEvents.emit(NavigationEvent.OpenTicket(ticketId))
    }

    private fun setLoading(isLoading: Boolean) {
        _isLoading.update { isLoading }
    }

    private fun handleError(throwable: Throwable) {
        _error.tryEmit(throwable)
    }
}
