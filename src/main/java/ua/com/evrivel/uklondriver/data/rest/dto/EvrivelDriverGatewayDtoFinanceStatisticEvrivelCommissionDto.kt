/*
 * Carries the current commission amount and its discount as money values, each null when the JSON
 * omits it.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFinanceStatisticEvrivelCommissionDto(
    @SerializedName("current") val current: EvrivelDriverGatewayDtoBonusMoneyDto? = null,
    @SerializedName("discount") val discount: EvrivelDriverGatewayDtoBonusMoneyDto? = null
)
