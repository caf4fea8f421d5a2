package app.di

import app.deferred.DriverConfigFlag
import app.settings.SettingsStore
import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import eh.j
import gh.d_2
import gh.r_2

/**
 * Builds IsNeedToShowNewEtherOnboardingUseCase from DriverConfigFlag, then SettingsStore, looked up left to right in argument
 * order.
 */
public class DualRepositoryFactory : (j) -> IsNeedToShowNewEtherOnboardingUseCase {
  /**
   * SettingsStore comes through SettingsStoreToken2 here, not SettingsStoreToken.
   */
  public override fun invoke(provider: j): IsNeedToShowNewEtherOnboardingUseCase =
      IsNeedToShowNewEtherOnboardingUseCase(provider.c().d<DriverConfigFlag>(d_2(r_2.d(DriverConfigFlagToken().a()), DriverConfigFlag::class.java),
      null), provider.c().d<SettingsStore>(d_2(r_2.d(SettingsStoreToken2().a()), SettingsStore::class.java),
      null))
}
