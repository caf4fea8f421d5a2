/*
 * Marks the courier refill-wallet onboarding as shown by always writing true under its key; this
 * edit never writes false.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetShowedCourierRefillWalletOnboardingEdit {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.showedCourierRefillWalletOnboardingKey] = true
    }
}
