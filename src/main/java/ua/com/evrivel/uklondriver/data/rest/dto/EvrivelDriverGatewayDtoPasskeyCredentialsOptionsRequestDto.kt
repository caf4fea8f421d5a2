/*
 * Request body whose only key, display_name, is left out when null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPasskeyCredentialsOptionsRequestDto(
    @field:SerializedName("display_name") val displayName: String? = null
)
