/*
 * Holds the authenticator response inside a passkey assertion request; authenticator data and
 * signature are required strings, while client data JSON may stay null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPasskeyAssertionRequestResponseDto(
  @SerializedName("authenticator_data")
  val authenticatorData: kotlin.String,
  @SerializedName("signature")
  val signature: kotlin.String,
  @SerializedName("client_data_json")
  val clientDataJson: kotlin.String? = null
)
