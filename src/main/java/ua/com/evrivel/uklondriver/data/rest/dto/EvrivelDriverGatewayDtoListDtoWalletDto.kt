package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Null items and an empty list compare unequal under data-class equality.
 */
data class EvrivelDriverGatewayDtoListDtoWalletDto(
    @c_2(value = "items")
    val items: List<EvrivelDriverGatewayDtoWalletDto>?=null,
)
