package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [regionSettingsApi].
 * Resolves DriverApi from the DI container and maps to RegionSettingsApi.
 */
internal object ResolverC : (j) -> DriverApi.RegionSettingsApi {

    override fun invoke(scope: j): DriverApi.RegionSettingsApi {
        // The qualifier is created on every call, so each invocation builds a fresh key before the
        // lookup.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverCQualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.getRegionSettingsApi()
    }
}
