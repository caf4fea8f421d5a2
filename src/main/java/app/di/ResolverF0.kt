package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [driverTypeApi].
 * Resolves DriverApi from the DI container and maps to DriverTypeApi.
 */
internal object ResolverF0 : (j) -> DriverApi.DriverTypeApi {

    override fun invoke(scope: j): DriverApi.DriverTypeApi {
        // The lookup passes null as its second argument, the same as every other resolver here.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverF0Qualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.getDriverTypeApi()
    }
}
