package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [orderRegionApi].
 * Resolves DriverApi from the DI container and maps to OrderRegionApi.
 */
internal object ResolverH : (j) -> DriverApi.OrderRegionApi {

    override fun invoke(scope: j): DriverApi.OrderRegionApi {
        // The sub-API comes from the DriverApi resolved here, not from a separate lookup of its
        // own.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverHQualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.getOrderRegionApi()
    }
}
