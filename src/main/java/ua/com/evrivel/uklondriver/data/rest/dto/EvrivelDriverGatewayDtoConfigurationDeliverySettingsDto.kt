/*
 * Top of the delivery settings tree, holding only the nested corporate settings object, which
 * stays null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationDeliverySettingsDto(
    @field:SerializedName("corporate") val corporate: EvrivelDriverGatewayDtoConfigurationDeliveryCorporateSettingsDto? = null
)
