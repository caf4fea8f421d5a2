/*
 * Sorts the time since the last sync stored in session storage into one-, two- or three-month
 * buckets or more, and treats a missing time as more than three months.
 */
package app.usecase2

import app.driver2.DriverApi.SessionTimerApi
import app.feedback.AccountAgeRange
import app.platform.TimeProvider

class UsabillaClosingFormStateUseCase(
    private val timeProvider: TimeProvider,
    private val localStorageSection: SessionTimerApi,
) {
    suspend fun execute(): AccountAgeRange {
        val lastDriverSessionTimestamp = localStorageSection.getLastSyncTime()
        return resolveFormState(lastDriverSessionTimestamp)
    }

    private fun resolveFormState(lastDriverSessionTimestamp: Long?): AccountAgeRange {

        if (lastDriverSessionTimestamp == null) {
            return AccountAgeRange.MORE_THAN_THREE_MONTHS
        }

        val millisCountDiff = timeProvider.getTimeMillis() - lastDriverSessionTimestamp
        // Days are whole and truncated. For example, 45 days elapsed is above 30 and at most 60,
        // so the result is UP_TO_TWO_MONTHS. Exactly 30 days stays UP_TO_ONE_MONTH, and a future
        // timestamp gives zero or fewer days, also UP_TO_ONE_MONTH.
        val dayCountDiff = (millisCountDiff / DAY_IN_MILLIS).toInt()

        return when {
            dayCountDiff <= DAY_IN_MONTH -> AccountAgeRange.UP_TO_ONE_MONTH
            dayCountDiff <= DAY_IN_MONTH * 2 -> AccountAgeRange.UP_TO_TWO_MONTHS
            dayCountDiff <= DAY_IN_MONTH * 3 -> AccountAgeRange.UP_TO_THREE_MONTHS
            else -> AccountAgeRange.MORE_THAN_THREE_MONTHS
        }
    }

    private companion object{
        /**
         * 86,400,000 fits in an Int. A month is counted as 30 days.
         */
        private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000
        private const val DAY_IN_MONTH = 30
    }
}
