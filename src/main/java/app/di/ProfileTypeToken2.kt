/*
 * Type key capturing ShouldShowPurchaseInCashWizardOnboardingUseCase for binding lookup by type.
 */
package app.di

import onboarding.ShouldShowPurchaseInCashWizardOnboardingUseCase
import gh.TypeReference

class ProfileTypeToken2 : TypeReference<ShouldShowPurchaseInCashWizardOnboardingUseCase>()
