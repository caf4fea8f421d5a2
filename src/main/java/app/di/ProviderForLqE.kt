package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import onboarding.CompleteOnboardingUseCase

// Dependencies are resolved from the direct container by their generic type, without a tag.
val completeOnboardingUseCaseProvider: j.() -> Any = {
    CompleteOnboardingUseCase(
        c().d(d_2(r_2.d(object : o_2<DriverApi.OnboardingApi2>() {}.a()), DriverApi.OnboardingApi2::class.java), null),
    )
}
