/*
 * Enumerates order acceptance methods as snake_case wire strings that Gson uses through each
 * @SerializedName. toString returns that same string. The companion's decode and encode convert
 * between raw values and constants by relying on toString, so changing it changes what both accept
 * and produce.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

    enum class EvrivelDriverGatewayDtoOrderAcceptanceMethod(val value: kotlin.String) {
    @SerializedName("unspecified") UNSPECIFIED("unspecified"),
    @SerializedName("by_sector_queue") BY_SECTOR_QUEUE("by_sector_queue"),
    @SerializedName("by_chain") BY_CHAIN("by_chain"),
    @SerializedName("by_offer_filter") BY_OFFER_FILTER("by_offer_filter"),
    @SerializedName("by_broadcast_filter") BY_BROADCAST_FILTER("by_broadcast_filter"),
    @SerializedName("by_home_filter") BY_HOME_FILTER("by_home_filter"),
    @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
override fun toString(): String = value


            companion object {
            // Matches the same constant or one whose value equals the input, ignoring case.
            fun decode(data: Any?): EvrivelDriverGatewayDtoOrderAcceptanceMethod? {
                if (data == null) {
                    return null
                }

                // decode("BY_CHAIN") lowercases to "by_chain", which equals BY_CHAIN's lowercased
                // toString; "by chain" or "bogus" match nothing and yield null.
                val dataNormalized = data.toString().lowercase()
                val dataComparable = data
                return values().firstOrNull {
                    val itNormalized = it.toString().lowercase()
                    it == dataComparable || itNormalized == dataNormalized
                }
            }

            /**
             * Only an enum instance yields a string: encode(BY_HOME_FILTER) gives
             * "by_home_filter", while a String such as "by_home_filter", or null, gives null.
             */
            fun encode(data: Any?): String? {
                return (data as? EvrivelDriverGatewayDtoOrderAcceptanceMethod)?.toString()
            }
        }

    }
