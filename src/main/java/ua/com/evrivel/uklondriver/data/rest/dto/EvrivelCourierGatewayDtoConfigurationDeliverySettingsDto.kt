/*
 * Wraps the optional corporate delivery settings, which Gson maps from the JSON key corporate;
 * null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCourierGatewayDtoConfigurationDeliverySettingsDto(
    @field:SerializedName("corporate") val corporate: EvrivelDriverGatewayDtoConfigurationDeliveryCorporateSettingsDto? = null,
)
