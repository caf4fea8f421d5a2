package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

enum class EvrivelDriverOrderingWebApiPaymentFilterTypeDto(val value: String) {
    @c_2("cash") CASH("cash"),
    @c_2("cashless") CASHLESS("cashless"),
    @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returns the lowercase wire value, which both decode and encode rely on.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Matches by identity or case-insensitive text, so "Cash" gives CASH; null or no match
         * gives null.
         */
        fun decode(data: Any?) =
            if (data == null) null else values().find {
                data === it || data.toString().lowercase() == it.toString().lowercase()
            }

        fun encode(data: Any?) = if (data is EvrivelDriverOrderingWebApiPaymentFilterTypeDto) "$data" else null
    }
}
