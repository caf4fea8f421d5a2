/*
 * Lists the order product types the gateway sends, and each entry keeps its wire string. Gson maps
 * JSON through the SerializedName tags. The decode and encode functions convert between values and
 * entries by hand, and both depend on toString returning that wire string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
enum class EvrivelDriverGatewayDtoOrderProductType(val value: String) {

    @SerializedName("unspecified")
    UNSPECIFIED("unspecified"),

    @SerializedName("econom")
    ECONOM("econom"),

    @SerializedName("standard")
    STANDARD("standard"),

    @SerializedName("premium")
    PREMIUM("premium"),

    @SerializedName("wagon")
    WAGON("wagon"),

    @SerializedName("delivery")
    DELIVERY("delivery"),

    @SerializedName("minivan")
    MINIVAN("minivan"),

    @SerializedName("business")
    BUSINESS("business"),

    @SerializedName("driver")
    DRIVER("driver"),

    @SerializedName("kids")
    KIDS("kids"),

    @SerializedName("green")
    GREEN("green"),

    @SerializedName("covid_protected")
    COVID_PROTECTED("covid_protected"),

    @SerializedName("taxi")
    TAXI("taxi"),

    @SerializedName("evacuation")
    EVACUATION("evacuation"),

    @SerializedName("volunteer")
    VOLUNTEER("volunteer"),

    @SerializedName("inclusive")
    INCLUSIVE("inclusive"),

    @SerializedName("prime")
    PRIME("prime"),

    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returning the wire string makes decode match and encode emit the same text that Gson uses.
     */
    override fun toString(): String {
        return value
    }

    companion object {

        fun decode(data: Any?): EvrivelDriverGatewayDtoOrderProductType? =
            data?.let { 
                // The input is lowercased as text, so "PREMIUM" and "premium" both decode to
                // PREMIUM. Unmatched text gives null, and so does null input.
                val stringifyData = it.toString().lowercase() 
                EvrivelDriverGatewayDtoOrderProductType.values().find { 
                    (data === it || stringifyData == it.toString().lowercase())
                }
            }

        /**
         * Anything that is not an entry, null included, encodes to null.
         */
        fun encode(data: Any?) = (data as? EvrivelDriverGatewayDtoOrderProductType)?.toString()
    }
}
