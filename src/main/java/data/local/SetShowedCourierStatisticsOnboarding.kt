/*
 * Marks courier statistics onboarding as shown by writing true, and nothing here resets it.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setShowedCourierStatisticsOnboarding() {
    this[LocalDataStorageProvider.SHOWED_COURIER_STATISTICS_ONBOARDING_KEY] = true
}
