/*
 * Stores whether Waze automatic return is enabled by writing the constructor's Boolean under
 * wazeAutomaticReturnEnabledKey, overwriting any previous value.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetIsWazeAutomaticReturnEnabledEdit(
    private val value: Boolean
) {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.wazeAutomaticReturnEnabledKey] = value
    }
}
