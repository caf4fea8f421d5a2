/*
 * Marks the courier activity onboarding as shown by setting its preferences key to true during an
 * edit.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

class ShownCourierActivityOnboardingSetter :
    Function2<MutablePreferences, Continuation<Unit>, Any?> {

    override fun invoke(
        mutablePreferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any? {
        // Always writes true, so repeated calls leave the stored value unchanged; nothing suspends
        // here.
        mutablePreferences[LocalDataStorageProvider.getShownCourierActivityOnboardingKey()] = true
        return Unit
    }
}
