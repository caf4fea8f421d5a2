package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * items defaults to null, so null-check it before reading any bank entry.
 */
data class EvrivelDriverGatewayDtoItemListPaymentsPayoneerBanksDto(
    @c_2(value = "items")
    val items: List<EvrivelDriverGatewayDtoPaymentsPayoneerBankDto>?=null,
)
