/*
 * Carries the status string of a wallet recharge, which is null when the response omits it.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelPaymentProcessorWebApiDtoRechargeWalletResultDto(
    @SerializedName("status")
    val status: String? = null,
)
