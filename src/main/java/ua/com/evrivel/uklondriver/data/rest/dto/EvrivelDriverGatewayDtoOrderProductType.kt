package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

@Suppress("EnumEntryName")
enum class EvrivelDriverGatewayDtoOrderProductType(val value: String) {

    @c_2("unspecified")
    UNSPECIFIED("unspecified"),

    @c_2("econom")
    ECONOM("econom"),

    @c_2("standard")
    STANDARD("standard"),

    @c_2("premium")
    PREMIUM("premium"),

    @c_2("wagon")
    WAGON("wagon"),

    @c_2("delivery")
    DELIVERY("delivery"),

    @c_2("minivan")
    MINIVAN("minivan"),

    @c_2("business")
    BUSINESS("business"),

    @c_2("driver")
    DRIVER("driver"),

    @c_2("kids")
    KIDS("kids"),

    @c_2("green")
    GREEN("green"),

    @c_2("covid_protected")
    COVID_PROTECTED("covid_protected"),

    @c_2("taxi")
    TAXI("taxi"),

    @c_2("evacuation")
    EVACUATION("evacuation"),

    @c_2("volunteer")
    VOLUNTEER("volunteer"),

    @c_2("inclusive")
    INCLUSIVE("inclusive"),

    @c_2("prime")
    PRIME("prime"),

    @c_2("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returns the wire value. decode and encode both rely on this, so changing it changes what
     * they match and emit.
     */
    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Null input gives null. Otherwise an entry matches by identity or by case-insensitive
         * string, so "Premium" gives PREMIUM. An unmatched string gives null, not
         * UNKNOWN_DEFAULT_OPEN_API.
         */
        fun decode(data: Any?): EvrivelDriverGatewayDtoOrderProductType? =
            data?.let { 
                val stringifyData = it.toString().lowercase() 
                EvrivelDriverGatewayDtoOrderProductType.values().find { 
                    (data === it || stringifyData == it.toString().lowercase())
                }
            }

        /**
         * Anything other than an entry of this enum, including null, encodes to null.
         */
        fun encode(data: Any?) = (data as? EvrivelDriverGatewayDtoOrderProductType)?.toString()
    }
}
