/*
 * Carries passkey assertion options read by Gson from snake_case JSON keys. Only challenge is
 * declared non-null; every other field defaults to null when its key is absent. The nested enums
 * turn the status and user_verification strings into constants.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPasskeyAssertionOptionsDto(
  @SerializedName("challenge")
  val challenge: kotlin.String,
  @SerializedName("error_message")
  val errorMessage: kotlin.String? = null,
  @SerializedName("relying_party_id")
  val relyingPartyId: kotlin.String? = null,
  @SerializedName("status")
  val status: Status? = null,
  @SerializedName("timeout")
  val timeout: kotlin.Long? = null,
  @SerializedName("user_verification")
  val userVerification: UserVerification? = null
) {
  /**
   * Gson matches each constant by its SerializedName string, not by the value property, so value
   * matters only to code that reads it directly.
   */
  enum class Status(val value: kotlin.String) {
    @SerializedName("ok")
    OK("ok"),
    @SerializedName("error")
    ERROR("error"),
    @SerializedName("unspecified")
    UNSPECIFIED("unspecified"),
    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
  }

  /**
   * Uses the same matching rule as Status; UNKNOWN_DEFAULT_OPEN_API is produced only when the JSON
   * holds that exact string.
   */
  enum class UserVerification(val value: kotlin.String) {
    @SerializedName("required")
    REQUIRED("required"),
    @SerializedName("preferred")
    PREFERRED("preferred"),
    @SerializedName("discouraged")
    DISCOURAGED("discouraged"),
    @SerializedName("unspecified")
    UNSPECIFIED("unspecified"),
    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
  }
}
