/*
 * Lists idle status values, tying each to its wire string for Gson and converting to and from
 * strings through encode and decode.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import java.util.Locale

import com.google.gson.annotations.SerializedName

enum class EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStatusDto(val value: kotlin.String) {
    @SerializedName("unspecified") UNSPECIFIED("unspecified"),
    @SerializedName("started") STARTED("started"),
    @SerializedName("completed") COMPLETED("completed"),
    @SerializedName("rejected") REJECTED("rejected"),
    @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returning value makes string templates yield the wire string, which both encode and decode
     * rely on.
     */
    override fun toString(): kotlin.String = value

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStatusDto) "$data" else null

        fun decode(data: kotlin.Any?): EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStatusDto? = data?.let {
                // Matches by identity or by case-insensitive string, so "Started" gives STARTED;
                // an unmatched string gives null, not UNKNOWN_DEFAULT_OPEN_API.
                values().firstOrNull { entry -> data === entry || "$data".lowercase(Locale.ROOT) == "$entry".lowercase(Locale.ROOT) }
            }
    }
}
