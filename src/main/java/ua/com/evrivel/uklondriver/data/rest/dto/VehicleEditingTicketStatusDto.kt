/*
 * Ticket status values that Gson maps through SerializedName. Each constant carries the same
 * string as its value, and toString returns that value. The companion decodes any input to a
 * constant and encodes a constant back to its string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

enum class VehicleEditingTicketStatusDto(val value: String) {

    @SerializedName("draft")
    DRAFT("draft"),

    @SerializedName("sent")
    SENT("sent"),

    @SerializedName("review")
    REVIEW("review"),

    @SerializedName("clarification")
    CLARIFICATION("clarification"),

    @SerializedName("approved")
    APPROVED("approved"),

    @SerializedName("rejected")
    REJECTED("rejected"),

    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    companion object {
        // Matches by identity or by case-insensitive value; null when nothing matches.
        fun decode(value: Any?) = value?.let { encoded ->
            val lowerCase = encoded.toString().lowercase()
            // Example: decode("Approved") lowercases the input to approved, and
            // APPROVED.toString() is approved, so APPROVED matches.
            values().find { it == encoded || it.toString().lowercase() == lowerCase }
        }
        /**
         * Any input that is not this enum, including null, yields null rather than a string.
         */
        fun encode(value: Any?) = (value as? VehicleEditingTicketStatusDto)?.toString()
    }

    override fun toString(): String = value
}
