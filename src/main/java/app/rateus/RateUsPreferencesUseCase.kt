package app.rateus

import app.settings.SettingsStore
import java.util.Calendar

/**
 * Remembers when the store review was last done and offers it again only after [MONTHS_BETWEEN_REVIEWS].
 */
class RateUsPreferencesUseCase(
    private val settingsStore: SettingsStore,
    private val calendar: Calendar
) {
    suspend fun markReviewed() = settingsStore.setLastDate(calendar.timeInMillis)

    suspend fun canShowReview(): Boolean {
        val lastDate = settingsStore.getLastDate() ?: return true
        val nextReview = Calendar.getInstance().apply {
            timeInMillis = lastDate
            add(Calendar.MONTH, MONTHS_BETWEEN_REVIEWS)
        }
        return !calendar.before(nextReview)
    }

    private companion object {
        const val MONTHS_BETWEEN_REVIEWS = 3
    }
}
