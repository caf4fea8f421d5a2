/*
 * Holds one minimal tariff cost filter for Gson JSON: a cost, its currency code and an enable
 * flag, all defaulting to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiMinimalTariffCostFilterDto(
    @SerializedName("cost")
    val cost: Double? = null,
    @SerializedName("currency_code")
    val currencyCode: String? = null,
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
)
