/*
 * Drives a screen about a blocked vehicle. showBlockedVehicle fills the view state with plate,
 * make, model and a title picked from the block reason, and sends one analytics event. The support
 * button loads support phones on the IO dispatcher into a bottom sheet while a loading flag is
 * raised, and picking a phone emits a one-off call event. State, loading and events are exposed as
 * read-only flows over private mutable ones.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.blocked

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.domain.BlockReason
import app.platform.TrackingService
import app.usecase.contacts.GetContactInfoUseCase
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ua.com.evrivel.uklondriver.R

class VehicleBlockedInfoViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getDriverCareContactsUseCase: GetContactInfoUseCase,
    private val evrivelAnalyticsSection: TrackingService
) : BaseViewModel() {

    /**
     * Holds empty strings, titleRes 0 and no sheet until showBlockedVehicle fills it.
     */
    private val mutableState = MutableStateFlow(ViewState.empty())
    val state: StateFlow<ViewState> get() = mutableState

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> get() = mutableLoading

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> get() = mutableEvents

    @StringRes
    private fun getBlockingReasonTitleRes(blockingReason: BlockReason): Int {
        // Used as an expression, this when must cover every BlockReason, so a new reason needs a
        // title here and a tag in sendEmptyScreenAnalytics.
        return when (blockingReason) {
            BlockReason.BY_TAXI_LICENSE_ABSENCE -> R.string.profile_editing_vehicle_blocked_wrong_car_screen_title
            BlockReason.BY_PHOTO_CONTROL -> R.string.blocked_photo_control_screen_title
            // These four reasons share the blacklist title, matching the "black_list" analytics
            // tag.
            BlockReason.CRITICAL_STATE,
                BlockReason.BYPASS_BLOCKING,
                BlockReason.FAKE_PHOTOSHOP,
                BlockReason.OTHER,
                -> R.string.profile_editing_vehicle_blocked_in_blacklist_screen_title
        }
    }

    private fun sendEmptyScreenAnalytics(blockingReason: BlockReason) {
        val reason = when (blockingReason) {
            BlockReason.BY_TAXI_LICENSE_ABSENCE -> "taxi_license_absence"
            BlockReason.BY_PHOTO_CONTROL -> "photo_control"
            BlockReason.CRITICAL_STATE,
                BlockReason.BYPASS_BLOCKING,
                BlockReason.FAKE_PHOTOSHOP,
                BlockReason.OTHER,
                -> "black_list"
        }
        // For example BY_PHOTO_CONTROL sends "blocked_auto_empty_screen" with reason
        // "photo_control".
        evrivelAnalyticsSection.trackEventWithParams(
            "blocked_auto_empty_screen",
            mapOf("reason" to reason)
        )
    }

    fun onContactSupportButtonClicked() {
        viewModelScope.launch {
            mutableLoading.update { true }
            // Closes any open sheet first so an old contact list is not shown during the request.
            mutableState.update { it.copy(bottomSheetState = null) }
            runCatching {
                withContext(ioDispatcher) { getDriverCareContactsUseCase.execute() }
            }.onSuccess { info ->
                mutableState.update { currentState ->
                    currentState.copy(
                        bottomSheetState = ViewState.BottomSheetState.ContactSupportBottomSheet(info.phones)
                    )
                }
            }.onFailure {
                // A failed load leaves the sheet closed; only the loading flag reflects the
                // attempt.
                mutableState.update { it.copy(bottomSheetState = null) }
            }
        }.invokeOnCompletion {
            // Runs after success, failure or cancellation, so loading is always lowered once the
            // job ends.
            mutableLoading.update { false }
        }
    }

    fun onContactSupportClicked(selectedContact: String) {
        viewModelScope.launch {
            // Emits the chosen number as a one-time event rather than state, so it is not
            // re-delivered to later collectors.
            mutableEvents.emit(Event.CallPhone(selectedContact))
        }
    }

    fun showBlockedVehicle(
        licensePlate: String,
        make: String,
        model: String,
        blockingReason: BlockReason
    ) {
        // Tracked on every call, so repeated calls send repeated events.
        sendEmptyScreenAnalytics(blockingReason)
        // copy keeps bottomSheetState, so an open sheet survives a refresh of the vehicle fields.
        mutableState.update {
            it.copy(
                licensePlate = licensePlate,
                make = make,
                model = model,
                titleRes = getBlockingReasonTitleRes(blockingReason)
            )
        }
    }

    sealed class Event {
        class CallPhone(val phoneNumber: String) : Event()
    }

    data class ViewState(
        val licensePlate: String,
        val make: String,
        val model: String,
        @StringRes val titleRes: Int,
        val bottomSheetState: BottomSheetState?
    ) {
        companion object {
            fun empty() = ViewState(
                licensePlate = "",
                make = "",
                model = "",
                titleRes = 0,
                bottomSheetState = null
            )
        }

        sealed class BottomSheetState {
            /**
             * contacts carries the phones list from the contact info unchanged.
             */
            data class ContactSupportBottomSheet(val contacts: List<String>) : BottomSheetState()
        }
    }
}
