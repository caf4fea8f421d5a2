/*
 * Gson body pairing a phone number with a reCAPTCHA token, both nullable and null by default.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoAuthConfirmationRequestDto(
  @SerializedName("phone")
  val phone: String? = null,
  @SerializedName("recaptcha_token")
  val recaptchaToken: String? = null,
)
