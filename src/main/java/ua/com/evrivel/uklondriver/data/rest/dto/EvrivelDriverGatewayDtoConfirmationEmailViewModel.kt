/*
 * Wraps one email address, read and written by Gson under the key email.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfirmationEmailViewModel(

  @field:SerializedName(value = "email")
  val email: String

)
