/*
 * Decides whether to show the purchase-in-cash wizard onboarding: vehicle product states are
 * force-refreshed first, and isStoragePermitted is read, then negated, only if some state allows
 * purchase in cash.
 */
package onboarding

import app.driver2.DriverApi
import app.settings.SettingsStore
import ua.com.evrivel.uklondriver.base.model.vehicle.hasPurchaseInCash

class ShouldShowPurchaseInCashWizardOnboardingUseCase(
    private val localDataProvider: SettingsStore,
    private val vehicleSection: DriverApi.VehicleApi2
) {
    suspend operator fun invoke(): Boolean {
        val vehicleProductStates = vehicleSection.getVehicleProductsStates(isForciblyUpdate = true)
        // An empty state list returns false here.
        if (!vehicleProductStates.any { vehicleProductState ->
                vehicleProductState.hasPurchaseInCash()
        }) {
            return false
        }

        return !localDataProvider.isStoragePermitted()
    }
}
