/*
 * Builds a new ObserveVehicleSelectionUseCase on every invoke from two scope lookups, returned as
 * Any.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.ObserveVehicleSelectionUseCase
import eh.j
import gh.d_2
import gh.r_2

class ObserveVehicleSelectionUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // VehicleApi2 comes first, then ReviewsApi via ObserveVehicleSelectionReviewsApiTypeToken,
        // matching argument order.
        return ObserveVehicleSelectionUseCase(
            scope.c().d(d_2(r_2.d(VehicleApiTypeToken().a()), DriverApi.VehicleApi2::class.java), null),
            scope.c().d(d_2(r_2.d(ObserveVehicleSelectionReviewsApiTypeToken().a()), DriverApi.ReviewsApi::class.java), null)
        )
    }
}
