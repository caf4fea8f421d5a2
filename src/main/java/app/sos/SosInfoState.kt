/*
 * Holds the driver and vehicle details for an SOS, plus the SOS location and an optional current
 * location.
 */
package app.sos

import com.google.android.gms.maps.model.LatLng

data class SosInfoState(

    val licensePlate: String,

    val vehicleColor: String,

    val vehicleMake: String,

    val vehicleModel: String,

    val driverName: String,

    val driverPhone: String,

    val sosLocation: LatLng,

    val currentLocation: LatLng?,

    val theme: Int,

    )
