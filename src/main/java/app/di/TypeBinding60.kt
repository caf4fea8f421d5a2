/*
 * Concrete subclass pinning TypeReference's type argument to SkipOnboardingUseCase at runtime.
 */
package app.di

import onboarding.SkipOnboardingUseCase
import types.TypeReference

class TypeBinding60 : TypeReference<SkipOnboardingUseCase>() {
}
