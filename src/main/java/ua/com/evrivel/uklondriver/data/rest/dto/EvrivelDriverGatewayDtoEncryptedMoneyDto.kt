/*
 * Gson-mapped money value holding a plain amount, an encrypted amount string and a currency code,
 * each of which may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoEncryptedMoneyDto(
    @field:SerializedName("amount") val amount: Double? = null,
    @field:SerializedName("encrypted_amount") val encryptedAmount: String? = null,
    @field:SerializedName("currency_code") val currencyCode: String? = null
)
