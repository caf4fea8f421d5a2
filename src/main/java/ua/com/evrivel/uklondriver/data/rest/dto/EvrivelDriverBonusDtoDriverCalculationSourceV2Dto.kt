/*
 * Same inputs as the first source DTO, except that orders uses the V2 order statistics type;
 * payments keeps the same type.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoDriverCalculationSourceV2Dto(
    @SerializedName("rating")
    val rating: Double? = null,

    @SerializedName("orders")
    val orders: EvrivelDriverBonusDtoOrderStatisticV2Dto? = null,

    @SerializedName("payments")
    val payments: EvrivelDriverBonusDtoOrderPaymentStatisticDto? = null
)
