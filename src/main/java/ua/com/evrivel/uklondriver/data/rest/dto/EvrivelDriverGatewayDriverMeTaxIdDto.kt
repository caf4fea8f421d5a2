/*
 * Pairs a tax id number with a refused flag; both are nullable and mapped to JSON keys by Gson.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDriverMeTaxIdDto(
    @field:SerializedName("number") val number: String? = null,
    @field:SerializedName("refused") val refused: Boolean? = null,
)
