/*
 * Parses block reason strings into BlockReason without regard to case, keeping null as null.
 */
package app.domain

enum class BlockReason(val value: String) {
    CRITICAL_STATE("critical_state"),
    BYPASS_BLOCKING("bypass_blocking"),
    FAKE_PHOTOSHOP("fake_photoshop"),
    BY_PHOTO_CONTROL("by_photo_control"),
    BY_TAXI_LICENSE_ABSENCE("by_taxi_license_absence"),
    OTHER("other"),
    ;

    companion object Resolver {
        /**
         * Any unrecognised non-null string becomes OTHER, which isCritical treats as critical; for
         * example, "Fake_Photoshop" gives FAKE_PHOTOSHOP.
         */
        fun fromReason(reason: String?): BlockReason? = if (reason == null) null else entries.firstOrNull { it.value.equals(reason, ignoreCase = true) } ?: OTHER
    }
}
