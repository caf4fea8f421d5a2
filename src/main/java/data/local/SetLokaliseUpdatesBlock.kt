/*
 * Writes the given flag under the Lokalise updates key of the preferences edit it receives.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

private class SetLokaliseUpdatesBlock(private val enabled: Boolean) {
    suspend operator fun invoke(store: MutablePreferences) = with(store) {
        set(LocalDataStorageProvider.lokaliseUpdatesEnabledKey, enabled)
    }
}
