/*
 * Writes the given flag under the quick access key of the preferences edit it receives.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

private class SetQuickAccessBlock(private val enabled: Boolean) {
    suspend operator fun invoke(store: MutablePreferences) = with(store) {
        set(LocalDataStorageProvider.quickAccessKey, enabled)
    }
}
