package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [orderHistoryApi].
 * Resolves DriverApi from the DI container and maps to OrderHistoryApi.
 */
internal object ResolverF : (j) -> DriverApi.OrderHistoryApi {

    override fun invoke(scope: j): DriverApi.OrderHistoryApi {
        // The qualifier is created on every call, so each invocation builds a fresh key before the
        // lookup.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverFQualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.getOrderHistoryApi()
    }
}
