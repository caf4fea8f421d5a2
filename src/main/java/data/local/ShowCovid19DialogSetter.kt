/*
 * Saves a caller-chosen Boolean under the Covid-19 alert key, letting callers turn that dialog
 * flag on or off.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

class ShowCovid19DialogSetter(private val value: Boolean) :
    Function2<MutablePreferences, Continuation<Unit>, Any?> {

    override fun invoke(
        mutablePreferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any? {
        // Overwrites any previous value under the key; the continuation is unused and Unit returns
        // immediately.
        mutablePreferences[LocalDataStorageProvider.getShowCovid19AlertKey()] = value
        return Unit
    }
}
