/*
 * Carries ShouldShowAdditionalLoadWizardOnboardingUseCase, the same type that TypeTokenLg names.
 */
package app.di

import gh.o_2
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase

class TypeTokenK9 : o_2<ShouldShowAdditionalLoadWizardOnboardingUseCase>()
