/*
 * Stores whether the card IO feature is enabled by writing the constructor's Boolean under
 * cardIoFeatureEnabledKey, replacing any earlier value.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetCardIoFeatureEnabledEdit(
    private val value: Boolean
) {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.cardIoFeatureEnabledKey] = value
    }
}
