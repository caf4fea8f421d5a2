/*
 * Carries optional driver and courier entities plus a confirmation method, mapped by Gson.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so JSON keys that are absent stay null.
 */
data class EvrivelDriverGatewayWhoMeDto(
    @SerializedName("driver")
    val driver: EvrivelDriverGatewayWhoMeEntityDto? = null,
    @SerializedName("courier")
    val courier: EvrivelDriverGatewayWhoMeEntityDto? = null,
    @SerializedName("confirmation_method")
    val confirmationMethod: EvrivelDriverGatewayDtoAuthConfirmationMethodDto? = null
)
