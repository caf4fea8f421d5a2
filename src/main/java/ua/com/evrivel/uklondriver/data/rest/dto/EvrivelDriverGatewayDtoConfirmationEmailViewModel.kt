package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * email is non-null with no default, so it must always be supplied.
 */
data class EvrivelDriverGatewayDtoConfirmationEmailViewModel(

  @field:JsonName(value = "email")
  val email: String

)
