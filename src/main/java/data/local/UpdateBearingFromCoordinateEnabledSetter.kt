/*
 * Writes the flag given at construction under the bearing-from-coordinate key into the supplied
 * MutablePreferences. One instance writes the same value on every call.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

class UpdateBearingFromCoordinateEnabledSetter(
    private val enabled: Boolean,
) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[
                LocalDataStorageProvider.getUpdateBearingFromCoordinateEnabledKey()
        ] = enabled
    }
}
