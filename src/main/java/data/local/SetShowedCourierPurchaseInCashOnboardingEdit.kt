/*
 * Marks the courier purchase-in-cash onboarding as shown by always writing true under its key;
 * this edit never writes false.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetShowedCourierPurchaseInCashOnboardingEdit {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.showedCourierPurchaseInCashOnboardingKey] = true
    }
}
