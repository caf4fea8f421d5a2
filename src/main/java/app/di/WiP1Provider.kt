/*
 * Creates a ShouldShowPostPaymentWizardOnboardingUseCase from a SettingsStore and a VehicleApi2.
 * Both are returned by scope.c().d on a d_2 of a PostPaymentWizard token's a() and the class.
 */
package app.di

import app.driver2.DriverApi
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2
import onboarding.ShouldShowPostPaymentWizardOnboardingUseCase

internal class WiP1Provider : (j) -> ShouldShowPostPaymentWizardOnboardingUseCase {
    /**
     * SettingsStore is evaluated first as localDataProvider, then VehicleApi2 as vehicleSection,
     * in written order.
     */
    override fun invoke(scope: j): ShouldShowPostPaymentWizardOnboardingUseCase {
        return ShouldShowPostPaymentWizardOnboardingUseCase(
            localDataProvider = scope.c().d(
                d_2(r_2.d(PostPaymentWizardSettingsStoreToken().a()), SettingsStore::class.java),
                null
            ),
            vehicleSection = scope.c().d(
                d_2(r_2.d(PostPaymentWizardVehicleApi2Token().a()), DriverApi.VehicleApi2::class.java),
                null
            )
        )
    }
}
