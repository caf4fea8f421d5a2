/*
 * Has the same shape as the payment-history variant, but here the cash amount uses the payments
 * money type rather than the encrypted one.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderPaymentsOrderPaymentsDto(
    @field:SerializedName("cash_amount")
    val cashAmount: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,
    @field:SerializedName("fee_type")
    val feeType: FeeType? = null
) {
    /**
     * Its constants and strings match the history variant's FeeType one for one, but the two enums
     * are separate types and cannot be assigned to each other.
     */
    enum class FeeType(val value: String) {
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("cash") CASH("cash"),
        @SerializedName("cashless") CASHLESS("cashless"),
        @SerializedName("mixed") MIXED("mixed"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
