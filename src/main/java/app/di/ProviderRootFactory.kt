/*
 * Constructs a SettingsFlagUseCase from the DriverApi.NavigatorApi that provider.c().d returns for
 * NavigatorApiToken and its class object.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.SettingsFlagUseCase
import eh.j
import gh.d_2
import gh.r_2

public class ProviderRootFactory : (j) -> SettingsFlagUseCase {
  public override fun invoke(provider: j): SettingsFlagUseCase =
      SettingsFlagUseCase(provider.c().d<DriverApi.NavigatorApi>(d_2(r_2.d(NavigatorApiToken().a()),
      DriverApi.NavigatorApi::class.java), null))
}
