/*
 * Supplies an ObserveCurrentMainScreenOnboardingUseCase built on an
 * ObserveCurrentDriverOnboardingUseCase, which the scope's container resolves from a key of
 * DriverOnboardingTypeToken's type and that class.
 */
package app.di

import app.onboarding3.ObserveCurrentDriverOnboardingUseCase
import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

/**
 * This class is declared internal, so only code in the same module can construct this provider
 * directly.
 */
internal class ServiceProvider08 : Lambda<ObserveCurrentMainScreenOnboardingUseCase>(1), Function1<ProviderScope, ObserveCurrentMainScreenOnboardingUseCase> {
    override fun invoke(scope: ProviderScope): ObserveCurrentMainScreenOnboardingUseCase {
        return ObserveCurrentMainScreenOnboardingUseCase(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        DriverOnboardingTypeToken().type()
                    ),
                    ObserveCurrentDriverOnboardingUseCase::class.java,
                ), null,
            )
        )
    }
}
