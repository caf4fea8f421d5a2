/*
 * Gson-mapped recipient name and phone plus entrance, floor and apartment, all held as nullable
 * strings.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Floor and apartment are strings, so their values are kept as text and never parsed as numbers.
 */
data class EvrivelDriverGatewayDtoOrderOrderDeliveryDto(
    @SerializedName("recipient_name") val recipientName: String? = null,
    @SerializedName("recipient_phone") val recipientPhone: String? = null,
    @SerializedName("entrance") val entrance: String? = null,
    @SerializedName("floor") val floor: String? = null,
    @SerializedName("apartment") val apartment: String? = null,
)
