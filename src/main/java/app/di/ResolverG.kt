package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [deferredOrdersApi].
 * Resolves DriverApi from the DI container and maps to DeferredOrdersApi.
 */
internal object ResolverG : (j) -> DriverApi.DeferredOrdersApi {

    override fun invoke(scope: j): DriverApi.DeferredOrdersApi {
        // Each call creates a new ResolverGQualifier and repeats the lookup. Nothing is kept
        // between calls.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverGQualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.deferredOrdersApi()
    }
}
