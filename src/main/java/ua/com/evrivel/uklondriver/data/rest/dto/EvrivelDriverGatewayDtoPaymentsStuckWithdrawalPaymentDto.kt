/*
 * Gson-mapped DTO for a withdrawal payment that has not completed yet: a money-object amount, a
 * status from a fixed enum and a Long creation time, each nullable and null when its JSON key is
 * absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Платіж виведення коштів, який ще не виконаний
 *
 * @param createdAt Дата створення
 */
data class EvrivelDriverGatewayDtoPaymentsStuckWithdrawalPaymentDto (

    @SerializedName("amount")
    val amount: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,

    @SerializedName("status")
    val status: Status? = null,

    @SerializedName("created_at")
    val createdAt: Long? = null

) {

    enum class Status(val value: String){
        @SerializedName("started") STARTED("started"),
        @SerializedName("processing") PROCESSING("processing"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }

}
