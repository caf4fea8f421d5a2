package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [countryCitiesApi].
 * Resolves DriverApi from the DI container and maps to CountryCitiesApi2.
 */
internal object ResolverB0 : (j) -> DriverApi.CountryCitiesApi2 {

    override fun invoke(scope: j): DriverApi.CountryCitiesApi2 {
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverB0Qualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        // The accessor is countryCitiesApi() while the return type is CountryCitiesApi2, so
        // renaming one leaves the other unchanged.
        return resolved.countryCitiesApi()
    }
}
