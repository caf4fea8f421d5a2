/*
 * Holds one minimal cost-per-suburban-km filter for Gson JSON: a cost, its currency code and an
 * enable flag, each null when its key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiMinimalCostPerSuburbanKmFilterDto(
    @SerializedName("cost")
    val cost: Double? = null,
    @SerializedName("currency_code")
    val currencyCode: String? = null,
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
)
