package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 *  Верификация привязки картки к Payme.
 *
 * @param cardId Ідентификатор карты
 */
data class EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeDto(
    @field:c_2("card_id")
    val cardId: String? = null,
)
