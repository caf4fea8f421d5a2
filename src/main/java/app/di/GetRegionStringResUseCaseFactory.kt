/*
 * Builds a GetRegionStringResUseCase whose profileInfoSection is the DriverApi.ProfileApi that
 * provider.c().d returns for ProfileApiSecondToken, not ProfileApiToken, with null.
 */
package app.di

import app.driver2.DriverApi
import app.region.GetRegionStringResUseCase
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.region.GetRegionStringResUseCase -- app.region.GetRegionStringResUseCase
class GetRegionStringResUseCaseFactory : Function1<j, GetRegionStringResUseCase> {
  override fun invoke(provider: j): GetRegionStringResUseCase {
    // New instance per invoke.
    return GetRegionStringResUseCase(
      profileInfoSection = provider.c().d(
        d_2(
          r_2.d(ProfileApiSecondToken().a()),
          DriverApi.ProfileApi::class.java
        ),
        null
      )
    )
  }
}
