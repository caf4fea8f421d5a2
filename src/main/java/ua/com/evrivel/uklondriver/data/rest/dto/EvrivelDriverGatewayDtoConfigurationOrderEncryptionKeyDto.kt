package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Order encryption key.
 */
data class EvrivelDriverGatewayDtoConfigurationOrderEncryptionKeyDto(
  @field:c_2("key")
  val key: String? = null
)
