package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Платіж виведення коштів, який ще не виконаний
 *
 * @param createdAt Дата створення
 */
data class EvrivelDriverGatewayDtoPaymentsStuckWithdrawalPaymentDto (

    @c_2("amount")
    val amount: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,

    @c_2("status")
    val status: Status? = null,

    @c_2("created_at")
    val createdAt: Long? = null

) {

    enum class Status(val value: String){
        @c_2("started") STARTED("started"),
        @c_2("processing") PROCESSING("processing"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }

}
