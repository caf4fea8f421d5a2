/*
 * Wraps the error object of a failed response, and error stays null when that key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class WebApiErrorResponse(
  @SerializedName("error") val error: WebApiErrorResponseApiErrorInfo? = null,
)
