/*
 * Gson data holder for a single nullable time value read from the "time" key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderTimeDetailsDto(
    @SerializedName("time") val time: Long? = null,
)
