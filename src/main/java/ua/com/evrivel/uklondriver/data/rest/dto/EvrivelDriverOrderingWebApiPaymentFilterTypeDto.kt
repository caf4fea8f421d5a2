/*
 * Payment-type enum: Gson maps wire names through @SerializedName, while decode and encode convert
 * by hand using value.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

enum class EvrivelDriverOrderingWebApiPaymentFilterTypeDto(val value: String) {
    @SerializedName("cash") CASH("cash"),
    @SerializedName("cashless") CASHLESS("cashless"),
    @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        fun decode(data: Any?) =
            if (data == null) null else values().find {
                // Matches the constant itself or its value ignoring case, so "CASH" decodes to
                // CASH; no match returns null.
                data === it || data.toString().lowercase() == it.toString().lowercase()
            }

        fun encode(data: Any?) = if (data is EvrivelDriverOrderingWebApiPaymentFilterTypeDto) "$data" else null
    }
}
