/*
 * Request body whose amount is whole cents in a Long, so 12.50 is sent as 1250, beside a currency
 * string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsApplePayToWalletRequestDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("region_id") val regionId: Int? = null,
    @SerializedName("amount_cent") val amountCent: Long? = null,
    @SerializedName("currency") val currency: String? = null,
)
