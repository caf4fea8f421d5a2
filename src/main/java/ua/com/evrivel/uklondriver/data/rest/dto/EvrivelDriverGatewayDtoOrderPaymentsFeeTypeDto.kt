/*
 * Payment fee type whose Gson names equal each entry's value, with decode mapping a constant or
 * raw string to an entry and encode turning an entry back into that string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

enum class EvrivelDriverGatewayDtoOrderPaymentsFeeTypeDto(val value: String) {
    /**
     * Cash payment type
     */
    @SerializedName("cash")
    CASH("cash"),
    /**
     * Cashless payment type
     */
    @SerializedName("cashless")
    CASHLESS("cashless"),
    /**
     * Mixed payment type
     */
    @SerializedName("mixed")
    MIXED("mixed"),
    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    ;

    override fun toString(): String = value
    companion object {
        // Matches either the constant itself or its case-insensitive string value
        fun decode(data: Any?): EvrivelDriverGatewayDtoOrderPaymentsFeeTypeDto? {
            // Null input gives null; otherwise "CASH" lowercases to "cash" and matches CASH, while
            // unmatched text yields null rather than UNKNOWN_DEFAULT_OPEN_API.
            return data?.let { data.toString().lowercase() }?.let { s ->
                EvrivelDriverGatewayDtoOrderPaymentsFeeTypeDto.values().firstOrNull { v ->
                    (data == v) || (s == v.toString().lowercase())
                }
            }
        }

        fun encode(data: Any?): String? {
            // Anything that is not an entry of this enum, a plain string included, encodes to
            // null.
            return if (data is EvrivelDriverGatewayDtoOrderPaymentsFeeTypeDto) {
                data.toString()
            } else {
                null
            }
        }
    }
}
