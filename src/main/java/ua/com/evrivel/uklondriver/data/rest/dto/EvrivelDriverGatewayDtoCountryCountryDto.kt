/*
 * Gson data holder for a country: its id, name, code and cities, each left null when the JSON
 * lacks that field.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoCountryCountryDto(

    @field:SerializedName(value = "id")
    val id: Int? = null,

    @field:SerializedName(value = "name")
    val name: String? = null,

    @field:SerializedName(value = "code")
    val code: String? = null,

    @field:SerializedName(value = "cities")
    val cities: List<EvrivelDriverGatewayDtoCountryCityDto>? = null,

    )
