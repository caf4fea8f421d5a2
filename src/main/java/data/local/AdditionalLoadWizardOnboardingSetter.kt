/*
 * Marks the additional load wizard onboarding as shown by writing true under its preferences key
 * inside a preferences edit.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

class AdditionalLoadWizardOnboardingSetter :
    Function2<MutablePreferences, Continuation<Unit>, Any?> {

    override fun invoke(
        mutablePreferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any? {
        // Always writes true, whatever was stored before, so repeat calls change nothing; the
        // continuation is unused.
        mutablePreferences[LocalDataStorageProvider.getShownAdditionalLoadWizardOnboardingKey()] = true
        return Unit
    }
}
