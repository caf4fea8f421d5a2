/*
 * Provides onboarding.IsDemoModeEnabledUseCase as a (j) -> IsDemoModeEnabledUseCase function.
 * invoke resolves DriverApi.OnboardingApi2 through one keyed lookup on the result of scope.c() and
 * passes it to the constructor.
 */
package di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import onboarding.IsDemoModeEnabledUseCase

// DI helper class
class IsDemoModeEnabledUseCaseProvider : (j) -> IsDemoModeEnabledUseCase {
    override fun invoke(scope: j): IsDemoModeEnabledUseCase {
        val container = scope.c()
        val onboardingApiKey = d_2(
            r_2.d(object : o_2<DriverApi.OnboardingApi2>() {}.a()),
            DriverApi.OnboardingApi2::class.java
        )
        val onboardingApi: DriverApi.OnboardingApi2 = container.d(onboardingApiKey, null)
        return IsDemoModeEnabledUseCase(onboardingApi)
    }
}
