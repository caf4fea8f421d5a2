package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 *  Верификация привязки картки к Payme.
 *
 * @param cardId Ідентификатор карты
 */
data class EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeDto(
    @field:SerializedName("card_id")
    val cardId: String? = null,
)
