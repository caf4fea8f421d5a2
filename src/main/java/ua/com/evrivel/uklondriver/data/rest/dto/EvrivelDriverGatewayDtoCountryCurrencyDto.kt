/*
 * Gson data holder for a currency's code and symbol, either left null when the JSON omits it.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoCountryCurrencyDto(

    @field:SerializedName(value = "code")
    val code: String? = null,

    @field:SerializedName(value = "symbol")
    val symbol: String? = null,

    )
