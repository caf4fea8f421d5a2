/*
 * Builds a SkipOnboardingUseCase around the onboarding API fetched from the scope's container,
 * keyed by di.OnboardingApi2TypeToken's supertype and DriverApi.OnboardingApi2.
 */
package app.di

import app.driver2.DriverApi
import bindings.ProviderScope
import onboarding.SkipOnboardingUseCase
import types.TypeKey
import types.TypeReferences

class ServiceProvider022: (ProviderScope) -> Any {
    override fun invoke(scope: ProviderScope): Any {
        return SkipOnboardingUseCase(scope.container().get(
                    TypeKey(TypeReferences.typeToken(di.OnboardingApi2TypeToken().superType), DriverApi.OnboardingApi2::class.java), null))
    }
}
