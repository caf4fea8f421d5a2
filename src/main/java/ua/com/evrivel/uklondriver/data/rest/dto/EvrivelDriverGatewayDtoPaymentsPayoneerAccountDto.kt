/*
 * Gson model that nests an account's info and settings objects; either stays null when the JSON
 * lacks its key or sets it to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsPayoneerAccountDto(
    @SerializedName("info")
    val info: EvrivelDriverGatewayDtoPaymentsPayoneerAccountInfoDto? = null,
    @SerializedName("settings")
    val settings: EvrivelDriverGatewayDtoPaymentsPayoneerAccountSettingsDto? = null
)
