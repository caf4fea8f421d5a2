package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Only clientId and grantType are required; every other field defaults to null, so each grant type
 * sets just the fields it needs.
 */
data class AuthRequestDto(
    @field:c_2("client_id")
    val clientId: String,
    @field:c_2("grant_type")
    val grantType: GrantType,
    @field:c_2("username")
    val username: String? = null,
    @field:c_2("password")
    val password: String? = null,
    @field:c_2("client_secret")
    val clientSecret: String? = null,
    @field:c_2("refresh_token")
    val refreshToken: String? = null,
    @field:c_2("access_token_lifetime_seconds")
    val accessTokenLifetimeSeconds: Int? = null,
    @field:c_2("refresh_token_lifetime_seconds")
    val refreshTokenLifetimeSeconds: Int? = null,
) {
    /**
     * Each constant's value repeats the string in its annotation; keep the two matching when
     * adding or renaming a constant.
     */
    enum class GrantType(
        val value: String?,
    ) {
        @c_2("password")
        PASSWORD(value = "password"),

        @c_2("refresh_token")
        REFRESH_TOKEN(value = "refresh_token"),

        @c_2("client_credentials")
        CLIENT_CREDENTIALS(value = "client_credentials"),

        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API(value = "unknown_default_open_api"),
    }
}
