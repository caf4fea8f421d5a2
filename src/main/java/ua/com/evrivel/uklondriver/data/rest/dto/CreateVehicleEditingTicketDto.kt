/*
 * Gson-mapped holder for one optional vehicle id, keyed vehicle_id in JSON.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class CreateVehicleEditingTicketDto(
    @SerializedName("vehicle_id")
    val vehicleId: String? = null
)
