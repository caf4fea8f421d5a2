/*
 * Saves a caller-chosen Boolean under the New Year animation key, so the same class can enable or
 * disable it.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

class ShowNewYearsAnimationSetter(private val value: Boolean) :
    Function2<MutablePreferences, Continuation<Unit>, Any?> {

    override fun invoke(
        mutablePreferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any? {
        // The flag is fixed at construction; each call replaces whatever value the key held
        // before.
        mutablePreferences[LocalDataStorageProvider.getShowNewYearsAnimationKey()] = value
        return Unit
    }
}
