/*
 * Decides whether to show the post-payment wizard onboarding: two settings flags are checked
 * first, then vehicle product states are fetched and searched for cashless post payment.
 */
package onboarding

import app.driver2.DriverApi
import app.settings.SettingsStore
import ua.com.evrivel.uklondriver.base.model.vehicle.hasCashlessPostPayment

class ShouldShowPostPaymentWizardOnboardingUseCase(
    private val localDataProvider: SettingsStore,
    private val vehicleSection: DriverApi.VehicleApi2
) {
    suspend operator fun invoke(): Boolean {
        if (!localDataProvider.isSoundPlayed()) {
            return false
        }

        if (localDataProvider.isUpgradeNeeded()) {
            return false
        }

        // The forced update runs only after both flag checks pass; an empty list gives false.
        val vehicleProductStates = vehicleSection.getVehicleProductsStates(isForciblyUpdate = true)

        return vehicleProductStates.any { vehicleProductState ->
            vehicleProductState.hasCashlessPostPayment()
        }
    }
}
