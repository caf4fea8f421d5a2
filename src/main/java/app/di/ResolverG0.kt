package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [carrierTypeApi].
 * Resolves DriverApi from the DI container and maps to CarrierTypeApi.
 */
internal object ResolverG0 : (j) -> DriverApi.CarrierTypeApi {

    override fun invoke(scope: j): DriverApi.CarrierTypeApi {
        // The key pairs ResolverG0Qualifier with DriverApi::class.java. Changing either one
        // changes what this lookup asks for.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverG0Qualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.getCarrierTypeApi()
    }
}
