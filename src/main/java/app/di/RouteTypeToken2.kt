/*
 * Type key capturing ShouldShowAdditionalLoadWizardOnboardingUseCase for binding lookup by type.
 */
package app.di

import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import gh.TypeReference

class RouteTypeToken2 : TypeReference<ShouldShowAdditionalLoadWizardOnboardingUseCase>()
