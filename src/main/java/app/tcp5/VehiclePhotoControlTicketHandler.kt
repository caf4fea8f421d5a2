/*
 * Decodes a vehicle photo control ticket status update, maps its protobuf status to the app's
 * DraftStatus, and publishes a VehiclePhotoControlTicketChanged with the ticket id, the vehicle id
 * and the mapped status. mapStatus is the only translation step, and the ids pass through
 * untouched.
 */
package app.tcp5

import app.domain.DraftStatus
import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ua.com.evrivel.uklondriver.base.model.vehicle.VehiclePhotoControlTicketChanged
import unnamed.TicketStatusUpdate
import unnamed.VehiclePhotoTicketStatus

class VehiclePhotoControlTicketHandler : PacketHandler {

    /**
     * Unlike the other handlers, this flow uses DROP_LATEST. While a subscriber has not yet taken
     * the buffered value, tryEmit discards the incoming change and still reports success. With no
     * subscribers, the replay slot is simply overwritten.
     */
    private val _events = MutableSharedFlow<VehiclePhotoControlTicketChanged>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    val events: SharedFlow<VehiclePhotoControlTicketChanged>
        get() = _events.asSharedFlow()

    private fun mapStatus(statusDto: VehiclePhotoTicketStatus): DraftStatus {
        // This when is used as an expression over the enum, so it must be exhaustive: adding a
        // constant to VehiclePhotoTicketStatus stops it from compiling until a branch is added.
        return when (statusDto) {
            VehiclePhotoTicketStatus.VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_DRAFT -> DraftStatus.DRAFT
            VehiclePhotoTicketStatus.VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_SENT -> DraftStatus.SENT
            VehiclePhotoTicketStatus.VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_REVIEW -> DraftStatus.REVIEW
            VehiclePhotoTicketStatus.VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_CLARIFICATION -> DraftStatus.CLARIFICATION
            VehiclePhotoTicketStatus.VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_APPROVED -> DraftStatus.APPROVED
            VehiclePhotoTicketStatus.VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_REJECTED -> DraftStatus.REJECTED
            // UNSPECIFIED and UNRECOGNIZED both fall back to DRAFT. Protobuf produces UNRECOGNIZED
            // for numbers that are not in the enum, so an unknown status number becomes DRAFT.
            VehiclePhotoTicketStatus.VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_UNSPECIFIED,
            VehiclePhotoTicketStatus.UNRECOGNIZED -> DraftStatus.DRAFT
        }
    }

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val dto = TicketStatusUpdate.parseFrom(packet.protoBytes)
        Logger2.verbose(
            "TCP_Received: VehiclePhotoControlTicketExecutingDto [88] is parsed: \n$dto"
        )
        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(dto.uid)
        }
        val ticketId = dto.ticketId
        val vehicleId = dto.vehicleId
        val status = dto.status
        val draftStatus = mapStatus(status)
        val vehiclePhotoControlTicketChanged = VehiclePhotoControlTicketChanged(
            ticketId = ticketId,
            vehicleId = vehicleId,
            status = draftStatus,
        )
        _events.tryEmit(vehiclePhotoControlTicketChanged)
        logPacket(dto.toString())
    }
}
