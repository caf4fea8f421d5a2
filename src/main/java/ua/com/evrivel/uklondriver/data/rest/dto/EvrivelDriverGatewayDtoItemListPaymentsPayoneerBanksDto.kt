/*
 * Gson model for a response whose "items" array lists Payoneer bank entries; items stays null when
 * the key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoItemListPaymentsPayoneerBanksDto(
    @SerializedName(value = "items")
    val items: List<EvrivelDriverGatewayDtoPaymentsPayoneerBankDto>?=null,
)
