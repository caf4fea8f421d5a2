/*
 * Fixes ShouldShowPurchaseInCashWizardOnboardingUseCase as the o_2 argument of an empty subclass.
 */
package app.di

import gh.o_2
import onboarding.ShouldShowPurchaseInCashWizardOnboardingUseCase

class TypeTokenShouldShowCashWizard : o_2<ShouldShowPurchaseInCashWizardOnboardingUseCase>()
