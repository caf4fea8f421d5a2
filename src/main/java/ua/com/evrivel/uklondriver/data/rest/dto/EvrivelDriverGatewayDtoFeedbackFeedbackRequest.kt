package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * rating is a nullable Int, and no range is enforced here.
 */
data class EvrivelDriverGatewayDtoFeedbackFeedbackRequest(
    @field:c_2("comment") val comment: String? = null,
    @field:c_2("order_uid") val orderUid: String? = null,
    @field:c_2("rating") val rating: Int? = null
)
