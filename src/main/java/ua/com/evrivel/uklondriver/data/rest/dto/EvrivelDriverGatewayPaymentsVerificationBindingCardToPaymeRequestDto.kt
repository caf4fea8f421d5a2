package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Параметры для верификации привязки картки к Payme.
 *
 * @param paymentId Ідентификатор платежа
 * @param verificationCode Верификационный код
 */
data class EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeRequestDto(
    @field:c_2("payment_id")
    val paymentId: String? = null,
    @field:c_2("verification_code")
    val verificationCode: String? = null,
)
