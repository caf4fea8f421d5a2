/*
 * Decides whether to show the vehicle post-payment wizard: false once isSoundPlayed is set,
 * otherwise true if any force-refreshed vehicle product state has cashless post payment.
 */
package onboarding

import app.driver2.DriverApi
import app.settings.SettingsStore
import ua.com.evrivel.uklondriver.base.model.vehicle.hasCashlessPostPayment

class ShouldShowVehiclePostPaymentWizardOnboardingUseCase(
    private val localDataProvider: SettingsStore,
    private val vehicleSection: DriverApi.VehicleApi2
) {
    suspend operator fun invoke(): Boolean {
        // ShouldShowPostPaymentWizardOnboardingUseCase requires this flag set, so both cannot
        // return true for one flag value.
        if (localDataProvider.isSoundPlayed()) {
            return false
        }

        val vehicleProductStates = vehicleSection.getVehicleProductsStates(isForciblyUpdate = true)

        return vehicleProductStates.any { vehicleProductState ->
            vehicleProductState.hasCashlessPostPayment()
        }
    }
}
