/*
 * Builds a ShouldShowPurchaseInCashWizardOnboardingUseCase from a SettingsStore, given as
 * localDataProvider, and a DriverApi.VehicleApi2, both returned by provider.c().d.
 */
package app.di

import app.driver2.DriverApi
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2
import onboarding.ShouldShowPurchaseInCashWizardOnboardingUseCase

// Provides: onboarding.ShouldShowPurchaseInCashWizardOnboardingUseCase -- onboarding.ShouldShowPurchaseInCashWizardOnboardingUseCase
class ShouldShowPurchaseInCashWizardOnboardingUseCaseFactory : Function1<j, ShouldShowPurchaseInCashWizardOnboardingUseCase> {
  override fun invoke(provider: j): ShouldShowPurchaseInCashWizardOnboardingUseCase {
    // The store is fetched first via SettingsStoreSecondToken, then the vehicle section via
    // VehicleApi2ThirdToken, each with null as the second argument.
    return ShouldShowPurchaseInCashWizardOnboardingUseCase(
      localDataProvider = provider.c().d(
        d_2(
          r_2.d(SettingsStoreSecondToken().a()),
          SettingsStore::class.java
        ),
        null
      ),
      vehicleSection = provider.c().d(
        d_2(
          r_2.d(VehicleApi2ThirdToken().a()),
          DriverApi.VehicleApi2::class.java
        ),
        null
      )
    )
  }
}
