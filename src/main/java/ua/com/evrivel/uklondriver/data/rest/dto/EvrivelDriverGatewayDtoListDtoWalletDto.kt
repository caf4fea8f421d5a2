/*
 * Gson model wrapping the "items" array of wallet entries; a missing key leaves items null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoListDtoWalletDto(
    @SerializedName(value = "items")
    val items: List<EvrivelDriverGatewayDtoWalletDto>?=null,
)
