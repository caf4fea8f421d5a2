/*
 * Maps a courier's activity value to a priority, checking the critical limit first, then the high,
 * normal and low gradation ranges.
 */
package app.courier.activity

import app.courier5.CourierProfileInfo
import app.domain.Priority

// Activity at or below the configured minimum limit counts as critical.
fun CourierActivitySettings?.isCriticalActivity(currentActivity: Int?): Boolean {
    val limit = this?.minLimit
    return limit != null && currentActivity != null && currentActivity <= limit
}

fun CourierActivitySettings.getActivityLevel(courierActivities: CourierProfileInfo.Activities?): Priority {
    val activity = courierActivities?.value
    return when {
        // The first match wins, so with minLimit 5 an activity of 5 is critical even if high
        // covers it; a null activity gives UNSPECIFIED.
        isCriticalActivity(activity) -> Priority.CRITICAL
        activityGradation?.high.isInRange(activity) -> Priority.HIGH
        activityGradation?.normal.isInRange(activity) -> Priority.NORMAL
        activityGradation?.low.isInRange(activity) -> Priority.LOW
        else -> Priority.UNSPECIFIED
    }
}
