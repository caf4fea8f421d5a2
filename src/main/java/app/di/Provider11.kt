/*
 * Creates a CityImageStreamRepository from the scope.c().d value for DriverApi.CityImageStreamApi
 * and the config AppModule.getCoreConfig(scope) returns, in that order.
 */
package app.di

import app.driver2.DriverApi
import cityimage.CityImageStreamRepository
import eh.j
import gh.d_2
import gh.r_2

class Provider11 : Function1<j, Any> {
    override fun invoke(scope: j): Any = CityImageStreamRepository(
        scope.c().d(
            d_2(
                r_2.d(CityImageStreamApiToken().a()),
                DriverApi.CityImageStreamApi::class.java
            ), null
        ),
        AppModule.getCoreConfig(scope)
    )
}
