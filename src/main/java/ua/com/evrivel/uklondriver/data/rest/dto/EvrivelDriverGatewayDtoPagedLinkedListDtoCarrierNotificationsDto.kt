package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Paging uses a cursor here, not the has_more_items flag used by sibling lists.
 */
data class EvrivelDriverGatewayDtoPagedLinkedListDtoCarrierNotificationsDto(
    @c_2("next_cursor") val nextCursor: String? = null,
    @c_2("items") val items: List<EvrivelDriverGatewayDtoCarrierNotificationDto>? = null,
)
