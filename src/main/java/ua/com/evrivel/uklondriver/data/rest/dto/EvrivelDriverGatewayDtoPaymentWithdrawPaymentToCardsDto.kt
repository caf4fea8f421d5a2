package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The cards list can be null as well as empty, so check for both before use.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentToCardsDto(
    @field:c_2("cards")
    val cards: List<EvrivelDriverGatewayDtoPaymentWithdrawPaymentToCardDto>? = null,
    @field:c_2("settings")
    val settings: EvrivelDriverGatewayDtoPaymentWithdrawToCardSettingsV2Dto? = null,
)
