/*
 * Assembles a MockGeoReporter from two values fetched through provider.c().d. TrackingService
 * comes from TrackingServiceToken and IsManualGeoActiveUseCase from IsManualGeoActiveUseCaseToken.
 */
package app.di

import app.platform.TrackingService
import app.usecase2.IsManualGeoActiveUseCase
import app.usecase2.MockGeoReporter
import eh.j
import gh.d_2
import gh.r_2

public class MockGeoReporterFactory : (j) -> MockGeoReporter {
  public override fun invoke(provider: j): MockGeoReporter =
      MockGeoReporter(provider.c().d<TrackingService>(d_2(r_2.d(TrackingServiceToken().a()),
      TrackingService::class.java), null), provider.c().d<IsManualGeoActiveUseCase>(d_2(r_2.d(IsManualGeoActiveUseCaseToken().a()),
      IsManualGeoActiveUseCase::class.java), null))
}
