/*
 * Represents one entry in a vehicle list as one of two closed cases: a registered vehicle with
 * fleet, availability and state details, or an addition ticket with only identity and document
 * status.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

import app.domain.DocumentStatus

sealed class AvailableVehicle {
    data class Vehicle(
        val uid: String,
        val licensePlate: String,
        val make: String,
        val model: String,
        val fleetId: String?,
        val fleetName: String?,
        val isFree: Boolean,
        val isSelectedByMe: Boolean,
        val isFromPrivateFleet: Boolean,
        val regionId: Int,
        val isBranded: Boolean?,
        val hasDispatchingPriority: Boolean?,
        val photoControlTicket: ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle.PhotoControlTicket?,
        val vehicleState: VehicleState,
    ) : AvailableVehicle()

    data class VehicleAdditionTicket(
        val uid: String,
        val licensePlate: String,
        val make: String,
        val model: String,
        val status: DocumentStatus,
    ) : AvailableVehicle()
}
