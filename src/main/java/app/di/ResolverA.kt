package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [paymentsApi2].
 * Resolves DriverApi from the DI container and maps to PaymentsApi2.
 */
internal object ResolverA : (j) -> DriverApi.PaymentsApi2 {

    override fun invoke(scope: j): DriverApi.PaymentsApi2 {
        // Each call creates a new ResolverAQualifier and repeats the lookup. Nothing is kept
        // between calls.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverAQualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.getPaymentsApi2()
    }
}
