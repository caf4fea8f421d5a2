/*
 * Writes the given migration flag, so passing false can undo an earlier true.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setIsWazeSettingsMigrated(value: Boolean) {
    this[LocalDataStorageProvider.IS_WAZE_SETTINGS_MIGRATED_KEY] = value
}
