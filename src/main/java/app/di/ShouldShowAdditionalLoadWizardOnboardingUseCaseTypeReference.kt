/*
 * Declares an empty o_2 subclass bound to the ShouldShowAdditionalLoadWizardOnboardingUseCase type
 * argument.
 */
package app.di

import gh.o_2
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase

class ShouldShowAdditionalLoadWizardOnboardingUseCaseTypeReference : o_2<ShouldShowAdditionalLoadWizardOnboardingUseCase>()
