package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Corporate settings reuse the driver gateway DTO type; an absent key leaves it null.
 */
data class EvrivelCourierGatewayDtoConfigurationDeliverySettingsDto(
    @field:JsonName("corporate") val corporate: EvrivelDriverGatewayDtoConfigurationDeliveryCorporateSettingsDto? = null,
)
