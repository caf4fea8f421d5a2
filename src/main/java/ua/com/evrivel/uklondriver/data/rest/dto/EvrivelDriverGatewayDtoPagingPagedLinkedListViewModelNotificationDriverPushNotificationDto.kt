package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields are nullable with null defaults, so a missing value stays null.
 */
data class EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelNotificationDriverPushNotificationDto(
    @c_2("has_more_items")
    val hasMoreItems: Boolean? = null,
    @c_2("items")
    val items: List<EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto>? = null
)
