package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Платіж поповнення балансу який ще не виконаний
 *
 * @param amount Сума
 * @param createdAt Дата створення
 * @param nextRetryAt Дата наступної спроби
 */
data class EvrivelDriverGatewayDtoPaymentsPendingReplenishmentPaymentDto (

    @SerializedName("amount")
    val amount: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,

    @SerializedName("created_at")
    val createdAt: Long? = null,

    @SerializedName("next_retry_at")
    val nextRetryAt: Long? = null
)
