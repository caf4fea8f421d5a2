/*
 * Concrete subclass fixing TypeReference's generic argument to
 * ShouldShowPostPaymentWizardOnboardingUseCase.
 */
package app.di

import onboarding.ShouldShowPostPaymentWizardOnboardingUseCase
import types.TypeReference

class TypeBinding09 : TypeReference<ShouldShowPostPaymentWizardOnboardingUseCase>() {
}
