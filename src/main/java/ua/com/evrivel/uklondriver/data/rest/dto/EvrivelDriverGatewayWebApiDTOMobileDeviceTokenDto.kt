/*
 * Gson body wrapping a single required, non-null token string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayWebApiDTOMobileDeviceTokenDto(
    @SerializedName("token")
    val token: String,
)
