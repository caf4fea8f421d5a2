/*
 * Describes how a delivery order in payment history was paid. It pairs a cash amount, held as an
 * encrypted money object, with a fee type read from a JSON string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderPaymentsHistoryOrderPaymentsDto(
    @field:SerializedName("cash_amount")
    val cashAmount: EvrivelDriverGatewayDtoEncryptedMoneyDto? = null,
    @field:SerializedName("fee_type")
    val feeType: FeeType? = null
) {
    /**
     * Gson matches each constant by its SerializedName string. The value property repeats that
     * same string for code that needs the wire form.
     */
    enum class FeeType(val value: String) {
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("cash") CASH("cash"),
        @SerializedName("cashless") CASHLESS("cashless"),
        @SerializedName("mixed") MIXED("mixed"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
