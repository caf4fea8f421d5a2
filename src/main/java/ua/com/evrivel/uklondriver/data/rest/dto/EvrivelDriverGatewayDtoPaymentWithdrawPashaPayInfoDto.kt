/*
 * Gson model holding only the JSON "phone" string, which stays null when the key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawPashaPayInfoDto(
    @field:SerializedName("phone") val phone: String? = null,
)
