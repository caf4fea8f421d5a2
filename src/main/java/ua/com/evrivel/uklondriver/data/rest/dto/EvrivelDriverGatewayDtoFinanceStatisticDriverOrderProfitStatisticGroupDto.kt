/*
 * Holds profit statistics as Gson reads them: items typed by payment source, such as card or cash,
 * and a list of money totals.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFinanceStatisticDriverOrderProfitStatisticGroupDto(
    @field:SerializedName("items") val items: List<EvrivelDriverGatewayDtoFinanceStatisticDriverOrderStatisticItemDto>? = null,
    @field:SerializedName("total") val total: List<EvrivelDriverGatewayDtoBonusMoneyDto>? = null
)
