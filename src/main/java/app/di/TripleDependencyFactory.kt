/*
 * Builds a new ReleaseVehicleUseCase on every invoke from DriverApi.VehicleApi2,
 * DeactivateManualGeoUseCase and MockGeoReporter. Each one is fetched from scope through its own
 * reference class, with null as the second argument to d. The factory has no fields, so repeated
 * calls redo all three lookups.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.DeactivateManualGeoUseCase
import app.usecase2.MockGeoReporter
import app.usecase2.ReleaseVehicleUseCase
import eh.j
import gh.d_2
import gh.r_2

class TripleDependencyFactory : Function1<j, ReleaseVehicleUseCase> {

    /**
     * Each reference is constructed inside the call, so its a() value is read again every time.
     */
    override fun invoke(scope: j): ReleaseVehicleUseCase {
        // Three positional lookups from the same scope (VehicleApi2, DeactivateManualGeoUseCase,
        // MockGeoReporter) must stay in constructor order.
        return ReleaseVehicleUseCase(
            scope.c().d(d_2(r_2.d(ReleaseVehicleVehicleApiReference().a()), DriverApi.VehicleApi2::class.java), null),
            scope.c().d(d_2(r_2.d(ReleaseVehicleDeactivateManualGeoReference().a()), DeactivateManualGeoUseCase::class.java), null),
            scope.c().d(d_2(r_2.d(ReleaseVehicleMockGeoReporterReference().a()), MockGeoReporter::class.java), null)
        )
    }
}
