/*
 * Wraps a list of passkey key entries, read from the JSON key keys into propertyKeys.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPasskeyCredentialsDto(
    @field:SerializedName("keys") val propertyKeys: List<EvrivelDriverGatewayDtoPasskeyKeyDto>? = null,
)
