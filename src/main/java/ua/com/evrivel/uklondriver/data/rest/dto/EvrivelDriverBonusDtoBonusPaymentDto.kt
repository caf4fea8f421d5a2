package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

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
    @field:c_2("id")
    val id: String? = null,
    @field:c_2("user_id")
    val userId: String? = null,
    @field:c_2("amount")
    val amount: Double? = null,
    @field:c_2("currency")
    val currency: String? = null,
    @field:c_2("status")
    val status: String? = null,
    @field:c_2("type")
    val type: String? = null,
)
