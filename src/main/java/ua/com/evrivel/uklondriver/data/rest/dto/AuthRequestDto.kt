/*
 * Describes the JSON body of a token request, written with Gson under the snake_case names given
 * in the SerializedName annotations. Only clientId and grantType must be passed; every other field
 * is nullable and defaults to null, so each caller sets just the fields it needs.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class AuthRequestDto(
    @field:SerializedName("client_id")
    val clientId: String,
    @field:SerializedName("grant_type")
    val grantType: GrantType,
    @field:SerializedName("username")
    val username: String? = null,
    @field:SerializedName("password")
    val password: String? = null,
    @field:SerializedName("client_secret")
    val clientSecret: String? = null,
    @field:SerializedName("refresh_token")
    val refreshToken: String? = null,
    @field:SerializedName("access_token_lifetime_seconds")
    val accessTokenLifetimeSeconds: Int? = null,
    @field:SerializedName("refresh_token_lifetime_seconds")
    val refreshTokenLifetimeSeconds: Int? = null,
) {
    /**
     * Each constant's SerializedName makes Gson write the lowercase wire string instead of the
     * constant name, and value holds that same string.
     */
    enum class GrantType(
        val value: String?,
    ) {
        @SerializedName("password")
        PASSWORD(value = "password"),

        @SerializedName("refresh_token")
        REFRESH_TOKEN(value = "refresh_token"),

        @SerializedName("client_credentials")
        CLIENT_CREDENTIALS(value = "client_credentials"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API(value = "unknown_default_open_api"),
    }
}
