package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Error body nested under one "error" key; null when that key is absent.
 */
data class WebApiErrorResponse(
  @JsonName("error") val error: WebApiErrorResponseApiErrorInfo? = null,
)
