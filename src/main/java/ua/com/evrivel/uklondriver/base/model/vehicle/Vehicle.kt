/*
 * Immutable vehicle record holding identity, make, model and plate, with optional details and a
 * required state. Color code, body type and year default to null, while the fleet, branding,
 * dispatching-priority and photo-control fields must be passed explicitly even when null.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

import app.domain.DraftStatus
import app.domain.OwnershipType

data class Vehicle(
    val uid: String,
    val make: String,
    val model: String,
    val licensePlate: String,
    val colorCode: String? = null,
    val bodyType: VehicleBodyType? = null,
    val year: Int? = null,
    val isFromPrivateFleet: Boolean,
    val fleetId: String?,
    val fleet: VehicleFleet?,
    val isBranded: Boolean?,
    val hasDispatchingPriority: Boolean?,
    val photoControlTicket: PhotoControlTicket?,
    val state: VehicleState
) {

    /**
     * A photo-control ticket with its draft status and a deadline stored as epoch-style
     * milliseconds.
     */
    data class PhotoControlTicket(
        val ticketId: String,
        val status: DraftStatus,
        val deadlineAtInMillis: Long
    )

    data class VehicleFleet(
        val id: String,
        val type: OwnershipType
    )
}
