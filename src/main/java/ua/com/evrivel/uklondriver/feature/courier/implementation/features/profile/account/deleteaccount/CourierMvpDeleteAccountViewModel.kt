/*
 * Fetches courier care contact phones when account deletion is requested and publishes the outcome
 * as CodeMode values. Each click logs an analytics event, emits Loading, runs the request on
 * ioDispatcher, then emits either Success with the phone list or Failure after logging a warning.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver2.DriverApi
import app.logging2.Logger2
import app.platform.TrackingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourierMvpDeleteAccountViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val contactsSection: DriverApi.CourierCareApi,
    private val evrivelAnalyticsSection: TrackingService,
) : ViewModel() {

    /**
     * Each request emits Loading first, then exactly one of Success or Failure.
     */
    sealed class CodeMode {
        object Loading : CodeMode()
        data class Success(val phones: List<String>) : CodeMode()
        data class Failure(val throwable: Throwable) : CodeMode()
    }

    /**
     * Has no replay and no buffer, so emit waits for current collectors and drops values when
     * there are none.
     */
    private val mutableState = MutableSharedFlow<CodeMode>()
    val state = mutableState.asSharedFlow()

    /**
     * Each click starts its own request, so two quick clicks produce two Loading-result sequences.
     */
    fun onDeleteAccountClicked() {
        evrivelAnalyticsSection.logInfo(
            EVENT_DELETE_REQUEST,
        )
        viewModelScope.launch {
            mutableState.emit(CodeMode.Loading)
            // Only the call runs on ioDispatcher; emission resumes in viewModelScope.
            runCatching { withContext(ioDispatcher) { contactsSection.getCareContacts(false) } }
                .onSuccess { mutableState.emit(CodeMode.Success(it.phones)) }
                .onFailure {
                    Logger2.logWarningWithTag("${this::class.java.name}.onDeleteAccountClicked error: ", it.message)
                    mutableState.emit(CodeMode.Failure(it))
                }
        }
    }

    companion object {

        private const val EVENT_DELETE_REQUEST = "courier_account_removal_confirmation_request"
    }
}
