package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Only challenge is required; every other field may be null and must be checked before use.
 */
data class EvrivelDriverGatewayDtoPasskeyAssertionOptionsDto(
  @c_2("challenge")
  val challenge: kotlin.String,
  @c_2("error_message")
  val errorMessage: kotlin.String? = null,
  @c_2("relying_party_id")
  val relyingPartyId: kotlin.String? = null,
  @c_2("status")
  val status: Status? = null,
  @c_2("timeout")
  val timeout: kotlin.Long? = null,
  @c_2("user_verification")
  val userVerification: UserVerification? = null
) {
  enum class Status(val value: kotlin.String) {
    @c_2("ok")
    OK("ok"),
    @c_2("error")
    ERROR("error"),
    @c_2("unspecified")
    UNSPECIFIED("unspecified"),
    @c_2("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
  }

  /**
   * required, preferred and discouraged are the WebAuthn user verification values; UNSPECIFIED and
   * UNKNOWN_DEFAULT_OPEN_API are extra members outside that set.
   */
  enum class UserVerification(val value: kotlin.String) {
    @c_2("required")
    REQUIRED("required"),
    @c_2("preferred")
    PREFERRED("preferred"),
    @c_2("discouraged")
    DISCOURAGED("discouraged"),
    @c_2("unspecified")
    UNSPECIFIED("unspecified"),
    @c_2("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
  }
}
