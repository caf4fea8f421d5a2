package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Every field may be null; currency nests a whole currency DTO, not just a code.
 */
data class EvrivelDriverGatewayDtoCountryCityDto(

    @field:JsonName(value = "id")
    val id: Int? = null,

    @field:JsonName(value = "name")
    val name: String? = null,

    @field:JsonName(value = "code")
    val code: String? = null,

    @field:JsonName(value = "currency")
    val currency: EvrivelDriverGatewayDtoCountryCurrencyDto? = null,

    )
