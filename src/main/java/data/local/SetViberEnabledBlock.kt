/*
 * Writes the given flag under the support Viber messaging key of the preferences edit it receives.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

private class SetViberEnabledBlock(private val enabled: Boolean) {
    suspend operator fun invoke(store: MutablePreferences) = with(store) {
        set(LocalDataStorageProvider.supportSendMessageViberEnabledKey, enabled)
    }
}
