package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * A null items and an empty list are distinct states; check both before iterating.
 */
data class EvrivelDriverGatewayDtoItemListDriverOnboardingsDto(
    @c_2(value = "items")
    val items: List<EvrivelDriverGatewayDtoDriverOnboardingDto>?=null,
)
