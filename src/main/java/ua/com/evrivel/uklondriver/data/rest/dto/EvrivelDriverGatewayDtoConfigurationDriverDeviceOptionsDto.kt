package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Every field defaults to null, so a missing key leaves its property null. max_retry_count and
 * max_retries_count fill separate properties.
 */
data class EvrivelDriverGatewayDtoConfigurationDriverDeviceOptionsDto(
    @JsonName("endpoint") val endpoint: String? = null,
    @JsonName("secret") val secret: String? = null,
    @JsonName("encryption_key") val encryptionKey: EvrivelDriverGatewayDtoConfigurationEncryptionKeyDto? = null,
    @JsonName("delay_ms") val delayMs: Int? = null,
    @JsonName("max_delay_ms") val maxDelayMs: Int? = null,
    @JsonName("max_retry_count") val maxRetryCount: Int? = null,
    @JsonName("max_retries_count") val maxRetriesCount: Int? = null,
)
