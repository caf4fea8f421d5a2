/*
 * Request body for a passkey assertion: the credential id and rawId as strings, the authenticator
 * response, the credential type, and optional token lifetimes in seconds.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPasskeyAssertionRequestDto(
  @SerializedName("id")
  val id: kotlin.String,
  @SerializedName("raw_id")
  val rawId: kotlin.String,
  @SerializedName("response")
  val response: EvrivelDriverGatewayDtoPasskeyAssertionRequestResponseDto? = null,
  @SerializedName("type")
  val type: Type? = null,
  @SerializedName("access_token_lifetime_seconds")
  val accessTokenLifetimeSeconds: kotlin.Int? = null,
  @SerializedName("refresh_token_lifetime_seconds")
  val refreshTokenLifetimeSeconds: kotlin.Int? = null
) {
  /**
   * PUBLIC_MINUS_KEY is written as "public-key" because Gson uses the SerializedName.
   */
  enum class Type(val value: kotlin.String) {
    @SerializedName("public-key")
    PUBLIC_MINUS_KEY("public-key"),
    @SerializedName("invalid")
    INVALID("invalid"),
    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
  }
}
