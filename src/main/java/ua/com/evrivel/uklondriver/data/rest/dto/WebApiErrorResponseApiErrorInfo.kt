package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * All fields default to null, so a partial error body still builds.
 */
data class WebApiErrorResponseApiErrorInfo(
  @JsonName("code") val code: Int? = null,
  @JsonName("sub_code") val subCode: Int? = null,
  @JsonName("sub_code_description") val subCodeDescription: String? = null,
  @JsonName("message") val message: String? = null,
  @JsonName("model_errors") val modelErrors: Map<String, List<String>>? = null,
)
