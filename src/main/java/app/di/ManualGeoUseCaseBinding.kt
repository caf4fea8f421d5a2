/*
 * Builds a new ManualGeoUseCase per invoke, passing the lookup from ManualGeoLocationApiTypeToken
 * and DriverApi.LocationApi.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.ManualGeoUseCase
import eh.j
import gh.d_2
import gh.r_2

class ManualGeoUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return ManualGeoUseCase(
            scope.c().d(d_2(r_2.d(ManualGeoLocationApiTypeToken().a()), DriverApi.LocationApi::class.java), null)
        )
    }
}
