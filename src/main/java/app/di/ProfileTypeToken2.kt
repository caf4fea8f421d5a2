package app.di

import onboarding.ShouldShowPurchaseInCashWizardOnboardingUseCase
import org.kodein.type.TypeReference

/**
 * Type key for ShouldShowPurchaseInCashWizardOnboardingUseCase, captured via the superclass.
 */
class ProfileTypeToken2 : TypeReference<ShouldShowPurchaseInCashWizardOnboardingUseCase>()
