/*
 * Holds a money value given as a plain amount, an encrypted string or both, plus a currency code;
 * every field is optional.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentEncryptedMoneyDto(
    @field:SerializedName("amount")
    val amount: Double? = null,
    @field:SerializedName("encrypted_amount")
    val encryptedAmount: String? = null,
    @field:SerializedName("currency")
    val currency: String? = null
)
