package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [walletApi].
 * Resolves DriverApi from the DI container and maps to WalletApi.
 */
internal object ResolverD : (j) -> DriverApi.WalletApi {

    override fun invoke(scope: j): DriverApi.WalletApi {
        // The WalletApi returned is whatever walletApi() yields on the DriverApi resolved in this
        // call.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverDQualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.getWalletApi()
    }
}
