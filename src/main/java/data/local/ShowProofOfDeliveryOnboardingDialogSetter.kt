/*
 * Saves a caller-chosen Boolean under the proof-of-delivery onboarding dialog key, letting callers
 * set that flag either way.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

class ShowProofOfDeliveryOnboardingDialogSetter(private val value: Boolean) :
    Function2<MutablePreferences, Continuation<Unit>, Any?> {

    override fun invoke(
        mutablePreferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any? {
        // Replaces any earlier value under this key; the write happens synchronously and the
        // continuation is ignored.
        mutablePreferences[LocalDataStorageProvider.getShowProofOfDeliveryOnboardingDialogKey()] =
            value
        return Unit
    }
}
