/*
 * Maps a token response from JSON into Kotlin fields: access and refresh tokens, token type,
 * client id, a numeric lifetime, and expires and issued values.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Only expiresIn is numeric; expires and issued stay unparsed strings, and every field may be
 * null.
 */
data class EvrivelIdentityContractsAuthenticationResultDto(
    @field:SerializedName("access_token")
    val accessToken: String? = null,

    @field:SerializedName("token_type")
    val tokenType: String? = null,

    @field:SerializedName("refresh_token")
    val refreshToken: String? = null,

    @field:SerializedName("client_id")
    val clientId: String? = null,

    @field:SerializedName("expires_in")
    val expiresIn: Long? = null,

    @field:SerializedName("expires")
    val expires: String? = null,

    @field:SerializedName("issued")
    val issued: String? = null,
)
