/*
 * Provides ShouldShowVehiclePostPaymentWizardOnboardingUseCase as a (j) -> function of the same
 * type. invoke resolves SettingsStore first and DriverApi.VehicleApi2 second. Each goes through a
 * fresh scope.c() call and a key that pairs r_2.d of an anonymous o_2 subclass's a() with the raw
 * Class.
 */
package di

import app.driver2.DriverApi
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import onboarding.ShouldShowVehiclePostPaymentWizardOnboardingUseCase

// DI helper class
class ShouldShowVehiclePostPaymentWizardOnboardingUseCaseProvider : (j) -> ShouldShowVehiclePostPaymentWizardOnboardingUseCase {
    override fun invoke(scope: j): ShouldShowVehiclePostPaymentWizardOnboardingUseCase {
        val container = scope.c()
        val settingsStoreKey = d_2(
            r_2.d(object : o_2<SettingsStore>() {}.a()),
            SettingsStore::class.java
        )
        val settingsStore: SettingsStore = container.d(settingsStoreKey, null)
        val container2 = scope.c()
        val vehicleApiKey = d_2(
            r_2.d(object : o_2<DriverApi.VehicleApi2>() {}.a()),
            DriverApi.VehicleApi2::class.java
        )
        val vehicleApi: DriverApi.VehicleApi2 = container2.d(vehicleApiKey, null)
        // The arguments follow the constructor's order: settingsStore before vehicleApi.
        return ShouldShowVehiclePostPaymentWizardOnboardingUseCase(settingsStore, vehicleApi)
    }
}
