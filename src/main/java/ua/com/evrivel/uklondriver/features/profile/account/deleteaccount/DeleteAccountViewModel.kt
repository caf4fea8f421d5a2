/*
 * Runs an account deletion screen. It loads deletion reasons for a region, tracks which reasons
 * the user ticks and an optional comment, and submits that selection. All UI state lives in one
 * StateFlow of ViewState and is replaced through update with copies, while one-shot navigation
 * goes out through a SharedFlow of ViewEvent. setRegionId must run first, because the reason and
 * comment handlers change nothing until content is non-null. A successful submit clears the
 * session and marks the app logged out before the status screen event is sent; a failed one shows
 * an error dialog chosen by exception type.
 */
package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.deleteaccount.DeleteAccountReason
import app.deleteaccount.DeleteAccountReasons
import app.deleteaccount2.GetDeleteAccountReasonsUseCase
import app.deleteaccount2.SubmitDeleteAccountReasonsUseCase
import app.driver2.DriverApi
import app.errors.ConnectionException
import app.errors.DateException
import app.errors.EmailException
import app.errors.HandshakeException
import app.errors.NoticeException
import app.logging2.Logger2
import app.platform.TrackingService
import app.resource.emitWhenCollected
import app.usecase2.AppIdProvider
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import session.AuthRepository
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.R

class DeleteAccountViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val ticketsSection: DriverApi.AccountDeletionApi,
    private val getDeleteAccountReasonsUseCase: GetDeleteAccountReasonsUseCase,
    private val deleteAccountRequestUseCase: SubmitDeleteAccountReasonsUseCase,
    private val logoutUseCase: AuthRepository,
    private val generateGuidUseCase: AppIdProvider,
    private val evrivelAnalyticsSection: TrackingService
) : BaseViewModel() {

    /**
     * Holds the single screen state. Content stays null until the first reason load finishes,
     * whether it succeeds or fails.
     */
    private val mutableState = MutableStateFlow(ViewState())
    val stateFlow = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, so
     * events are lost if the screen is not collecting. The status screen navigation waits for a collector.
     */
    private val eventChannel = MutableSharedFlow<ViewEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    fun setRegionId(regionId: Int) {
        viewModelScope.launch {
            // The loader goes on before the IO call. The completion handler below turns it off
            // again.
            mutableState.update { state ->
                state.copy(isShowLoader = true)
            }

            runCatching {
                withContext(ioDispatcher) {
                    getDeleteAccountReasonsUseCase(regionId)
                }
            }.onSuccess { reasons ->
                mutableState.update {
                    it.copy(content = reasons.toContent())
                }
            }.onFailure {
                mutableState.update {
                    // A failed load still leaves a non-null empty Content, with no reasons and the
                    // button disabled, so the handlers start working on an empty list.
                    it.copy(content = ViewState.Content())
                }
            }
        }.invokeOnCompletion {
            // The completion handler runs whether the coroutine finished, failed or was cancelled,
            // so the loader is always cleared. It may run off the main thread, which update
            // tolerates because it applies its change atomically.
            mutableState.update { state ->
                state.copy(isShowLoader = false)
            }
        }
    }

    fun onBackClicked() {
        // Stores the current selection and comment, rebuilt from the UI list, before asking the
        // screen to close.
        ticketsSection.setDeleteAccountReasons(currentReasons())
        viewModelScope.launch {
            eventChannel.emit(ViewEvent.Finish)
        }
    }

    fun dismissDialog() = mutableState.update { it.copy(dialogState = null) }

    fun onReasonSelected(isSelected: Boolean, deleteAccountReason: DeleteAccountReason) {
        // Reasons are matched by equality of the domain DeleteAccountReason, so every UI entry
        // equal to it is flipped. A null content leaves nothing to update.
        val updatedReasons = mutableState.value.content?.reasons?.map { reason ->
            if (reason.reason == deleteAccountReason) {
                reason.copy(isSelected = isSelected)
            } else {
                reason
            }
        }

        if (updatedReasons != null) {
            // Without a comment the button needs at least one selected reason
            val updatedContent = mutableState.value.content?.copy(
                reasons = updatedReasons,
                isDeleteAccountButtonEnabled = if (mutableState.value.content?.comment.isNullOrEmpty()) {
                    // For example, with an empty comment and reasons A and B unticked, ticking A
                    // enables the button and unticking it again disables it.
                    updatedReasons.any { it.isSelected }
                } else {
                    true
                }
            )

            mutableState.update { state ->
                state.copy(content = updatedContent)
            }
        }
    }

    fun onCommentChanged(comment: String) {
        // Any non-empty text enables the button whatever the reasons, so typing "x" with nothing
        // ticked turns it on. A null content means the comment is not stored.
        val updatedContent = mutableState.value.content?.copy(
            comment = comment,
            isDeleteAccountButtonEnabled = if (comment.isEmpty()) {
                // An empty comment recomputes the enabled flag from the selected reasons.
                mutableState.value.content?.reasons?.any { it.isSelected } ?: false
            } else {
                true
            }
        )

        if (updatedContent != null) {
            mutableState.update { it.copy(content = updatedContent) }
        }
    }

    fun onCommentClicked() {
        viewModelScope.launch {
            // Passes the current comment to the comment screen, or null if content has not loaded.
            eventChannel.emit(ViewEvent.NavigateToTicketDetailsActivity(comment = mutableState.value.content?.comment))
        }
    }

    fun onDeleteAccountClicked() {
        // The analytics event is logged on every click, before the request succeeds or fails.
        evrivelAnalyticsSection.logInfo("delete_account_info_send")

        // The loader goes on synchronously before the coroutine starts. It is cleared either in
        // the failure branch here or when the follow-up coroutine that clears the session
        // completes.
        mutableState.update { state -> state.copy(isShowLoader = true) }
        viewModelScope.launch {
            // The same id is sent with the request and later handed to the status screen.
            val deleteTicketId = generateGuidUseCase.getAppId()
            runCatching {
                withContext(ioDispatcher) {
                    // Only ticked reasons are submitted, together with the comment.
                    deleteAccountRequestUseCase.submitReasons(deleteTicketId, selectedReasons())
                }
            }.onSuccess {
                // Starts a separate coroutine, so the loader stays on until that one completes.
                clearCachedDataAndNavigateToDeleteStatusActivity(deleteTicketId)
            }.onFailure { e ->
                mutableState.update { state -> state.copy(isShowLoader = false) }
                showError(e)
            }
        }
    }

    private fun clearCachedDataAndNavigateToDeleteStatusActivity(deleteTicketId: String) {
        viewModelScope.launch {
            runCatching {
                // Session clearing, the logged-out flag and the navigation event share one
                // runCatching. If an earlier step throws, the later ones are skipped and only a
                // warning is logged.
                logoutUseCase.clearSession()
                App.setLoggedIn(false)
                eventChannel.emitWhenCollected(
                    ViewEvent.NavigateToDeleteAccountStatusActivity(
                        ticketId = deleteTicketId
                    )
                )
            }.onFailure {
                Logger2.instance.logWarning("${this::class.simpleName} on confirm delete account error: ${it.message}")
            }
        }.invokeOnCompletion {
            mutableState.update { state ->
                state.copy(isShowLoader = false)
            }
        }
    }

    private fun DeleteAccountReasons.toContent() = ViewState.Content(
        reasons = toUiReasons(),
        comment = comment.orEmpty(),
        isDeleteAccountButtonEnabled = comment.isEmpty() && reasonItems.any { it.isSelected } || comment.isNotEmpty()
    )

    private fun currentReasons(): DeleteAccountReasons {
        // Rebuilds domain items from the UI list, so items filtered out by toUiReasons are not
        // included. A null content gives an empty list and an empty comment.
        val options = mutableState.value.content?.reasons?.map { DeleteAccountReasons.DeleteAccountReasonItem(it.reason, it.isSelected) }.orEmpty()
        return DeleteAccountReasons(options, mutableState.value.content?.comment.orEmpty())
    }

    private fun selectedReasons(): DeleteAccountReasons {
        val reasons = currentReasons()
        // Keeps the comment and drops every unticked item.
        return reasons.copy(reasonItems = reasons.reasonItems.filter { it.isSelected })
    }

    private fun showError(error: Throwable) {
        // Maps the exception type to title and description resources, and the first matching
        // branch wins. Only the first two branches also log an analytics event.
        val (titleRes, descriptionRes) = when (error) {
            is DateException -> {
                evrivelAnalyticsSection.logInfo("delete_account_dialog_active_order")
                Pair(
                    R.string.delete_account_error_not_available_title,
                    R.string.delete_account_error_not_available
                )
            }

            is EmailException -> {
                evrivelAnalyticsSection.logInfo("delete_account_dialog_negative_balance")
                Pair(
                    R.string.delete_account_error_not_available_title,
                    R.string.delete_account_error_negative_balance
                )
            }

            is HandshakeException -> {
                Pair(
                    R.string.delete_account_error_not_available_title,
                    R.string.delete_account_error_negative_documents
                )
            }

            is ConnectionException -> {
                Pair(
                    R.string.error_loading_title,
                    R.string.delete_account_error_connection
                )
            }

            is NoticeException -> {
                Pair(
                    R.string.error_loading_title,
                    R.string.delete_account_error_too_many_requests
                )
            }

            else -> {
                Pair(
                    R.string.error_loading_title,
                    R.string.delete_account_error_description
                )
            }
        }

        // Replaces any open dialog; dismissDialog sets it back to null.
        mutableState.update { state ->
            state.copy(
                dialogState = ViewState.DialogState.Error(
                    titleRes = titleRes,
                    descriptionRes = descriptionRes
                )
            )
        }
    }

    /**
     * Handled reasons get a string resource and no text, while Unhandled ones get their raw reason
     * text and no resource. Entries with neither, such as a Handled reason with code UNKNOWN, are
     * dropped by the filter.
     */
    private fun DeleteAccountReasons.toUiReasons() = reasonItems.map {
        ViewState.Content.UIReason(
            titleRes = getReasonTitleRes(it.reason),
            titleText = (it.reason as? DeleteAccountReason.Unhandled)?.reason,
            reason = it.reason,
            isSelected = it.isSelected
        )
    }.filter { it.titleRes != null || it.titleText != null }

    @StringRes
    private fun getReasonTitleRes(reason: DeleteAccountReason) = when (reason) {
        is DeleteAccountReason.Handled -> reason.getTitleResForReason()
        is DeleteAccountReason.Unhandled -> null
    }

    @StringRes
    private fun DeleteAccountReason.Handled.getTitleResForReason(): Int? {
        // UNKNOWN yields null, which makes toUiReasons hide that item.
        return when (this.reason) {
            DeleteAccountReason.DeleteAccountReasonCode.NO_PROFIT -> R.string.delete_account_reason_no_earnings
            DeleteAccountReason.DeleteAccountReasonCode.NO_CAR -> R.string.delete_account_reason_no_car
            DeleteAccountReason.DeleteAccountReasonCode.NO_TIME -> R.string.delete_account_reason_no_time
            DeleteAccountReason.DeleteAccountReasonCode.MOVED_TO_OTHER_APP -> R.string.delete_account_reason_passed_job_to_other_service
            DeleteAccountReason.DeleteAccountReasonCode.COMPLEX_SERVICE -> R.string.delete_account_reason_service_complicated
            DeleteAccountReason.DeleteAccountReasonCode.WORKING_FOR_COMMERCIAL_FLEET -> R.string.delete_account_reason_work_for_fleet
            DeleteAccountReason.DeleteAccountReasonCode.HAVE_RESTRICTION_OR_BLOCKING_FOR_WORK -> R.string.delete_account_reason_have_ban
            DeleteAccountReason.DeleteAccountReasonCode.UNKNOWN -> null
        }
    }

    /**
     * Navigation and close requests are sent once through eventFlow rather than kept in state.
     */
    sealed class ViewEvent {
        data object Finish : ViewEvent()
        data class NavigateToDeleteAccountStatusActivity(val ticketId: String) : ViewEvent()
        data class NavigateToTicketDetailsActivity(val comment: String?) : ViewEvent()
    }

    /**
     * A null dialogState means no dialog is shown, and a null content means reasons have not
     * finished loading.
     */
    data class ViewState(
        val isShowLoader: Boolean = false,
        val dialogState: DialogState? = null,
        val content: Content? = null
    ) {
        /**
         * The defaults give an empty list, an empty comment and a disabled button, which is the
         * state set after a failed load.
         */
        data class Content(
            val reasons: List<UIReason> = emptyList(),
            val comment: String = "",
            val isDeleteAccountButtonEnabled: Boolean = false
        ) {
            /**
             * As built by toUiReasons, exactly one of titleRes and titleText is non-null.
             */
            data class UIReason(
                @StringRes val titleRes: Int?,
                val titleText: String?,
                val reason: DeleteAccountReason,
                val isSelected: Boolean
            )
        }

        /**
         * Error is the only dialog variant, built by showError from a pair of string resources.
         */
        sealed interface DialogState {
            data class Error(
                @StringRes val titleRes: Int,
                @StringRes val descriptionRes: Int
            ) : DialogState
        }
    }
}
