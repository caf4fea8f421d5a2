package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * id and rawId are required; response, type and both token lifetimes, counted in seconds, may be
 * null.
 */
data class EvrivelDriverGatewayDtoPasskeyAssertionRequestDto(
  @c_2("id")
  val id: kotlin.String,
  @c_2("raw_id")
  val rawId: kotlin.String,
  @c_2("response")
  val response: EvrivelDriverGatewayDtoPasskeyAssertionRequestResponseDto? = null,
  @c_2("type")
  val type: Type? = null,
  @c_2("access_token_lifetime_seconds")
  val accessTokenLifetimeSeconds: kotlin.Int? = null,
  @c_2("refresh_token_lifetime_seconds")
  val refreshTokenLifetimeSeconds: kotlin.Int? = null
) {
  enum class Type(val value: kotlin.String) {
    /**
     * A Kotlin name cannot contain a hyphen, so the WebAuthn type public-key becomes
     * PUBLIC_MINUS_KEY.
     */
    @c_2("public-key")
    PUBLIC_MINUS_KEY("public-key"),
    @c_2("invalid")
    INVALID("invalid"),
    @c_2("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
  }
}
