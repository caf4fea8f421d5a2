package app.di

import app.driver2.DriverApi
import app.order.usecase.GetOrderCancelReasonsUseCase
import app.profile.GetDriverRegionIdUseCase
import eh.j
import gh.d_2
import gh.r_2

class ResourceLoaderFactory : Function1<j, GetOrderCancelReasonsUseCase> {

    override fun invoke(p1: j): GetOrderCancelReasonsUseCase {
        // Builds GetOrderCancelReasonsUseCase from DriverApi.OrderApi, then
        // GetDriverRegionIdUseCase. The order follows the constructor's parameters.
        return GetOrderCancelReasonsUseCase(
            p1.c().d(d_2(r_2.d(CancelReasonsOrderApiReference().a()), DriverApi.OrderApi::class.java), null),
            p1.c().d(d_2(r_2.d(CancelReasonsRegionIdReference().a()), GetDriverRegionIdUseCase::class.java), null)
        )
    }
}
