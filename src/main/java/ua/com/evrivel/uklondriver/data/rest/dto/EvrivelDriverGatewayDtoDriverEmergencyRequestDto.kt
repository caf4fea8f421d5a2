/*
 * Gson request body for a driver emergency call that names the region, the order and its order
 * system type; a default Gson instance leaves null fields out of the output.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDriverEmergencyRequestDto(
    @SerializedName("region_id")
    val regionId: Int? = null,
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("order_system_type")
    val orderSystemType: OrderSystemType? = null,
) {
    enum class OrderSystemType(val value: String) {
        @SerializedName("ride_hailing")
        RIDE_HAILING("ride_hailing"),
        @SerializedName("delivery")
        DELIVERY("delivery"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
