/*
 * Stores whether Waze integration is enabled by writing the constructor's Boolean under
 * wazeIntegrationEnabledKey, replacing any earlier value.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetIsWazeIntegrationEnabledEdit(
    private val value: Boolean
) {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.wazeIntegrationEnabledKey] = value
    }
}
