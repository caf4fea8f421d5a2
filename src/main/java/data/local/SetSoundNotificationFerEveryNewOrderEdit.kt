/*
 * Stores whether a sound notification plays for every new order by writing the constructor's
 * Boolean under its key, overwriting any earlier value.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetSoundNotificationFerEveryNewOrderEdit(
    private val value: Boolean
) {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.soundNotificationFerEveryNewOrderKey] = value
    }
}
