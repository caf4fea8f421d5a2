/*
 * Gson wrapper around an items list; items stays null, not empty, when the key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderCollectionDto(
    @SerializedName("items") val items: List<EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderDto>? = null,
)
