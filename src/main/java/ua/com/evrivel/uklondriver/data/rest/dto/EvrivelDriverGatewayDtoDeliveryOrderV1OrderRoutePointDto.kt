/*
 * Holds one route point of a delivery order as read by Gson: address name, coordinates, a seconds
 * count from eta_seconds, and idle data. Any absent key leaves its property null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1OrderRoutePointDto(
    @SerializedName("address_name")
    val addressName: String? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lng")
    val lng: Double? = null,
    @SerializedName("eta_seconds")
    val etaSeconds: Long? = null,
    @SerializedName("idle")
    val idle: EvrivelDriverGatewayDtoDeliveryOrderIdle? = null
)
