package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

enum class EvrivelDriverGatewayDtoOrderCancellationResultDto(val value: String) {
    @c_2("unspecified")
    UNSPECIFIED("unspecified"),
    @c_2("karma")
    KARMA("karma"),
    @c_2("possible_fine")
    POSSIBLE_FINE("possible_fine"),
    @c_2("operator")
    OPERATOR("operator"),
    @c_2("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        /**
         * Case-insensitive match on the wire value, so "KARMA" gives KARMA. Anything unmatched,
         * including null, gives null rather than UNKNOWN_DEFAULT_OPEN_API.
         */
        fun decode(data: Any?): EvrivelDriverGatewayDtoOrderCancellationResultDto? {
            if (data == null) return null
            val lc = data.toString().lowercase()
            return values().firstOrNull { data == it || lc == it.toString().lowercase() }
        }

        /**
         * Input that is not this enum gives null.
         */
        fun encode(data: Any?): String? =
            (data as? EvrivelDriverGatewayDtoOrderCancellationResultDto)?.let { it.toString() }
    }
}
