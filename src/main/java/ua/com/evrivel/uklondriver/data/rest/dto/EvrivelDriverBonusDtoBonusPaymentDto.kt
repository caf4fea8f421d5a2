package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Bonus payment details
 * Details on single bonus payment
 *
 * @param id Identifier of the payment
 * @param userId Driver's identifier
 * @param amount Total amount
 * @param currency Currency of the amount
 * @param status Payment state
 * @param type Payment type
 */
data class EvrivelDriverBonusDtoBonusPaymentDto(
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("user_id")
    val userId: String? = null,
    @field:SerializedName("amount")
    val amount: Double? = null,
    @field:SerializedName("currency")
    val currency: String? = null,
    @field:SerializedName("status")
    val status: String? = null,
    @field:SerializedName("type")
    val type: String? = null,
)
