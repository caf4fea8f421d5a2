/*
 * Concrete TypeReference subclass that fixes ShouldShowPurchaseInCashWizardOnboardingUseCase as
 * its generic type argument.
 */
package app.di

import onboarding.ShouldShowPurchaseInCashWizardOnboardingUseCase
import types.TypeReference

class ShouldShowPurchaseInCashWizardOnboardingUseCaseTypeToken  : TypeReference<ShouldShowPurchaseInCashWizardOnboardingUseCase>()
