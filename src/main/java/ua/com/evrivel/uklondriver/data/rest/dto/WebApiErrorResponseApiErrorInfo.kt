/*
 * Holds the details of a failed response, with every field nullable. modelErrors maps each key to
 * a list of message strings, so one key can carry several messages.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class WebApiErrorResponseApiErrorInfo(
  @SerializedName("code") val code: Int? = null,
  @SerializedName("sub_code") val subCode: Int? = null,
  @SerializedName("sub_code_description") val subCodeDescription: String? = null,
  @SerializedName("message") val message: String? = null,
  @SerializedName("model_errors") val modelErrors: Map<String, List<String>>? = null,
)
