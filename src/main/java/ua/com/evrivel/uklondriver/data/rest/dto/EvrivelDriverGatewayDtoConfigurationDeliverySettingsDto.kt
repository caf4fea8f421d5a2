package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoConfigurationDeliverySettingsDto(
    @field:c_2("corporate") val corporate: EvrivelDriverGatewayDtoConfigurationDeliveryCorporateSettingsDto? = null
)
