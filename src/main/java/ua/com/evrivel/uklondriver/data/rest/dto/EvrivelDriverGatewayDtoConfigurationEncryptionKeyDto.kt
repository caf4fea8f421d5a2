package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Key, iv and both expiry fields are nullable and stay null when absent.
 */
data class EvrivelDriverGatewayDtoConfigurationEncryptionKeyDto(
    @JsonName("key") val key: String? = null,
    @JsonName("iv") val iv: String? = null,
    @JsonName("expires_in") val expiresIn: Int? = null,
    @JsonName("expires") val expires: Long? = null,
)
