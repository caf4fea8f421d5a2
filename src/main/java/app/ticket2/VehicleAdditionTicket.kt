/*
 * Holds a vehicle-addition ticket: its IDs, region, document status, photo rejection reason and
 * the vehicle's plate, make and model.
 */
package app.ticket2

import app.domain.DocumentStatus
import app.domain.PhotoRejectReason

data class VehicleAdditionTicket(
    val ticketId: String,
    val vehicleId: String,
    val fleetId: String,
    val regionId: Int,
    val status: DocumentStatus,
    val reason: PhotoRejectReason,
    val licensePlate: String,
    val make: String,
    val model: String
)
