/*
 * Wraps one optional money amount read by Gson from the money_amount key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderOrderBonusDto(
    @SerializedName("money_amount") val moneyAmount: EvrivelDriverGatewayDtoMoneyAmountDto? = null,
)
