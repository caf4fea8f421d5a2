package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Holds only order_encryption_key; null when the payload omits that key.
 */
data class EvrivelDriverGatewayDtoConfigurationEncryptionSettingsDto(
    @JsonName("order_encryption_key") val orderEncryptionKey: EvrivelDriverGatewayDtoConfigurationOrderEncryptionKeyDto? = null,
)
