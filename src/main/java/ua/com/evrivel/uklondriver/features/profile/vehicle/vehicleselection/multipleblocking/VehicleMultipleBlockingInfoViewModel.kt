/*
 * Drives a screen that explains why one vehicle is blocked and offers support calls and photo
 * control. setVehicleId loads the vehicle into ViewState: plate, make, model, the photo control
 * ticket id and a list of reason rows built by buildBlockingReasons. The UI observes state for
 * rendering and inProgress for the contacts request, and collects effects for one-off actions:
 * calls, closing and opening photo control. setVehicleId must run before onBlockingItemClicked can
 * do anything, because that handler reads the ticket id it stores.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.multipleblocking

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.common.DateFormatter
import app.usecase.contacts.GetContactInfoUseCase
import app.domain.BlockReason
import app.domain.DraftStatus
import app.errors.HoldException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.theme4.AppColors
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.vehicle.AvailableVehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import app.usecase2.GetVehicleByIdUseCase
import vehicle.GetPhotoControlUrlUseCase

class VehicleMultipleBlockingInfoViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getVehicleByIdUseCase: GetVehicleByIdUseCase,
    private val getDriverCareContactsUseCase: GetContactInfoUseCase,
    private val getPhotoControlUrlUseCase: GetPhotoControlUrlUseCase,
) : BaseViewModel() {

    /**
     * One-off commands for the screen, delivered through effects rather than kept in state.
     */
    sealed class ViewEffect {
        data class MakeCall(val phoneNumber: String) : ViewEffect()

        data object Finish : ViewEffect()

        data class NavigateToPhotocontrol(val url: String) : ViewEffect()
    }

    /**
     * Everything the screen renders; the defaults are what it shows before setVehicleId has loaded
     * a vehicle.
     */
    data class ViewState(
        val licensePlate: String = "",
        val make: String = "",
        val model: String = "",
        val reasons: List<Reason> = emptyList(),
        val photocontrolTicketId: String? = null,
        val bottomSheetState: BottomSheetState? = null,
    ) {
        sealed class BottomSheetState {
            data class ContactSupportBottomSheet(val contacts: List<String>) : BottomSheetState()
        }

        /**
         * One row on the screen. A null warningColor means the row gets no warning color, and
         * photocontrolDescription is set only on the extra photo control status row.
         */
        data class Reason(
            val isClickable: Boolean = false,
            @StringRes val titleRes: Int = 0,
            val photocontrolDescription: String? = null,
            val warningColor: Color? = null,
        )
    }

    private val mutableState = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = mutableState

    private val mutableInProgress = MutableStateFlow(false)
    val inProgress: StateFlow<Boolean> = mutableInProgress

    /**
     * With no replay, an effect emitted while nothing is collecting is dropped rather than kept
     * for a later collector.
     */
    private val mutableEffects = MutableSharedFlow<ViewEffect>()
    val effects: SharedFlow<ViewEffect> = mutableEffects

    /**
     * Loads support phone numbers on ioDispatcher and shows them in a bottom sheet; a failed load
     * leaves the sheet closed and raises no error.
     */
    fun onContactSupportButtonClicked() {
        viewModelScope.launch {
            mutableInProgress.update { true }
            mutableState.update { it.copy(bottomSheetState = null) }

            // runCatching keeps a failing use case from escaping the coroutine, so the failure
            // branch is the only error handling.
            runCatching {
                withContext(ioDispatcher) { getDriverCareContactsUseCase.execute() }
            }.onSuccess { result ->
                mutableState.update {
                    it.copy(
                        bottomSheetState = ViewState.BottomSheetState.ContactSupportBottomSheet(result.phones),
                    )
                }
            }.onFailure {
                mutableState.update { it.copy(bottomSheetState = null) }
            }
        }.invokeOnCompletion {
            mutableInProgress.update { false }
        }
    }

    /**
     * Closes the sheet before asking the screen to dial the chosen number.
     */
    fun onContactSupportClicked(selectedContact: String) {
        viewModelScope.launch {
            mutableState.update { it.copy(bottomSheetState = null) }
            mutableEffects.emit(ViewEffect.MakeCall(selectedContact))
        }
    }

    fun setVehicleId(vehicleId: String) {
        viewModelScope.launch {
            // A null result means the vehicle could not be found, and the screen is closed through
            // Finish instead of showing empty fields.
            val vehicle = getVehicleByIdUseCase.execute(vehicleId)

            if (vehicle != null) {
                mutableState.update {
                    it.copy(
                        licensePlate = vehicle.licensePlate,
                        make = vehicle.make,
                        model = vehicle.model,
                        reasons = buildBlockingReasons(vehicle),
                        photocontrolTicketId = vehicle.photoControlTicket?.ticketId,
                    )
                }
            } else {
                mutableEffects.emit(ViewEffect.Finish)
            }
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            mutableState.update { it.copy(bottomSheetState = null) }
            mutableEffects.emit(ViewEffect.Finish)
        }
    }

    /**
     * Any click on a blocking row ends here; it does nothing until a vehicle with a photo control
     * ticket has been loaded.
     */
    fun onBlockingItemClicked() {
        viewModelScope.launch {
            val ticketId = mutableState.value.photocontrolTicketId ?: return@launch

            val url = getPhotoControlUrlUseCase.execute(ticketId)
            mutableEffects.emit(ViewEffect.NavigateToPhotocontrol(url))
        }
    }

    /**
     * The filter runs before the mapping so that photoControlTitleAndVisibility never sees an
     * APPROVED status. For example, reasons [BY_PHOTO_CONTROL, OTHER] with a DRAFT ticket give two
     * rows: photo_control_state_draft, clickable and uncolored, then vehicle_blocked_other, not
     * clickable and in redLight. No status row is added because BY_PHOTO_CONTROL is present.
     */
    private fun buildBlockingReasons(vehicle: AvailableVehicle.Vehicle): List<ViewState.Reason> {
        // An approved photo control ticket hides the photo control blocking reason
        val reasons = vehicle.vehicleState.blockingReasons.filter { reason ->
            reason != BlockReason.BY_PHOTO_CONTROL ||
                vehicle.photoControlTicket?.status != DraftStatus.APPROVED
        }

        val items = reasons.map { reason ->
            val (titleRes, isClickable) = reason.titleAndVisibility(vehicle.photoControlTicket?.status)
            ViewState.Reason(
                titleRes = titleRes,
                isClickable = isClickable,
                warningColor = reason.color(),
            )
        }.toMutableList()

        val ticket = vehicle.photoControlTicket

        // For example, reasons [OTHER] with a CLARIFICATION ticket give the OTHER row plus a
        // clickable status row titled with the clarification block reason and the deadline as a
        // dotted date.
        if (ticket != null && vehicle.hasPhotoControlBlockingReason(ticket)) {
            items += photoControlStateItem(ticket)
        }

        return items.toList()
    }

    /**
     * Builds the extra row from the ticket alone. It is clickable only for DRAFT and
     * CLARIFICATION, the same statuses that get a deadline text.
     */
    private fun photoControlStateItem(ticket: Vehicle.PhotoControlTicket): ViewState.Reason {
        return ViewState.Reason(
            isClickable = ticket.status.isActionRequired(),
            titleRes = ticket.status.statusTitleRes(),
            photocontrolDescription = ticket.deadlineText(),
        )
    }

    /**
     * Only statuses that still need the driver's action show a deadline; all others return null so
     * no description is shown.
     */
    private fun Vehicle.PhotoControlTicket.deadlineText(): String? {
        return when (status) {
            DraftStatus.DRAFT,
            DraftStatus.CLARIFICATION -> DateFormatter.formatDateDotted(deadlineAtInMillis)
            DraftStatus.APPROVED,
            DraftStatus.SENT,
            DraftStatus.REVIEW,
            DraftStatus.REJECTED -> null
        }
    }

    private fun DraftStatus.isActionRequired(): Boolean =
        when (this) {
            DraftStatus.DRAFT,
            DraftStatus.CLARIFICATION -> true
            DraftStatus.APPROVED,
            DraftStatus.SENT,
            DraftStatus.REVIEW,
            DraftStatus.REJECTED -> false
        }

    /**
     * The pair is the title resource and whether the row is clickable. A vehicle with no ticket
     * passes null here and gets the rejected title, not clickable.
     */
    private fun DraftStatus?.photoControlTitleAndVisibility(): Pair<Int, Boolean> =
        when (this) {
            DraftStatus.DRAFT -> R.string.photo_control_state_draft to true
            // Never reached from buildBlockingReasons, because the filter there drops the
            // BY_PHOTO_CONTROL reason whenever the ticket is APPROVED. This branch only throws if that filter is
            // removed or moved after the mapping.
            DraftStatus.APPROVED -> throw HoldException()
            DraftStatus.SENT,
            DraftStatus.REVIEW -> R.string.photo_control_state_sent to false
            DraftStatus.CLARIFICATION -> R.string.photo_control_state_clarification to true
            DraftStatus.REJECTED, null -> R.string.photo_control_state_rejected to false
        }

    @StringRes
    private fun DraftStatus.statusTitleRes(): Int =
        when (this) {
            DraftStatus.DRAFT -> R.string.photo_control_status_draft_block_reason
            DraftStatus.CLARIFICATION -> R.string.photo_control_status_clarification_block_reason
            DraftStatus.SENT,
            DraftStatus.REVIEW -> R.string.photo_control_status_sent_block_reason
            // The 0 is not used by photoControlStateItem, because hasPhotoControlBlockingReason
            // excludes APPROVED tickets before that row is built.
            DraftStatus.APPROVED -> 0
            DraftStatus.REJECTED -> R.string.photo_control_state_rejected
        }

    /**
     * The status argument is used only for BY_PHOTO_CONTROL; all other reasons map to fixed titles
     * and are never clickable.
     */
    private fun BlockReason.titleAndVisibility(
        photoControlStatus: DraftStatus?,
    ): Pair<Int, Boolean> =
        when (this) {
            BlockReason.BY_PHOTO_CONTROL -> photoControlStatus.photoControlTitleAndVisibility()
            BlockReason.BY_TAXI_LICENSE_ABSENCE -> R.string.blocking_info_reason_by_license to false
            BlockReason.BYPASS_BLOCKING,
            BlockReason.CRITICAL_STATE,
            BlockReason.FAKE_PHOTOSHOP,
            BlockReason.OTHER -> R.string.vehicle_blocked_other to false
        }

    private fun BlockReason.color(): Color? =
        when (this) {
            // Photo control rows get no warning color; every other reason uses AppColors.redLight.
            BlockReason.BY_PHOTO_CONTROL -> null
            BlockReason.BY_TAXI_LICENSE_ABSENCE,
            BlockReason.BYPASS_BLOCKING,
            BlockReason.CRITICAL_STATE,
            BlockReason.FAKE_PHOTOSHOP,
            BlockReason.OTHER -> AppColors.redLight
        }

    // True when no blocking reason is photo control and the ticket is not yet approved
    private fun AvailableVehicle.Vehicle.hasPhotoControlBlockingReason(ticket: Vehicle.PhotoControlTicket): Boolean {
        val hasPhotoControl =
            vehicleState.blockingReasons.any { reason -> reason == BlockReason.BY_PHOTO_CONTROL }

        // An APPROVED ticket adds no status row, which keeps the 0 title in statusTitleRes from
        // being shown.
        return !hasPhotoControl && ticket.status != DraftStatus.APPROVED
    }
}
