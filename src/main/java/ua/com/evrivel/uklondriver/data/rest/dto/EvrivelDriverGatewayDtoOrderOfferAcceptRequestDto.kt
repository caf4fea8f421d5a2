/*
 * Request body of two optional integers; Gson skips null fields by default, so unset ones are left
 * out of the JSON.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto(
    @field:SerializedName("eta") val eta: Int? = null,
    @field:SerializedName("conditions_version") val conditionsVersion: Int? = null
)
