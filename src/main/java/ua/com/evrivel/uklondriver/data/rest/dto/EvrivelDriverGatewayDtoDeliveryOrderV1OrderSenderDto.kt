/*
 * Carries a delivery order's sender as Gson reads it from JSON, nesting door and third-party
 * payment objects.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable with null defaults, so any absent key simply leaves its property
 * null.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("rating")
    val rating: Float? = null,
    @SerializedName("entrance")
    val entrance: String? = null,
    @SerializedName("door")
    val door: EvrivelDriverGatewayDtoDeliveryOrderV1DoorDto? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("payment")
    val payment: EvrivelDriverGatewayDtoPaymentsThirdPartyPayment? = null
)
