package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Social networks contacts
 *
 * @param telegram Contact in the telegram application
 */
data class EvrivelCourierGatewayDtoResourcesSocialNetworksDto(
    @field:SerializedName("telegram")
    val telegram: String? = null,
)
