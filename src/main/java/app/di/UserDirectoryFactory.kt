/*
 * Creates a GetDriverConfigurationUseCase from the DriverApi.DriverProfileState returned by
 * provider.c().d. That call is keyed with DriverProfileStateToken and the DriverProfileState class
 * object.
 */
package app.di

import app.driver2.DriverApi
import app.order.usecase.GetDriverConfigurationUseCase
import eh.j
import gh.d_2
import gh.r_2

public class UserDirectoryFactory : (j) -> GetDriverConfigurationUseCase {
  public override fun invoke(provider: j): GetDriverConfigurationUseCase =
      GetDriverConfigurationUseCase(provider.c().d<DriverApi.DriverProfileState>(d_2(r_2.d(DriverProfileStateToken().a()),
      DriverApi.DriverProfileState::class.java), null))
}
