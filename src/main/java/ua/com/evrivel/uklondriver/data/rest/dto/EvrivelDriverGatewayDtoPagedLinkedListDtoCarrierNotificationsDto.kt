/*
 * One page of carrier notifications read by Gson: an items list and a next_cursor string, both
 * null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPagedLinkedListDtoCarrierNotificationsDto(
    @SerializedName("next_cursor") val nextCursor: String? = null,
    @SerializedName("items") val items: List<EvrivelDriverGatewayDtoCarrierNotificationDto>? = null,
)
