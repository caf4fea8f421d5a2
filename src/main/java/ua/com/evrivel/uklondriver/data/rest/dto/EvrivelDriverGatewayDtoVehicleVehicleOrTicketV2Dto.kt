/*
 * Decodes a JSON entry that carries either a vehicle or a vehicle-addition ticket, with type
 * naming which nested object to read. Both objects are nullable, and nothing here enforces that
 * only one is present.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoVehicleVehicleOrTicketV2Dto(
    @SerializedName("type")
    val type: Type? = null,
    @SerializedName("vehicle")
    val vehicle: EvrivelDriverGatewayDtoVehicleVehicleOrTicketV2DtoVehicle? = null,
    @SerializedName("vehicle_addition_ticket")
    val vehicleAdditionTicket: EvrivelDriverGatewayDtoVehicleVehicleOrTicketV2DtoVehicleAdditionTicket? = null
) {
    /**
     * Each constant's value repeats its serialized name.
     */
    enum class Type(val value: String) {
        @SerializedName("vehicle")
        VEHICLE("vehicle"),

        @SerializedName("vehicle_addition_ticket")
        VEHICLE_ADDITION_TICKET("vehicle_addition_ticket"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
