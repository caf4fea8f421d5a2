/*
 * Builds a string key from any name the caller gives, so equal names overwrite one entry.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun MutablePreferences.setOnboardingStatus(key: String, value: String) {
    this[stringPreferencesKey(key)] = value
}
