package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

data class EvrivelDriverGatewayDtoCountryCurrencyDto(

    @field:JsonName(value = "code")
    val code: String? = null,

    @field:JsonName(value = "symbol")
    val symbol: String? = null,

    )
