/*
 * Maps a JSON object of device options through Gson: endpoint, secret, a nested encryption key
 * object, and delay and retry limits, all nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * max_retry_count and max_retries_count each fill a separate property.
 */
data class EvrivelDriverGatewayDtoConfigurationDriverDeviceOptionsDto(
    @SerializedName("endpoint") val endpoint: String? = null,
    @SerializedName("secret") val secret: String? = null,
    @SerializedName("encryption_key") val encryptionKey: EvrivelDriverGatewayDtoConfigurationEncryptionKeyDto? = null,
    @SerializedName("delay_ms") val delayMs: Int? = null,
    @SerializedName("max_delay_ms") val maxDelayMs: Int? = null,
    @SerializedName("max_retry_count") val maxRetryCount: Int? = null,
    @SerializedName("max_retries_count") val maxRetriesCount: Int? = null,
)
