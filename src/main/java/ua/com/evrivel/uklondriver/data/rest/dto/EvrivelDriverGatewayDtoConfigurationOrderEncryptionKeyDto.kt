package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Order encryption key.
 */
data class EvrivelDriverGatewayDtoConfigurationOrderEncryptionKeyDto(
  @field:SerializedName("key")
  val key: String? = null
)
