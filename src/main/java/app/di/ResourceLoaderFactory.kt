/*
 * Builds a new GetOrderCancelReasonsUseCase on every invoke from two scope lookups, passed in
 * constructor order: DriverApi.OrderApi first, then GetDriverRegionIdUseCase.
 */
package app.di

import app.driver2.DriverApi
import app.order.usecase.GetOrderCancelReasonsUseCase
import app.profile.GetDriverRegionIdUseCase
import eh.j
import gh.d_2
import gh.r_2

class ResourceLoaderFactory : Function1<j, GetOrderCancelReasonsUseCase> {

    override fun invoke(scope: j): GetOrderCancelReasonsUseCase {
        // Each lookup constructs its own reference object and passes null to d.
        return GetOrderCancelReasonsUseCase(
            scope.c().d(d_2(r_2.d(CancelReasonsOrderApiReference().a()), DriverApi.OrderApi::class.java), null),
            scope.c().d(d_2(r_2.d(CancelReasonsRegionIdReference().a()), GetDriverRegionIdUseCase::class.java), null)
        )
    }
}
