/*
 * Creates an ObserveDriverOnboardingHighlightNeededUseCase from the scope.c().d value for
 * DriverApi.OnboardingApi2, paired in d_2 with BindingToken422's a() result.
 */
package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2
import onboarding.ObserveDriverOnboardingHighlightNeededUseCase

class Provider12 : Function1<j, Any> {
    override fun invoke(scope: j): Any = ObserveDriverOnboardingHighlightNeededUseCase(
        scope.c().d(
            d_2(
                r_2.d(BindingToken422().a()),
                DriverApi.OnboardingApi2::class.java
            ), null
        )
    )
}
