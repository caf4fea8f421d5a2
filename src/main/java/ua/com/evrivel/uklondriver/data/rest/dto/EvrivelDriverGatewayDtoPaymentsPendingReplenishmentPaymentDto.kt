package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Платіж поповнення балансу який ще не виконаний
 *
 * @param amount Сума
 * @param createdAt Дата створення
 * @param nextRetryAt Дата наступної спроби
 */
data class EvrivelDriverGatewayDtoPaymentsPendingReplenishmentPaymentDto (

    @c_2("amount")
    val amount: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,

    @c_2("created_at")
    val createdAt: Long? = null,

    @c_2("next_retry_at")
    val nextRetryAt: Long? = null
)
