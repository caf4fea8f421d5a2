package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [keyValueStorageApi].
 * Resolves DriverApi from the DI container and maps to KeyValueStorageApi.
 */
internal object ResolverE0 : (j) -> DriverApi.KeyValueStorageApi {

    override fun invoke(scope: j): DriverApi.KeyValueStorageApi {
        // The sub-API comes from the DriverApi resolved here, not from a separate lookup of its
        // own.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverE0Qualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.keyValueStorageApi()
    }
}
