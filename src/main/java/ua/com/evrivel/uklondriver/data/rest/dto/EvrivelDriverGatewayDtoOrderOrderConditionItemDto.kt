/*
 * Gson-mapped name and comment pair, each left null when its JSON key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderOrderConditionItemDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("comment") val comment: String? = null,
)
