/*
 * Stores whether the courier pick-up idle onboarding was shown; unlike the other onboarding edits,
 * it writes the given Boolean, so it can also clear the flag.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetShowedCourierPickUpIdleOnboardingEdit(
    private val value: Boolean
) {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.showedCourierPickUpIdleOnboardingKey] = value
    }
}
