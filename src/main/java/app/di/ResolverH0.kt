package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [orderStoreApi].
 * Resolves DriverApi from the DI container and maps to OrderStoreApi.
 */
internal object ResolverH0 : (j) -> DriverApi.OrderStoreApi {

    override fun invoke(scope: j): DriverApi.OrderStoreApi {
        // The qualifier is created on every call, so each invocation builds a fresh key first.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverH0Qualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.getOrderStoreApi()
    }
}
