/*
 * Builds a ShouldShowPostPaymentActiveOrderOnboardingUseCase from a SettingsStore fetched through
 * provider.c().d. The key is SettingsStoreToken3 rather than SettingsStoreToken, paired with the
 * SettingsStore class object.
 */
package app.di

import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2
import onboarding.ShouldShowPostPaymentActiveOrderOnboardingUseCase

public class ShouldShowOnboardingFactory : (j) -> ShouldShowPostPaymentActiveOrderOnboardingUseCase {
  public override fun invoke(provider: j):
      ShouldShowPostPaymentActiveOrderOnboardingUseCase =
      ShouldShowPostPaymentActiveOrderOnboardingUseCase(provider.c().d<SettingsStore>(d_2(r_2.d(SettingsStoreToken3().a()),
      SettingsStore::class.java), null))
}
