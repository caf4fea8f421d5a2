/*
 * Describes a city by id, name and code, with its currency nested as another Gson DTO; any key
 * missing from the JSON leaves that property null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoCountryCityDto(

    @field:SerializedName(value = "id")
    val id: Int? = null,

    @field:SerializedName(value = "name")
    val name: String? = null,

    @field:SerializedName(value = "code")
    val code: String? = null,

    @field:SerializedName(value = "currency")
    val currency: EvrivelDriverGatewayDtoCountryCurrencyDto? = null,

    )
