/*
 * Gson-mapped feedback body tying a comment and an integer rating to an order uid; every field may
 * be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFeedbackFeedbackRequest(
    @field:SerializedName("comment") val comment: String? = null,
    @field:SerializedName("order_uid") val orderUid: String? = null,
    @field:SerializedName("rating") val rating: Int? = null
)
