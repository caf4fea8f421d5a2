/*
 * Receives one page of driver push notifications deserialized by Gson; callers must handle null in
 * either field when its key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelNotificationDriverPushNotificationDto(
    @SerializedName("has_more_items")
    val hasMoreItems: Boolean? = null,
    @SerializedName("items")
    val items: List<EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto>? = null
)
