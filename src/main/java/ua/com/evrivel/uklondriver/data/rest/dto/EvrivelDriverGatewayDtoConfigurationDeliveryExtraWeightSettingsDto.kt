/*
 * Holds one nullable float that Gson parses from the cost key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationDeliveryExtraWeightSettingsDto(
    @field:SerializedName("cost") val cost: Float? = null,
)
