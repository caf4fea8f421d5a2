/*
 * Marks the vehicle performance requirements onboarding as shown by writing true under its key
 * into the MutablePreferences the caller supplies.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

class ShowedVehiclePerformanceRequirementsOnboardingSetter {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.getShowedVehiclePerformanceRequirementsOnboardingKey()] = true
    }
}
