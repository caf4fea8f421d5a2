/*
 * Ties each order status JSON string to an enum constant for Gson, and lets callers turn a
 * constant into its value string or any object back into a constant.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Order status
 *
 *
 * Values: PROCESSING, ACCEPTED, DECLINED, UNKNOWN_DEFAULT_OPEN_API
 */

enum class EvrivelDriverGatewayDtoOrderOrderStatusDto(val value: kotlin.String) {
    @SerializedName("processing") PROCESSING("processing"),

    @SerializedName("accepted") ACCEPTED("accepted"),

    @SerializedName("declined") DECLINED("declined"),

    @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returning value rather than the constant name lets encode and decode work on wire strings
     * such as "accepted".
     */
    override fun toString(): kotlin.String = value

    companion object {
        fun encode(data: Any?): kotlin.String? {
            return if (data is EvrivelDriverGatewayDtoOrderOrderStatusDto) data.toString() else null
        }

        // Matches either the constant itself or its value, ignoring case; null when nothing matches
        fun decode(data: Any?): EvrivelDriverGatewayDtoOrderOrderStatusDto? {
            return data?.let {
                val value = it.toString().lowercase()
                // For example, decode("ACCEPTED") gives ACCEPTED, while an unrecognised string
                // gives null rather than UNKNOWN_DEFAULT_OPEN_API.
                values().firstOrNull { dto -> dto == it || dto.toString().lowercase() == value }
            }
        }
    }
}
