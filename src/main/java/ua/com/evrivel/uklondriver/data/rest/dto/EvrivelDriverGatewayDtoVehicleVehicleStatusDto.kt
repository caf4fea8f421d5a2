/*
 * Gson-mapped vehicle status: a value plus the blocking reasons, given both as one reason and as a
 * list, which are filled independently of each other; all three default to null when their key is
 * absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoVehicleVehicleStatusDto(
    /** Vehicle current status value */
    @field:SerializedName("value")
    val value: Value? = null,
    /** Reason of blocking */
    @field:SerializedName("reason")
    val reason: EvrivelDriverGatewayDtoVehicleVehicleBlockingReasonDto? = null,
    /** Reasons of blocking */
    @field:SerializedName("reasons")
    val reasons: List<EvrivelDriverGatewayDtoVehicleVehicleBlockingReasonDto>? = null,
) {
    
    @Suppress("EnumEntryName", "EnumEntryNames")
    enum class Value(val value: String) {
        @SerializedName("active")
        ACTIVE(value = "active"),
        @SerializedName("blocked")
        BLOCKED(value = "blocked"),
        /**
         * Gson matches entries by their SerializedName strings, not by the constructor value; a
         * JSON string matching none of these names yields a null value.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API(value = "unknown_default_open_api");
    }
}
