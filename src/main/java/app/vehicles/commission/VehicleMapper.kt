/*
 * Converts vehicles and vehicle-addition tickets into items for a vehicle list. mapVehicle copies
 * the vehicle's fields and derives the item state. Blocked vehicles are classified by their first
 * blocking reason and any pending photo control ticket. Other vehicles are classified by whether
 * this driver selected them, whether they are free and whether a ticket exists. mapAdditionTicket
 * builds an item whose state comes from the ticket status.
 */
package app.vehicles.commission

import app.domain.AccountStatus
import app.domain.BlockReason
import app.domain.DocumentStatus
import ua.com.evrivel.uklondriver.base.model.vehicle.AvailableVehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import vehicleselection.VehicleListAdapter.VehicleItem
import vehicleselection.VehicleListAdapter.VehicleItem.ItemState

internal class VehicleMapper {

    /**
     * Draft, clarification and rejected map one to one, and sent and review share the review
     * state. Any other status shows as busy.
     */
    private fun mapTicketStatus(
        vehicleAdditionTicketStatus: DocumentStatus,
    ) = when (vehicleAdditionTicketStatus) {
        DocumentStatus.DRAFT -> ItemState.TICKET_DRAFT
        DocumentStatus.CLARIFICATION -> ItemState.TICKET_CLARIFICATION
        DocumentStatus.SENT, DocumentStatus.REVIEW -> ItemState.TICKET_REVIEW
        DocumentStatus.REJECTED -> ItemState.TICKET_REJECTED

        else -> ItemState.VEHICLE_BUSY
    }

    private fun mapVehicleState(vehicle: AvailableVehicle.Vehicle) =
        if (vehicle.vehicleState.value == AccountStatus.BLOCKED) {
            mapBlockedState(vehicle)
        } else {
            mapActiveState(vehicle)
        }

    /**
     * Order matters: selection by this driver is checked before being free, and within each case
     * the photo control variant comes first. A selected vehicle with a ticket is therefore never
     * shown as plain active.
     */
    private fun mapActiveState(vehicle: AvailableVehicle.Vehicle) = when {
        vehicle.isSelectedByMe && vehicle.photoControlTicket != null ->
            ItemState.VEHICLE_ACTIVE_PHOTOCONTROL

        vehicle.isSelectedByMe -> ItemState.VEHICLE_ACTIVE
        vehicle.isFree && vehicle.photoControlTicket != null -> ItemState.VEHICLE_FREE_PHOTOCONTROL
        vehicle.isFree -> ItemState.VEHICLE_FREE

        else -> ItemState.VEHICLE_BUSY

    }

    private fun mapBlockedState(vehicle: AvailableVehicle.Vehicle): ItemState {
        // Only the first blocking reason is used; an empty list gives null.
        val state = when (vehicle.vehicleState.blockingReasons.firstOrNull()) {
            BlockReason.BY_TAXI_LICENSE_ABSENCE -> ItemState.BLOCKED_LICENSE_ABSENCE
            BlockReason.BY_PHOTO_CONTROL -> ItemState.BLOCKED_PHOTOCONTROL
            BlockReason.BYPASS_BLOCKING,
            BlockReason.FAKE_PHOTOSHOP,
            BlockReason.CRITICAL_STATE,
            BlockReason.OTHER,
                -> ItemState.BLOCKED_BLACKLIST

            null -> null
        }
        // No blocking reason, or a pending photo control beside another reason, shows as multiple blockings
        return if (state == null || state != ItemState.BLOCKED_PHOTOCONTROL && vehicle.photoControlTicket != null) {
            // Example: license absence plus a photo control ticket gives BLOCKED_MULTIPLE, while
            // BY_PHOTO_CONTROL with a ticket stays BLOCKED_PHOTOCONTROL.
            ItemState.BLOCKED_MULTIPLE
        } else {
            state
        }
    }

    private fun mapPhotoControl(
        ticket: Vehicle.PhotoControlTicket,
    ) = VehicleItem.PhotoControlInfo(
        ticketId = ticket.ticketId,
        deadlineAtInMillis = ticket.deadlineAtInMillis,
        status = ticket.status,
    )

    /**
     * Tickets carry no fleet or region, so fleetName is empty and both region fields are null.
     * VehicleItem parameters not passed here take their default values.
     */
    fun mapAdditionTicket(
        ticket: AvailableVehicle.VehicleAdditionTicket,
    ): VehicleItem = VehicleItem(
        uid = ticket.uid,
        licensePlate = ticket.licensePlate,
        make = ticket.make,
        model = ticket.model,
        fleetName = "",
        region = null,
        regionId = null,
        itemState = mapTicketStatus(ticket.status),
    )

    /**
     * region is supplied by the caller while regionId is the vehicle's own. Photo control info is
     * present only when the vehicle has a ticket.
     */
    fun mapVehicle(
        vehicle: AvailableVehicle.Vehicle,
        region: String?,
    ): VehicleItem = VehicleItem(
        uid = vehicle.uid,
        licensePlate = vehicle.licensePlate,
        make = vehicle.make,
        model = vehicle.model,
        fleetName = vehicle.fleetName,
        region = region,
        regionId = vehicle.regionId,
        itemState = mapVehicleState(vehicle),
        isBranded = vehicle.isBranded,
        hasDispatchingPriority = vehicle.hasDispatchingPriority,
        photoControlInfo = vehicle.photoControlTicket?.let { mapPhotoControl(it) },
        vehicleState = vehicle.vehicleState
    )
}
