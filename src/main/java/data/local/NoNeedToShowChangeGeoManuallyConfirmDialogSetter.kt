/*
 * Writes a fixed value under the change-geo-manually confirm dialog key in the preferences being
 * edited.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

class NoNeedToShowChangeGeoManuallyConfirmDialogSetter :
    Function2<MutablePreferences, Continuation<Unit>, Any?> {

    override fun invoke(
        mutablePreferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any? {
        // The value is always false here; there is no constructor input, so every call writes
        // false.
        mutablePreferences[LocalDataStorageProvider.getNoNeedToShowChangeGeoManuallyConfirmDialogKey()] = false
        return Unit
    }
}
