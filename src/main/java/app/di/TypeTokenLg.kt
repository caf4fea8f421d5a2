/*
 * Names ShouldShowAdditionalLoadWizardOnboardingUseCase, the same type that TypeTokenK9 carries.
 */
package app.di

import gh.o_2
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase

class TypeTokenLg : o_2<ShouldShowAdditionalLoadWizardOnboardingUseCase>()
