package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * DI delegate for [onboardingApi2].
 * Resolves DriverApi from the DI container and maps to OnboardingApi2.
 */
internal object ResolverD0 : (j) -> DriverApi.OnboardingApi2 {

    override fun invoke(scope: j): DriverApi.OnboardingApi2 {
        // Each call creates a new ResolverD0Qualifier and repeats the lookup. Nothing is kept
        // between calls.
        val resolved: DriverApi = scope.c().d(
            d_2(
                r_2.d(ResolverD0Qualifier().a()),
                DriverApi::class.java
            ),
            null
        )
        return resolved.getOnboardingApi2()
    }
}
