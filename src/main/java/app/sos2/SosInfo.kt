/*
 * Immutable value holding a person's name and phone, a coordinate pair, a timestamp and vehicle
 * details; data class equality covers every field.
 */
package app.sos2

data class SosInfo(
    val name: String,
    val phone: String,
    val latitude: Double,
    val longitude: Double,
    val occurredAt: Long,
    val vehicleMake: String,
    val vehicleModel: String,
    val vehicleColor: String,
    val licensePlate: String,
)
