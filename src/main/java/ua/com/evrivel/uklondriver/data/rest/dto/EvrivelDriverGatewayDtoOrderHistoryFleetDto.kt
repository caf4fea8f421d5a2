package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null, so a missing regionId stays null rather than zero.
 */
data class EvrivelDriverGatewayDtoOrderHistoryFleetDto(
    @c_2("id") val id: String? = null,
    @c_2("name") val name: String? = null,
    @c_2("region_id") val regionId: Int? = null,
)
