package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [passwordRecoveryApi].
 * Resolves DriverApi from the DI container and maps to PasswordRecoveryApi.
 */
internal object ResolverB : (j) -> DriverApi.PasswordRecoveryApi {

    override fun invoke(scope: j): DriverApi.PasswordRecoveryApi {
        // The sub-API comes from the DriverApi resolved here, not from a separate lookup of its
        // own.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverBQualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.passwordRecoveryApi()
    }
}
