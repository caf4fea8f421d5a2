/*
 * Builds a new CancelOnboardingUseCase on every invoke, passing one dependency looked up from the
 * given scope with OnboardingApi2TypeToken and DriverApi.OnboardingApi2.
 */
package app.di

import app.driver2.DriverApi
import di.OnboardingApi2TypeToken
import eh.j
import gh.d_2
import gh.r_2
import onboarding.CancelOnboardingUseCase

class CancelOnboardingUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return CancelOnboardingUseCase(
            scope.c().d(d_2(r_2.d(OnboardingApi2TypeToken().a()), DriverApi.OnboardingApi2::class.java), null)
        )
    }
}
