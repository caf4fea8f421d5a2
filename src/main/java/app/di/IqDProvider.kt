/*
 * Constructs RoutePointIdleUseCase from the DriverApi.ParcelOrderApi value that scope.c().d
 * returns whenever the provider is invoked.
 */
package app.di

import app.delivery.idle.RoutePointIdleUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

public class IqDProvider : (j) -> RoutePointIdleUseCase {
    override fun invoke(scope: j): RoutePointIdleUseCase {
        return RoutePointIdleUseCase(scope.c().d(d_2(r_2.d(object : o_2<DriverApi.ParcelOrderApi>() {}.a()), DriverApi.ParcelOrderApi::class.java), null))
    }
}
