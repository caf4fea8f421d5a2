/*
 * Marks the vehicle post-payment wizard onboarding as shown by always writing true under its key;
 * this edit never writes false.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetShownVehiclePostPaymentWizardOnboardingEdit {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.shownVehiclePostPaymentWizardOnboardingKey] = true
    }
}
