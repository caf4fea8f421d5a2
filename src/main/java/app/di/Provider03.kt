/*
 * Creates a GetFleetsUseCase from one value: scope.c().d on a d_2 of FleetsProfileApiToken's a()
 * and DriverApi.ProfileApi.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetFleetsUseCase
import eh.j
import gh.d_2
import gh.r_2

class Provider03 : Function1<j, Any> {
    override fun invoke(scope: j): Any = GetFleetsUseCase(
        scope.c().d(
            d_2(
                r_2.d(FleetsProfileApiToken().a()),
                DriverApi.ProfileApi::class.java
            ), null
        )
    )
}
