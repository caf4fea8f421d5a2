package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

data class EvrivelDriverGatewayDtoCountryCountryDto(

    @field:JsonName(value = "id")
    val id: Int? = null,

    @field:JsonName(value = "name")
    val name: String? = null,

    @field:JsonName(value = "code")
    val code: String? = null,

    @field:JsonName(value = "cities")
    val cities: List<EvrivelDriverGatewayDtoCountryCityDto>? = null,

    )
