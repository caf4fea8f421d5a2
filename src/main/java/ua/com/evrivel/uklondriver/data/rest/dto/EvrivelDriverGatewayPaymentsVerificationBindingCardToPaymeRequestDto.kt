package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Параметры для верификации привязки картки к Payme.
 *
 * @param paymentId Ідентификатор платежа
 * @param verificationCode Верификационный код
 */
data class EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeRequestDto(
    @field:SerializedName("payment_id")
    val paymentId: String? = null,
    @field:SerializedName("verification_code")
    val verificationCode: String? = null,
)
