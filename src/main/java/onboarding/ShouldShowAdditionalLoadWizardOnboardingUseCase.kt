/*
 * Decides whether to show the extra-weight wizard onboarding. It returns false whenever geo
 * tracking is on. Otherwise it returns true if any vehicle product state has the extra_weight
 * condition, read without forcing an update.
 */
package onboarding

import app.driver2.DriverApi
import app.settings.SettingsStore
import ua.com.evrivel.uklondriver.base.model.vehicle.hasProductCondition

class ShouldShowAdditionalLoadWizardOnboardingUseCase(
        private val localDataProvider: SettingsStore,
        private val vehicleSection: DriverApi.VehicleApi2
) {

    suspend fun execute(): Boolean {
        if (localDataProvider.isGeoTracked()) {
            return false
        }
        return vehicleSection.getVehicleProductsStates(isForciblyUpdate = false).any { it.hasProductCondition("extra_weight") }
    }
}
