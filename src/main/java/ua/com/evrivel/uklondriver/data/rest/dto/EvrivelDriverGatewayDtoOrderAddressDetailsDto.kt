package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoOrderAddressDetailsDto(
    @field:c_2("entrance")
    val entrance: Int? = null,
)
