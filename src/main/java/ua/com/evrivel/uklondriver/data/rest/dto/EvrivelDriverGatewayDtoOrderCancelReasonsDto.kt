/*
 * Holds the cancel_reasons JSON array as a nullable list that defaults to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderCancelReasonsDto(
    @SerializedName("cancel_reasons")
    val cancelReasons: List<EvrivelDriverGatewayDtoOrderCancelReasonDto>? = null,
)
