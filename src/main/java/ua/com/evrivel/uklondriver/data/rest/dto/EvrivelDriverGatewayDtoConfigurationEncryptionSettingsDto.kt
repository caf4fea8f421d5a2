/*
 * Wraps one nullable nested object read from the order_encryption_key JSON field, null when that
 * key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationEncryptionSettingsDto(
    @SerializedName("order_encryption_key") val orderEncryptionKey: EvrivelDriverGatewayDtoConfigurationOrderEncryptionKeyDto? = null,
)
