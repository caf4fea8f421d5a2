package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverOrderingWebApiPickupTimeFilterDto(
    @c_2("order_pickup_time_type") val orderPickupTimeType: OrderPickupTimeType? = null,
    @c_2("is_enabled") val isEnabled: Boolean? = null
) {
    /**
     * Has no decode or encode helpers, and toString here gives the constant name, not value.
     */
    enum class OrderPickupTimeType(val value: String) {
        @c_2("any") ANY("any"),
        @c_2("as_soon_as_possible") AS_SOON_AS_POSSIBLE("as_soon_as_possible"),
        @c_2("deferred") DEFERRED("deferred"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
