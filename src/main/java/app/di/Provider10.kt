/*
 * Creates a SelectVehicleUseCase from five scope.c().d values, evaluated left to right in
 * constructor order: VehicleApi2, FetchProfileInfoUseCase, FetchContactResourcesUseCase,
 * DeactivateManualGeoUseCase and MockGeoReporter, each in a d_2 with its own token's a() result.
 */
package app.di

import app.driver2.DriverApi
import app.profile.FetchProfileInfoUseCase
import app.usecase.contacts.FetchContactResourcesUseCase
import app.usecase2.DeactivateManualGeoUseCase
import app.usecase2.MockGeoReporter
import app.usecase2.SelectVehicleUseCase
import eh.j
import gh.d_2
import gh.r_2

class Provider10 : Function1<j, Any> {
    /**
     * Only the FetchProfileInfoUseCase pair uses a BindingToken; the other four tokens are
     * SelectVehicle ones, so when reordering parameters move each token together with its class.
     */
    override fun invoke(scope: j): Any = SelectVehicleUseCase(
        scope.c().d(
            d_2(
                r_2.d(SelectVehicleApiToken().a()),
                DriverApi.VehicleApi2::class.java
            ), null
        ),
        scope.c().d(
            d_2(
                r_2.d(BindingToken352().a()),
                FetchProfileInfoUseCase::class.java
            ), null
        ),
        scope.c().d(
            d_2(
                r_2.d(SelectVehicleContactResourcesToken().a()),
                FetchContactResourcesUseCase::class.java
            ), null
        ),
        scope.c().d(
            d_2(
                r_2.d(SelectVehicleManualGeoToken().a()),
                DeactivateManualGeoUseCase::class.java
            ), null
        ),
        scope.c().d(
            d_2(
                r_2.d(SelectVehicleMockGeoToken().a()),
                MockGeoReporter::class.java
            ), null
        )
    )
}
