package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * The JSON key is "keys", held as propertyKeys; null when absent.
 */
data class EvrivelDriverGatewayDtoPasskeyCredentialsDto(
    @field:JsonName("keys") val propertyKeys: List<EvrivelDriverGatewayDtoPasskeyKeyDto>? = null,
)
