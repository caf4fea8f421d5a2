/*
 * Decides whether to show the seasonal graphics. Three conditions must all hold: a remote flag is
 * on, nothing was seen earlier on the same calendar day, and the current time falls inside one of
 * five fixed windows. The clock is chosen by the device check in currentTime, which both the day
 * check and the window check use. Nothing here records a showing, so the last-seen time must be
 * written elsewhere for the daily limit to apply.
 */
package app.usecase2

import app.platform.DeviceInfoProvider
import app.platform.TimeProvider
import app.settings.SettingsStore
import firebase.FirebaseCase
import java.util.Calendar
import java.util.Date

class IsNeedToShowNewYearGraphicsUseCase(
    private val timeProvider: TimeProvider,
    private val appDataProvider: DeviceInfoProvider,
    private val localDataProvider: SettingsStore,
    private val firebaseCase: FirebaseCase
) {
    /**
     * The windows are built once, when the class is loaded, in the default time zone.
     */
    companion object {
        /**
         * set() fixes only year through minute, so each bound keeps the seconds and milliseconds
         * of the moment it was created.
         */
        private val newYearPeriods = arrayOf(
            Pair(
                Calendar.getInstance().apply { set(2024, 11, 10, 7, 0) },
                Calendar.getInstance().apply { set(2024, 11, 10, 10, 0) }
            ),
            Pair(
                Calendar.getInstance().apply { set(2024, 11, 12, 9, 0) },
                Calendar.getInstance().apply { set(2024, 11, 12, 12, 0) }
            ),
            Pair(
                Calendar.getInstance().apply { set(2024, 11, 16, 14, 30) },
                Calendar.getInstance().apply { set(2024, 11, 16, 17, 30) }
            ),
            Pair(
                Calendar.getInstance().apply { set(2024, 11, 19, 9, 0) },
                Calendar.getInstance().apply { set(2024, 11, 19, 12, 0) }
            ),
            Pair(
                Calendar.getInstance().apply { set(2024, 11, 24, 14, 30) },
                Calendar.getInstance().apply { set(2024, 11, 24, 17, 0) }
            )
        )
    }

    private fun currentTime(): Long {
        // On a rooted device the system clock is used; otherwise the injected provider supplies
        // the time.
        return if (appDataProvider.isRooted()) System.currentTimeMillis() else timeProvider.getTimeMillis()
    }

    private fun isNewYearPeriod(): Boolean {
        val now = currentTime()
        return newYearPeriods.any { (start, end) ->
            now in start.timeInMillis..end.timeInMillis
        }
    }

    /**
     * Compares day of year and year in the default time zone. For example, a last view at 23:59
     * and a check at 00:01 the next day fall on different days, so this returns false.
     */
    private suspend fun isSawToday(): Boolean {
        val lastPopupTime = localDataProvider.getLastSeenTime()
        return if (lastPopupTime != null) {
            val lastShowDate = Calendar.getInstance().apply { time = Date(lastPopupTime) }
            val todayDate = Calendar.getInstance().apply { time = Date(currentTime()) }
            lastShowDate[Calendar.DAY_OF_YEAR] == todayDate[Calendar.DAY_OF_YEAR] &&
                    lastShowDate[Calendar.YEAR] == todayDate[Calendar.YEAR]
        } else {
            // No stored time means the graphics were never seen.
            false
        }
    }

    private fun isFirebaseEnabled(): Boolean {
        // isSupportViberEnabled carries the new_year_animation_enabled remote flag.
        return firebaseCase.isSupportViberEnabled
    }

    suspend fun execute(): Boolean {
        // Because `&&` short-circuits, the stored last-seen time is not read when the flag is off,
        // and the window check is skipped when the graphics were already seen today.
        return isFirebaseEnabled() && (!isSawToday() && isNewYearPeriod())
    }
}
