/*
 * Marks filters onboarding as shown by setting its flag to true in the preferences edit it
 * receives.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

private class SetFiltersOnboardingBlock {
    suspend operator fun invoke(store: MutablePreferences) = with(store) {
        set(LocalDataStorageProvider.showedFiltersOnboardingKey, true)
    }
}
