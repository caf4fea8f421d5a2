/*
 * Builds a DeactivateManualGeoUseCase whose manualGeoSection is a DriverApi.LocationApi, taken
 * from provider.c().d for LocationApiToken and that class with null.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.DeactivateManualGeoUseCase
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.usecase2.DeactivateManualGeoUseCase -- app.usecase2.DeactivateManualGeoUseCase
class DeactivateManualGeoUseCaseFactory : Function1<j, DeactivateManualGeoUseCase> {
  override fun invoke(provider: j): DeactivateManualGeoUseCase {
    // A new use case is built on every invoke.
    return DeactivateManualGeoUseCase(
      manualGeoSection = provider.c().d(
        d_2(
          r_2.d(LocationApiToken().a()),
          DriverApi.LocationApi::class.java
        ),
        null
      )
    )
  }
}
