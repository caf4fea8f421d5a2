/*
 * A named condition on an order product, with its data carried as a nullable string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderProductConditionItemDto(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("data")
    val data: String? = null,

)
