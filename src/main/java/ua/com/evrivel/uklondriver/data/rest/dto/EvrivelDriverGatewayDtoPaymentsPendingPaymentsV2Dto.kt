package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * @param pendingPayments Список платежей які очікують виконання
 * @param manualWithdrawAccumulations Список накопчених сум на ручне виведення коштів
 */
data class EvrivelDriverGatewayDtoPaymentsPendingPaymentsV2Dto(

    @c_2("pending_payments")
    val pendingPayments: List<EvrivelDriverGatewayDtoPaymentsPendingPaymentDto>? = null,

    @c_2("manual_withdraw_accumulations")
    val manualWithdrawAccumulations: List<EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulation>? = null
)
