/*
 * Converts order system types between wire strings and enum constants: Gson reads the
 * SerializedName strings, while decode and encode handle arbitrary values through each constant's
 * string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * System type.
 */
enum class EvrivelDriverGatewayOrderSystemTypeDto(val value: kotlin.String) {

    @SerializedName("unspecified")
    UNSPECIFIED("unspecified"),

    @SerializedName("ride_hailing")
    RIDE_HAILING("ride_hailing"),

    @SerializedName("delivery")
    DELIVERY("delivery"),

    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * decode and encode depend on this returning the wire value.
     */
    override fun toString(): kotlin.String = value

    companion object {
        fun decode(data: kotlin.Any?): EvrivelDriverGatewayOrderSystemTypeDto? {
            if (data != null) {
                // Lowercasing both sides makes matching case-insensitive, so "DELIVERY" decodes to
                // DELIVERY.
                val toatring = data.toString().lowercase()
                EvrivelDriverGatewayOrderSystemTypeDto.values().forEach {
                    if (
                        data == it ||
                        toatring == it.toString().lowercase()
                    ) {
                        return it
                    }
                }
            }

            // Null or unmatched input gives null, not UNKNOWN_DEFAULT_OPEN_API.
            return null
        }

        fun encode(data: kotlin.Any?): kotlin.String? {
            if (data is EvrivelDriverGatewayOrderSystemTypeDto) {
                return data.toString()
            }

            // Any non-enum input, even a matching string such as "delivery", gives null.
            return null
        }
    }
}
