/*
 * Lists auth confirmation methods whose JSON names, constructor values and toString output are the
 * same strings, so Gson and encode/decode agree.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

enum class EvrivelDriverGatewayDtoAuthConfirmationMethodDto(val value: String) {
    @SerializedName("password") PASSWORD("password"),
    @SerializedName("sms") SMS("sms"),
    @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        /**
         * Returns the wire string only for this enum's constants; null or any other type gives
         * null.
         */
        fun encode(data: Any?): String? = if (data is EvrivelDriverGatewayDtoAuthConfirmationMethodDto) "$data" else null

        /**
         * Matches by identity or case-insensitive text, so "SMS" decodes to SMS; null or unmatched
         * input returns null.
         */
        fun decode(data: Any?): EvrivelDriverGatewayDtoAuthConfirmationMethodDto? = data?.let {
            val string = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || string == "$value".lowercase()
            }
        }
    }
}
