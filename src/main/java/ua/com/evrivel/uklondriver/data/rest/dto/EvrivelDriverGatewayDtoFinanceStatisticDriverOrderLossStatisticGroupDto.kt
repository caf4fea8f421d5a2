/*
 * Holds loss statistics as Gson reads them: typed loss items and a list of money totals, each null
 * when its key is missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFinanceStatisticDriverOrderLossStatisticGroupDto(
    @field:SerializedName("items") val items: List<EvrivelDriverGatewayDtoFinanceStatisticDriverOrderLossStatisticItemDto>? = null,
    @field:SerializedName("total") val total: List<EvrivelDriverGatewayDtoBonusMoneyDto>? = null,
)
