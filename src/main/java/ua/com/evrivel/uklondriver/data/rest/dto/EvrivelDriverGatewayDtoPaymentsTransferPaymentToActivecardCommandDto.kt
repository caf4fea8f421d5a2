package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * @param id Ідентифікатор платежу
 * @param amount Сума
 * @param currency Наприклад: USD, UAH
 * @param inn ІНН
 * @param firstAndLastName Ім'я та Прізвище власника активної картки
 */
data class EvrivelDriverGatewayDtoPaymentsTransferPaymentToActivecardCommandDto(

    @c_2("id")
    val id: String? = null,

    @c_2("amount")
    val amount: Double? = null,

    @c_2("currency")
    val currency: String? = null,

    @c_2("iban")
    val iban: String? = null,

    @c_2("inn")
    val inn: String? = null,

    @c_2("first_and_last_name")
    val firstAndLastName: String? = null,
)
