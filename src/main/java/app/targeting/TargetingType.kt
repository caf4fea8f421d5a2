package app.targeting

/**
 * The targeting type is used to define which part of the app should be used to make validation of the targeting conditions.
 */
enum class TargetingType(val value: String) {
    NONE(""),
    SYSTEM_EVENT("system"),
    APP_VERSION("appVersion"),
    DATE("date"),
    FIRST_LAUNCH("firstLaunch"),
    USER_LANGUAGE("userLanguage"),
    OCCURRENCE("occurrences"),
    TARGETING("targeting"),
    TIME("time"),
    TIME_SPENT("timeSpent"),
    CUSTOM_VARIABLE("customVariable");

    companion object {
        /**
         * Matches on value, not name. For example, "occurrences" gives OCCURRENCE, and unknown
         * strings throw NoSuchElementException.
         */
        fun fromValue(value: String) = values().first { it.value == value }
    }
}
