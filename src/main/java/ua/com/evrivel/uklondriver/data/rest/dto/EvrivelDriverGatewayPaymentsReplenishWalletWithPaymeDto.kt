package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Пополнение кошелька картой через Payme.
 *
 * @param paymentId Ідентификатор платежа
 * @param regionId Ссылка на регион
 * @param amountCent Сумма в копейках
 */
data class EvrivelDriverGatewayPaymentsReplenishWalletWithPaymeDto(
    @field:c_2("card_id")
    val cardId: String? = null,
    @field:c_2("payment_id")
    val paymentId: String? = null,
    @field:c_2("region_id")
    val regionId: Int? = null,
    @field:c_2("amount_cent")
    val amountCent: Long? = null,
)
