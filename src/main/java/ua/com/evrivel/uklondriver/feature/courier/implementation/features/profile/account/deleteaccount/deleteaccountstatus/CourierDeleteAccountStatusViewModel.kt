/*
 * Drives a screen that shows the state of an account-deletion request, identified by a ticket id.
 * Loading fetches the status on the injected IO dispatcher and turns it into a Status model and a
 * ReviewState. An approved request clears profile data and emits Dismissed, a rejected one shows a
 * reason taken from its reject reason, and any other status shows the review state; if the fetch
 * fails, a default progress status is shown instead. The cancel and OK handlers send a request for
 * the ticket and then run login: success re-enables the toggle store, initializes app startup and
 * emits Logout, while failure posts an error message. Each operation sets loading to true before
 * it starts and back to false when its coroutine completes.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.deleteaccountstatus

import app.deleteaccount.DeleteAccountStatus
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.startup.AppStartup
import driver.navigation.ToggleStore
import app.clear.ClearData
import app.deleteaccount2.DeleteAccountRequestUseCase
import app.deleteaccount2.GetDeleteAccountStatusUseCase
import app.domain.ApplicationStatus
import app.domain.RejectReason
import app.errors.NoticeException
import app.errors.ServiceException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.LoginUseCase
import resources.R

class CourierDeleteAccountStatusViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val deleteAccountStatusUseCase: GetDeleteAccountStatusUseCase,
    private val clearDataUseCase: ClearData,
    private val deleteAccountCancelUseCase: DeleteAccountRequestUseCase,
    private val loginUseCase: LoginUseCase,
    private val setCourierAppServiceUseCase: AppStartup,
    private val appStateProvider: ToggleStore,
    ) : ViewModel() {

    /**
     * Holds the most recently fetched status and is assigned in handleStatus.
     */
    private var status: DeleteAccountStatus? = null

    /**
     * Carries the screen's navigation events: Logout after a successful request and login, and
     * Dismissed after approval or from dismissAction.
     */
    private val _action = MutableLiveData<DeleteAccountAction>()
    val action: LiveData<DeleteAccountAction> = _action

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<ErrorMessage>()
    val errorMessage: LiveData<ErrorMessage> = _error

    private val _statusModel = MutableLiveData<Status>()
    val statusModel: LiveData<Status> = _statusModel

    private val _reviewState = MutableLiveData<ReviewState>()
    val reviewState: LiveData<ReviewState> = _reviewState

    /**
     * The request has to succeed before login runs, because an exception from requestDeleteAccount
     * skips login and ends in showError.
     */
    fun onCancelTicketClicked(ticketId: String) {
        executeWithDefaultLoginHandling {
            deleteAccountCancelUseCase.requestDeleteAccount(ticketId)
            loginUseCase.execute()
        }
    }

    fun onOkClicked(ticketId: String) {
        executeWithDefaultLoginHandling {
            deleteAccountCancelUseCase.requestDeleteAccount(ticketId)
            loginUseCase.execute()
        }
    }

    /**
     * Retry and reload both fetch the status again for the same ticket.
     */
    fun onRetryClicked(ticketId: String) {
        loadDeleteAccountStatus(ticketId)
    }

    fun onReloadClicked(ticketId: String) {
        loadDeleteAccountStatus(ticketId)
    }

    fun dismissAction() {
        _action.value = DeleteAccountAction.Dismissed
    }

    /**
     * Chooses the description by exception type, checked in this order: ServiceException, then
     * NoticeException, then anything else. The title is common_error in every case, and postValue
     * lets this be called from any thread.
     */
    private fun showError(e : Throwable) {
        val errorText = when(e) {
            is ServiceException -> Pair(R.string.common_error, R.string.courier_delete_account_error_description_error)
            is NoticeException -> Pair(R.string.common_error, R.string.notice_error_description)
            else -> Pair(R.string.common_error, R.string.common_error_description)
        }

        _error.postValue(ErrorMessage(errorText.first, errorText.second))
    }

    /**
     * The toggle is enabled and startup is initialized before Logout is emitted.
     */
    private fun logout() {
        appStateProvider.setEnabled(true)
        setCourierAppServiceUseCase.initialize()
        _action.value = DeleteAccountAction.Logout
    }

    /**
     * Runs only when fetching fails. It shows the progress texts and icon with no status text,
     * colour or tint, because the explicit null overrides the default tint, and it resets
     * reviewState to NONE.
     */
    private fun showDefaultStatus() {
        _statusModel.value = Status(
            titleRes = R.string.courier_delete_account_status_title_progress,
            descriptionRes = R.string.courier_delete_account_status_desc_progress,
            statusRes = null,
            colorRes = null,
            drawableRes = R.drawable.ic_delete_account_progress,
            drawableTintRes = null,
        )
        _reviewState.value = ReviewState.NONE
    }

    @Suppress("TooGenericExceptionCaught")
    private fun loadDeleteAccountStatus(ticketId: String) {
        _loading.value = true
        viewModelScope.launch {
            // runCatching catches any throwable from the use case. On failure, return@launch
            // leaves the coroutine, so handleStatus is never reached.
            runCatching {
                withContext(ioDispatcher) {
                    deleteAccountStatusUseCase(ticketId)
                }
            }.getOrElse {
                showDefaultStatus()
                return@launch
            }.let {
                handleStatus(it)
            }
        }.invokeOnCompletion {
            // invokeOnCompletion runs whether the coroutine finishes normally, fails or is
            // cancelled, so loading is cleared on every path.
            _loading.value = false
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun executeWithDefaultLoginHandling(block: suspend () -> Unit) {
        _loading.value = true
        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    block()
                }
            }.onFailure {
                showError(it)
            }.onSuccess {
                logout()
            }
        }.invokeOnCompletion {
            _loading.value = false
        }
    }

    // Clears local data and closes the screen once the deletion is approved.
    private fun handleDeleteAccountApproved() {
        _loading.value = true
        viewModelScope.launch {
            clearDataUseCase.clearProfileData()
        }.invokeOnCompletion {
            _loading.value = false
            // Completion handlers also run when the job fails, so Dismissed is emitted after
            // clearing ends even if clearProfileData threw.
            _action.value = DeleteAccountAction.Dismissed
        }
    }

    @StringRes
    private fun toRejectedReasonRes(deleteAccountStatus: DeleteAccountStatus): Int {
        // This when expression has no else branch, so it must cover every RejectReason value for
        // the function to compile.
        return when (deleteAccountStatus.rejectReason) {
            RejectReason.FRAUD_DRIVER -> R.string.courier_delete_account_status_reject_reason_suspected
            RejectReason.DROP_DATA_TO_REGISTRATION -> R.string.courier_delete_account_status_reject_reason_drop
            RejectReason.POSITIVE_BALANCE -> R.string.courier_delete_account_status_reject_reason_positive_balance
            RejectReason.NEGATIVE_BALANCE -> R.string.courier_delete_account_status_reject_reason_negative_balance
            RejectReason.DRIVER_CANCELED_REQUEST -> R.string.courier_delete_account_status_reject_reason_driver_wants_to_continue
            RejectReason.UNSPECIFIED -> R.string.courier_delete_account_status_reject_reason_unknown
        }
    }

    /**
     * Leaves drawableTintRes at its default colorDefaultTint, unlike showDefaultStatus.
     */
    private fun showRejectedStatus(deleteAccountStatus: DeleteAccountStatus) {
        _statusModel.value = Status(
            titleRes = R.string.courier_delete_account_status_title_rejected,
            descriptionRes = toRejectedReasonRes(deleteAccountStatus),
            statusRes = R.string.courier_delete_account_status_text_rejected,
            colorRes = R.color.colorRejected,
            drawableRes = R.drawable.ic_delete_account_rejected,
        )
        _reviewState.value = ReviewState.REJECTED
    }

    private fun showReviewStatus() {
        _statusModel.value = Status(
            titleRes = R.string.courier_delete_account_status_title_review,
            descriptionRes = R.string.courier_delete_account_status_desc_review,
            statusRes = R.string.courier_delete_account_status_text_review,
            colorRes = R.color.colorReview,
            drawableRes = R.drawable.ic_delete_account_review,
        )
        _reviewState.value = ReviewState.REVIEW
    }

    private fun handleStatus(deleteAccountStatus: DeleteAccountStatus) {
        status = deleteAccountStatus

        // Any status other than APPROVED or REJECTED falls through to the review display.
        when (deleteAccountStatus.status) {
            ApplicationStatus.APPROVED -> handleDeleteAccountApproved()
            ApplicationStatus.REJECTED -> showRejectedStatus(deleteAccountStatus)
            else -> showReviewStatus()
        }
    }

    /**
     * Tracks which Status variant is shown: REVIEW, REJECTED, or NONE for the fallback after a
     * failed fetch.
     */
    enum class ReviewState {
        REVIEW,
        REJECTED,
        NONE,
    }

    data class ErrorMessage(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
    )

    /**
     * Resource ids for the status card; a null field means that element gets no value, and
     * drawableTintRes is colorDefaultTint unless it is passed explicitly.
     */
    data class Status(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
        @StringRes val statusRes: Int? = null,
        @ColorRes val colorRes: Int? = null,
        @DrawableRes val drawableRes: Int,
        @ColorRes val drawableTintRes: Int? = R.color.colorDefaultTint,
    )

    sealed class DeleteAccountAction {
        object Logout : DeleteAccountAction()
        object Dismissed : DeleteAccountAction()
    }

}
