/*
 * Drives the screen that shows the state of an account-deletion ticket. Loading a status runs the
 * status use case on the I/O dispatcher and turns the result into a Status card and a ScreenState.
 * An approved ticket wipes profile data and closes the screen, a rejected one shows
 * reason-specific text, any other status shows the review card, and a failed load shows a neutral
 * card. The ticket actions send a deletion request for the ticket and log in again, then emit
 * either a navigation or NoOp, or an ErrorMessage on failure. The last loaded status is kept so
 * later clicks can decide which analytics events to log, and the load and action paths toggle
 * isLoading around their work.
 */
package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import app.clear.ClearData
import app.deleteaccount.DeleteAccountStatus
import app.deleteaccount2.DeleteAccountRequestUseCase
import app.deleteaccount2.GetDeleteAccountStatusUseCase
import app.domain.ApplicationStatus
import app.domain.RejectReason
import app.driver2.DriverApi
import app.platform.TrackingService
import driver.navigation.LoginType
import errormessages.ErrorMessageMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.R
import usecases.LoginUseCase2

class DeleteAccountStatusViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val deleteAccountStatusUseCase: GetDeleteAccountStatusUseCase,
    private val clearDataUseCase: ClearData,
    private val deleteAccountCancelUseCase: DeleteAccountRequestUseCase,
    private val loginUseCase: LoginUseCase2,
    private val firebaseAnalyticsSection: DriverApi.DeviceTokenApi,
    private val evrivelAnalyticsSection: TrackingService,
    private val shouldShowCreatePasskeyScreenUseCase: ShouldShowCreatePasskeyScreenUseCase,
) : ViewModel() {

    /**
     * Last status returned by a successful load; it stays null until then, so before any status
     * arrives click events are logged and the rejected-agree event is skipped.
     */
    private var currentStatus: DeleteAccountStatus? = null

    private val _state = MutableLiveData<Event>()
    /**
     * Carries the outcome of an action, which is CloseScreen, NavigateTo or NoOp; as LiveData it
     * keeps the last value for any new observer.
     */
    val state: LiveData<Event> = _state

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableLiveData<ErrorMessage>()
    val errorMessage: LiveData<ErrorMessage> = _errorMessage

    private val _statusUi = MutableLiveData<Status>()
    val statusUi: LiveData<Status> = _statusUi

    private val _screenState = MutableLiveData<ScreenState>()
    val screenState: LiveData<ScreenState> = _screenState

    private fun trackLoginSuccess() {
        firebaseAnalyticsSection.logEventWithProperties(
            "api_auth",
            hashMapOf("value" to "success"),
        )

        evrivelAnalyticsSection.logInfo("driver_sign_in")
    }

    fun onCancelTicketClicked(ticketId: String) {
        trackAnalyticsEvent("delete_account_review_cancel_button")
        // The request and the new login run in one block, so if the request throws, the login is
        // skipped and the error goes to handleError.
        executeWithDefaultLoginHandling {
            deleteAccountCancelUseCase.requestDeleteAccount(ticketId)
            loginUseCase.execute()
        }
    }

    fun onLogoutClicked() {
        trackAnalyticsEvent("delete_account_review_logout_button")
        _state.setValue(Event.CloseScreen)
    }

    fun onOkClicked(ticketId: String) {
        // The agree event is logged here directly because trackAnalyticsEvent drops every event
        // once the ticket is rejected.
        if (currentStatus?.status == ApplicationStatus.REJECTED) {
            evrivelAnalyticsSection.logInfo("delete_account_rejected_agree_button")
        }
        executeWithDefaultLoginHandling {
            deleteAccountCancelUseCase.requestDeleteAccount(ticketId)
            loginUseCase.execute()
        }
    }

    fun onRefreshClicked(ticketId: String) {
        trackAnalyticsEvent("delete_account_review_refresh_button")
        loadDeleteAccountStatus(ticketId)
    }

    fun onRetryClicked(ticketId: String) {
        loadDeleteAccountStatus(ticketId)
    }

    private fun loadDeleteAccountStatus(id: String) {
        // isLoading goes true here and back to false in the completion handler, which runs once
        // the launched job ends, whether it succeeded or failed.
        _isLoading.setValue(true)
        viewModelScope.launch {
            // The use case runs on ioDispatcher, and its result is handled back in the main-thread
            // viewModelScope, so setValue in handleStatus is allowed; any thrown error falls back
            // to the default card.
            runCatching { withContext(ioDispatcher) { deleteAccountStatusUseCase(id) } }
                .onSuccess { handleStatus(it) }
                .onFailure { showDefaultStatus() }
        }.invokeOnCompletion { _isLoading.setValue(false) }
    }

    private fun executeWithDefaultLoginHandling(block: suspend () -> Unit) {
        _isLoading.setValue(true)
        viewModelScope.launch {
            // On success the block's result is ignored and the login-success path runs; on failure
            // the throwable is mapped into an error message.
            runCatching { withContext(ioDispatcher) { block() } }
                .onSuccess { handleLoginSuccess() }
                .onFailure { handleError(it) }
        }.invokeOnCompletion { _isLoading.setValue(false) }
    }

    // The account is deleted: wipe local data, then close the screen.
    private fun handleDeleteAccountApproved() {
        _isLoading.setValue(true)
        // CloseScreen is emitted from the completion handler, so the screen closes only after
        // clearProfileData has returned or the job has ended.
        viewModelScope.launch {
            clearDataUseCase.clearProfileData()
        }.invokeOnCompletion {
            _isLoading.setValue(false)
            _state.setValue(Event.CloseScreen)
        }
    }

    private fun handleStatus(status: DeleteAccountStatus) {
        currentStatus = status
        // Example: a REJECTED status with reason NEGATIVE_BALANCE shows the rejected card with the
        // negative-balance header and ScreenState.REJECTED, while any status other than APPROVED
        // or REJECTED shows the review card.
        when (status.status) {
            ApplicationStatus.APPROVED -> handleDeleteAccountApproved()
            ApplicationStatus.REJECTED -> showRejectedStatus(status)
            else -> showReviewStatus()
        }
    }

    private fun showRejectedStatus(status: DeleteAccountStatus) {
        // The when is an expression with no else branch, so it must cover every RejectReason, and
        // a new reason will not compile until it gets a header here; UNSPECIFIED uses the generic
        // rejected text.
        val description = when (status.rejectReason) {
            RejectReason.FRAUD_DRIVER -> R.string.delete_account_rejected_fraud_driver_header
            RejectReason.DROP_DATA_TO_REGISTRATION -> R.string.delete_account_rejected_data_to_registration_header
            RejectReason.POSITIVE_BALANCE -> R.string.delete_account_rejected_post_balance_header
            RejectReason.NEGATIVE_BALANCE -> R.string.delete_account_rejected_negative_balance_header
            RejectReason.DRIVER_CANCELED_REQUEST -> R.string.delete_account_rejected_driver_canceled_request_header
            RejectReason.UNSPECIFIED -> R.string.text_rejected_status_ticket
        }

        _statusUi.setValue(
            Status(
                titleRes = R.string.title_rejected_status_ticket,
                descriptionRes = description,
                statusRes = R.string.driver_registration_application_status_rejected,
                colorRes = R.color.smoke_cloud,
                drawableRes = R.drawable.ic_negative,
                drawableTintRes = R.color.jade,
            ),
        )

        _screenState.setValue(ScreenState.REJECTED)
    }

    private fun showReviewStatus() {
        _statusUi.setValue(
            Status(
                titleRes = R.string.text_review_status_ticket,
                descriptionRes = R.string.text_under_review_status_ticket,
                statusRes = R.string.driver_registration_application_status_on_review,
                colorRes = R.color.orange,
                drawableRes = R.drawable.ic_waiting,
                drawableTintRes = R.color.jade,
            ),
        )

        _screenState.setValue(ScreenState.REVIEW)
    }

    private fun showDefaultStatus() {
        // Used only when loading the status throws: no status label, color or tint is set, and
        // ScreenState.NONE tells the view that no ticket state is known.
        _statusUi.setValue(
            Status(
                titleRes = R.string.text_status_verification,
                descriptionRes = R.string.delete_account_request_review_header,
                statusRes = null,
                colorRes = null,
                drawableRes = 2131231064,
                drawableTintRes = null,
            ),
        )

        _screenState.setValue(ScreenState.NONE)
    }

    private fun handleError(e: Throwable) {
        // The mapper returns a pair whose first and second values become the title and description
        // resources.
        val message = ErrorMessageMapper().mapToDescription(e)
        _errorMessage.postValue(ErrorMessage(message.first, message.second))
    }

    private fun handleLoginSuccess() {
        // The logged-in flag and the tracking are set before the passkey check, so both hold even
        // if that check throws.
        App.setLoggedIn(true)
        trackLoginSuccess()
        viewModelScope.launch {
            // This suspend check runs in the main-thread scope without ioDispatcher and decides
            // only which event ends the login.
            val canShow = shouldShowCreatePasskeyScreenUseCase()
            if (canShow) {
                _state.setValue(Event.NavigateTo(LoginType.LOGIN_DRIVER))
            } else {
                _state.setValue(Event.NoOp)
            }
        }
    }

    // Only tickets that are neither approved nor rejected are tracked.
    private fun trackAnalyticsEvent(event: String) {
        // Example: with currentStatus null or under review the event is logged, and after an
        // APPROVED or REJECTED load it is dropped.
        if (currentStatus?.status != ApplicationStatus.APPROVED &&
            currentStatus?.status != ApplicationStatus.REJECTED
        ) {
            evrivelAnalyticsSection.logInfo(event)
        }
    }

    sealed class Event {
        class NavigateTo(val navigationType: LoginType) : Event()
        object CloseScreen : Event()
        object NoOp : Event()
    }

    /**
     * REVIEW and REJECTED follow a loaded status, and NONE marks a failed load.
     */
    enum class ScreenState { REVIEW, REJECTED, NONE }

    data class ErrorMessage(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int)

    /**
     * statusRes, colorRes and drawableTintRes are nullable so the default card can leave them out;
     * drawableTintRes falls back to jade when a caller omits it.
     */
    data class Status(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
        @StringRes val statusRes: Int? = null,
        @ColorRes val colorRes: Int? = null,
        @DrawableRes val drawableRes: Int,
        @ColorRes val drawableTintRes: Int? = R.color.jade,
    )
}
