package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Social networks contacts
 *
 * @param telegram Contact in the telegram application
 */
data class EvrivelCourierGatewayDtoResourcesSocialNetworksDto(
    @field:c_2("telegram")
    val telegram: String? = null,
)
