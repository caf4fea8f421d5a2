/*
 * Writes the Boolean to NOTIFY_SOUND_DURING_ACTIVE_ORDER_KEY, and it persists when the enclosing
 * DataStore edit completes.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setNotifySoundDuringActiveOrder(value: Boolean) {
    this[LocalDataStorageProvider.NOTIFY_SOUND_DURING_ACTIVE_ORDER_KEY] = value
}
