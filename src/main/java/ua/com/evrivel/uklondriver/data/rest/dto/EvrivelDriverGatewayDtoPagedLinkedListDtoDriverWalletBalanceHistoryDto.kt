/*
 * One page of wallet balance history events read by Gson, marked by a has_more_items flag instead
 * of a cursor; both fields default to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPagedLinkedListDtoDriverWalletBalanceHistoryDto(
    @SerializedName("has_more_items") val hasMoreItems: Boolean? = null,
    @SerializedName("items") val items: List<EvrivelPaymentProcessorWebApiDtoDriverWalletBalanceHistoryEventDto>? = null,
)
