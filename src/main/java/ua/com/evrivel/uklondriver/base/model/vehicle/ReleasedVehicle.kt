/*
 * Carries the id, plate, make and model of one released vehicle.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

data class ReleasedVehicle(
    val id: String,
    val licensePlate: String,
    val make: String,
    val model: String
)
