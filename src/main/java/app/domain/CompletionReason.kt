/*
 * Maps completion reasons to lowercase string codes and parses codes back into entries.
 */
package app.domain

enum class CompletionReason(val value: String) {
    UNSPECIFIED("unspecified"),
    BY_IDLE_TIME("by_idle_time"),
    RIDER_ABSENCE("rider_absence"),
    TRAFFIC_JAM("traffic_jam"),
    ACCEPTED_BY_ERROR("accepted_by_error"),
    RIDE_CONDITIONS_ISSUE("ride_conditions_issue"),
    CAR_ISSUES_WITHOUT_RIDERS("car_issues_without_riders"),
    CAR_ISSUES_WITH_RIDERS("car_issues_with_riders");

    companion object {
        /**
         * Matching ignores case, so "TRAFFIC_JAM" and "traffic_jam" both yield TRAFFIC_JAM; any
         * unmatched string falls back to UNSPECIFIED instead of throwing.
         */
        fun fromValue(reason: String): CompletionReason {
            return entries.find { it.value.equals(reason, ignoreCase = true) } ?: UNSPECIFIED
        }
    }
}
