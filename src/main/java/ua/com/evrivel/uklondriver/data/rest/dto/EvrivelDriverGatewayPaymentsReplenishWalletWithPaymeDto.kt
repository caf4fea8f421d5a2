package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Пополнение кошелька картой через Payme.
 *
 * @param paymentId Ідентификатор платежа
 * @param regionId Ссылка на регион
 * @param amountCent Сумма в копейках
 */
data class EvrivelDriverGatewayPaymentsReplenishWalletWithPaymeDto(
    @field:SerializedName("card_id")
    val cardId: String? = null,
    @field:SerializedName("payment_id")
    val paymentId: String? = null,
    @field:SerializedName("region_id")
    val regionId: Int? = null,
    @field:SerializedName("amount_cent")
    val amountCent: Long? = null,
)
