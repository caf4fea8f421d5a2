/*
 * Gson-mapped set of three optional extra-service flags for a delivery order; an absent key leaves
 * its flag null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1ExtraServicesDto(
    @SerializedName("extra_weight")
    val extraWeight: Boolean? = null,

    @SerializedName("cashless_postpayment")
    val cashlessPostpayment: Boolean? = null,

    @SerializedName("door")
    val door: Boolean? = null,
)
