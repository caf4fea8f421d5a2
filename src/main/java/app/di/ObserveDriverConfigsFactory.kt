/*
 * Creates an ObserveDriverConfigsUseCase from the DriverApi.DriverProfileState that provider.c().d
 * returns for DriverProfileStateToken2 and the DriverProfileState class object.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.ObserveDriverConfigsUseCase
import eh.j
import gh.d_2
import gh.r_2

public class ObserveDriverConfigsFactory : (j) -> ObserveDriverConfigsUseCase {
  public override fun invoke(provider: j): ObserveDriverConfigsUseCase =
      ObserveDriverConfigsUseCase(provider.c().d<DriverApi.DriverProfileState>(d_2(r_2.d(DriverProfileStateToken2().a()),
      DriverApi.DriverProfileState::class.java), null))
}
