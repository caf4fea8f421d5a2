/*
 * Minimum and maximum replenishment amounts as doubles; each is null when its JSON key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentReplenishmentPaymentSettingsDto(
    @field:SerializedName("amount_min")
    val amountMin: Double? = null,
    @field:SerializedName("amount_max")
    val amountMax: Double? = null,
)
