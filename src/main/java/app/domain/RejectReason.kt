/*
 * Parses rejection reason strings into enum values, ignoring case, and gives UNSPECIFIED for null
 * or unknown input, so callers always get a value.
 */
package app.domain

enum class RejectReason(val value: String) {
    UNSPECIFIED("unspecified"),
    FRAUD_DRIVER("fraud_driver"),
    DROP_DATA_TO_REGISTRATION("drop_data_to_registration"),
    POSITIVE_BALANCE("positive_balance"),
    NEGATIVE_BALANCE("negative_balance"),
    DRIVER_CANCELED_REQUEST("driver_canceled_request");

    companion object {
        fun fromValue(rejectReason: String?): RejectReason {
            return entries.find { it.value.equals(rejectReason, ignoreCase = true) } ?: UNSPECIFIED
        }
    }
}
