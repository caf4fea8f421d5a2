/*
 * Stores whether screen capture is restricted by writing the constructor's Boolean under
 * screenCaptureRestrictedKey, replacing any earlier value.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetIsScreenCaptureRestrictedEdit(
    private val value: Boolean
) {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.screenCaptureRestrictedKey] = value
    }
}
