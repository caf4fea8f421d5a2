/*
 * Resolves traffic level strings without regard to case, with NORMAL as the default.
 */
package app.domain

enum class TrafficLevel(val value: String) {
    STRONG_TRAFFIC_JAM("strong_traffic_jam"),
    TRAFFIC_JAM("traffic_jam"),
    SLOW("slow"),
    NORMAL("normal"),

    ;

    companion object Resolver {
        /**
         * Null or unknown input gives NORMAL; for example, "JAM" gives NORMAL and "Slow" gives
         * SLOW.
         */
        fun fromValue(level: String?): TrafficLevel =
            entries.firstOrNull { it.value.equals(level, ignoreCase = true) } ?: NORMAL
    }
}
