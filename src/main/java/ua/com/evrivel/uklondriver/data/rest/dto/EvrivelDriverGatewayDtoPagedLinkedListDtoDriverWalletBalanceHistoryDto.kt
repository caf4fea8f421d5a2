package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * hasMoreItems is a nullable Boolean, so null is a third state beside true and false.
 */
data class EvrivelDriverGatewayDtoPagedLinkedListDtoDriverWalletBalanceHistoryDto(
    @c_2("has_more_items") val hasMoreItems: Boolean? = null,
    @c_2("items") val items: List<EvrivelPaymentProcessorWebApiDtoDriverWalletBalanceHistoryEventDto>? = null,
)
