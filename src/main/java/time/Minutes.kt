/*
 * Converts minutes to milliseconds: 30L.minutesToMillis gives 1800000.
 */
package time

import java.util.concurrent.TimeUnit

val Long.minutesToMillis: Long
    get() = TimeUnit.MINUTES.toMillis(this)
