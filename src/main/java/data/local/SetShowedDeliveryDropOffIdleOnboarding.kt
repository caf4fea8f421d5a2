/*
 * Writes the drop-off idle onboarding flag, so false can clear an earlier true.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setShowedDeliveryDropOffIdleOnboarding(value: Boolean) {
    this[LocalDataStorageProvider.SHOWED_DELIVERY_DROP_OFF_IDLE_ONBOARDING_KEY] = value
}
