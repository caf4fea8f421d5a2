/*
 * Wraps the auth confirmation method that Gson reads; a missing confirmation_method key leaves it
 * null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoAuthConfirmationDto(
  @SerializedName("confirmation_method")
  val confirmationMethod: EvrivelDriverGatewayDtoAuthConfirmationMethodDto? = null,
)
