/*
 * Marks the courier main-screen activity onboarding as shown by setting its preferences key to
 * true during an edit.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

class ShownCourierMainScreenActivityOnboardingSetter :
    Function2<MutablePreferences, Continuation<Unit>, Any?> {

    override fun invoke(
        mutablePreferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any? {
        // Always writes true regardless of the current value; the method returns Unit without
        // using the continuation.
        mutablePreferences[LocalDataStorageProvider.getShownCourierMainScreenActivityOnboardingKey()] = true
        return Unit
    }
}
