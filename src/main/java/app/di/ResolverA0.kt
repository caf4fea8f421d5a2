package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [transactionsApi].
 * Resolves DriverApi from the DI container and maps to TransactionsApi.
 */
internal object ResolverA0 : (j) -> DriverApi.TransactionsApi {

    override fun invoke(scope: j): DriverApi.TransactionsApi {
        // The key pairs ResolverA0Qualifier with DriverApi::class.java. Changing either one
        // changes what this lookup asks for.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverA0Qualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.getTransactionsApi()
    }
}
