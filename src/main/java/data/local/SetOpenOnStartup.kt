/*
 * Writes the open-on-startup flag, and either true or false replaces the stored value.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setOpenOnStartup(value: Boolean) {
    this[LocalDataStorageProvider.OPEN_ON_STARTUP_KEY] = value
}
