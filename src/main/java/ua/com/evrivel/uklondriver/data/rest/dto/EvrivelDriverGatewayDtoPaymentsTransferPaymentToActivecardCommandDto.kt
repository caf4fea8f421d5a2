package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * @param id Ідентифікатор платежу
 * @param amount Сума
 * @param currency Наприклад: USD, UAH
 * @param inn ІНН
 * @param firstAndLastName Ім'я та Прізвище власника активної картки
 */
data class EvrivelDriverGatewayDtoPaymentsTransferPaymentToActivecardCommandDto(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("iban")
    val iban: String? = null,

    @SerializedName("inn")
    val inn: String? = null,

    @SerializedName("first_and_last_name")
    val firstAndLastName: String? = null,
)
