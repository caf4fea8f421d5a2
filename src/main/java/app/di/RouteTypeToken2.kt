package app.di

import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import org.kodein.type.TypeReference

/**
 * Type key for ShouldShowAdditionalLoadWizardOnboardingUseCase, captured via the superclass.
 */
class RouteTypeToken2 : TypeReference<ShouldShowAdditionalLoadWizardOnboardingUseCase>()
