/*
 * Wraps the order's system type under the JSON key system_type, and it may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderSystemDto(

    @SerializedName("system_type")
    val systemType: EvrivelDriverGatewayOrderSystemTypeDto? = null,

)
