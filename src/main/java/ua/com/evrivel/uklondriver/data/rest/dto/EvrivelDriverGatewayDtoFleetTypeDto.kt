/*
 * Lists fleet types, which Gson reads through @SerializedName, and adds companion helpers that
 * turn arbitrary values into a constant and a constant back into its wire string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

enum class EvrivelDriverGatewayDtoFleetTypeDto(val value: String) {
    @SerializedName("unspecified") UNSPECIFIED("unspecified"),
    @SerializedName("commercial") COMMERCIAL("commercial"),
    @SerializedName("private") PRIVATE("private"),
    @SerializedName("rental") RENTAL("rental"),
    @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Returns the wire string, which decode compares against and encode returns.
     */
    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Accepts a constant itself or any object whose string form matches a wire value ignoring
         * case, so "Private" yields PRIVATE; null or unmatched input yields null.
         */
        fun decode(data: Any?): EvrivelDriverGatewayDtoFleetTypeDto? = if (data == null) null else {
            val parsed = data.toString().lowercase()
            values().find { data == it || parsed == it.toString().lowercase() }
        }

        /**
         * Only a fleet-type constant gives its wire string; any other input, including null, gives
         * null.
         */
        fun encode(data: Any?): String? = when (data) {
            is EvrivelDriverGatewayDtoFleetTypeDto -> data.toString()
            else -> null
        }
    }
}
