/*
 * A name with its description, both read by Gson and null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDescriptionsDto(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null
)
