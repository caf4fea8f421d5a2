/*
 * Fixes ShouldShowAdditionalLoadWizardOnboardingUseCase as the o_2 type argument.
 */
package app.di

import gh.o_2
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase

class ShouldShowAdditionalLoadWizardOnboardingUseCaseTypeToken : o_2<ShouldShowAdditionalLoadWizardOnboardingUseCase>()
