/*
 * Carries an id, an amount with its currency, and iban, inn and first_and_last_name strings as one
 * Gson-mapped JSON object.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor and any key
 * absent from the JSON stays null.
 */
data class EvrivelDriverGatewayDtoPaymentsTransferPaymentToCardCommandDto(
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("amount")
    val amount: Double? = null,
    @field:SerializedName("currency")
    val currency: String? = null,
    @field:SerializedName("iban")
    val iban: String? = null,
    @field:SerializedName("inn")
    val inn: String? = null,
    @field:SerializedName("first_and_last_name")
    val firstAndLastName: String? = null,
)
