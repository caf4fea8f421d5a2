/*
 * Lists point statuses with their string codes, covering both the delivery and the return stages.
 */
package app.domain

enum class PointStatus(val value: String) {
    UNSPECIFIED("unspecified"),

    DELIVERING("delivering"),

    ARRIVED("arrived"),

    DELIVERED("delivered"),

    NOT_DELIVERED("not_delivered"),

    RETURN_REQUESTED("return_requested"),

    RETURNING("returning"),

    RETURNED("returned");

    companion object {
        /**
         * Exact, case-sensitive match; a null or unknown code yields UNSPECIFIED.
         */
        fun fromValue(state: String?): PointStatus =
            entries.find { it.value == state } ?: UNSPECIFIED
    }
}
