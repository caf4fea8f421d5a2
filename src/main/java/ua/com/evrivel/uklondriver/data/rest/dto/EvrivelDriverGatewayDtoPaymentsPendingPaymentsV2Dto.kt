package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * @param pendingPayments Список платежей які очікують виконання
 * @param manualWithdrawAccumulations Список накопчених сум на ручне виведення коштів
 */
data class EvrivelDriverGatewayDtoPaymentsPendingPaymentsV2Dto(

    @SerializedName("pending_payments")
    val pendingPayments: List<EvrivelDriverGatewayDtoPaymentsPendingPaymentDto>? = null,

    @SerializedName("manual_withdraw_accumulations")
    val manualWithdrawAccumulations: List<EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulation>? = null
)
