package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The bonus carries only a money amount, which may be null.
 */
data class EvrivelDriverGatewayDtoOrderOrderBonusDto(
    @c_2("money_amount") val moneyAmount: EvrivelDriverGatewayDtoMoneyAmountDto? = null,
)
