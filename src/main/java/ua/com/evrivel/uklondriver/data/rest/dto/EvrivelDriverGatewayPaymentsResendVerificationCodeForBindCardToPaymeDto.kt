package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Повторна відправка верифікаційного коду для привязки картки до Payme.
 *
 * @param paymentId Ідентификатор платежа
 */
data class EvrivelDriverGatewayPaymentsResendVerificationCodeForBindCardToPaymeDto(
    @field:SerializedName("payment_id")
    val paymentId: String? = null,
)
