/*
 * Creates a GetDriverOnboardingHighlightNeededUseCase over the OnboardingApi2 binding, passed as
 * onboardingSection; each invoke returns a new instance typed Any.
 */
package app.di

import app.driver2.DriverApi
import onboarding.GetDriverOnboardingHighlightNeededUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory20 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        return GetDriverOnboardingHighlightNeededUseCase(
            onboardingSection = scope.instance<DriverApi.OnboardingApi2>(),
        )
    }
}
