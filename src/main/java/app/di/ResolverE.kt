package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [orderFiltersApi].
 * Resolves DriverApi from the DI container and maps to OrderFiltersApi.
 */
internal object ResolverE : (j) -> DriverApi.OrderFiltersApi {

    override fun invoke(scope: j): DriverApi.OrderFiltersApi {
        // The key pairs ResolverEQualifier with DriverApi::class.java. Changing either one changes
        // what this lookup asks for.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverEQualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.orderFiltersApi()
    }
}
