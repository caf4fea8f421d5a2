package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Повторна відправка верифікаційного коду для привязки картки до Payme.
 *
 * @param paymentId Ідентификатор платежа
 */
data class EvrivelDriverGatewayPaymentsResendVerificationCodeForBindCardToPaymeDto(
    @field:c_2("payment_id")
    val paymentId: String? = null,
)
