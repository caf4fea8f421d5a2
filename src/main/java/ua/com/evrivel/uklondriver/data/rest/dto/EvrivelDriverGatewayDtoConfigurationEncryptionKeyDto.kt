/*
 * Maps a JSON encryption key object with key, iv and two expiry fields; any field absent from the
 * JSON stays null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationEncryptionKeyDto(
    @SerializedName("key") val key: String? = null,
    @SerializedName("iv") val iv: String? = null,
    @SerializedName("expires_in") val expiresIn: Int? = null,
    @SerializedName("expires") val expires: Long? = null,
)
