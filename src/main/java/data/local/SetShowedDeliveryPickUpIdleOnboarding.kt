/*
 * Writes the pick-up idle onboarding flag, and unlike the true-only setters it accepts false.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setShowedDeliveryPickUpIdleOnboarding(value: Boolean) {
    this[LocalDataStorageProvider.SHOWED_DELIVERY_PICK_UP_IDLE_ONBOARDING_KEY] = value
}
