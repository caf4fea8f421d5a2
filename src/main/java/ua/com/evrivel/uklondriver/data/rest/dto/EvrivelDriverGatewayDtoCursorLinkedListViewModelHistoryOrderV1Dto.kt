package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so callers must tell a missing items list from an empty one.
 */
data class EvrivelDriverGatewayDtoCursorLinkedListViewModelHistoryOrderV1Dto(
    @c_2("next_cursor")
    val nextCursor: Long? = null,
    @c_2("items")
    val items: List<EvrivelDriverGatewayDtoOrderV2HistoryOrderV2Dto>? = null
)
