package ua.com.evrivel.uklondriver.data.rest.dto

import java.util.Locale

import m7.c_2

enum class EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStatusDto(val value: kotlin.String) {
    @c_2("unspecified") UNSPECIFIED("unspecified"),
    @c_2("started") STARTED("started"),
    @c_2("completed") COMPLETED("completed"),
    @c_2("rejected") REJECTED("rejected"),
    @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Relies on toString returning value. Any other type encodes to null.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStatusDto) "$data" else null

        fun decode(data: kotlin.Any?): EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStatusDto? = data?.let {
                // Matches the entry itself or text equal to a value ignoring case under
                // Locale.ROOT. Null input or no match gives null.
                values().firstOrNull { entry -> data === entry || "$data".lowercase(Locale.ROOT) == "$entry".lowercase(Locale.ROOT) }
            }
    }
}
