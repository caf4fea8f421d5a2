/*
 * Subclasses o_2 with ShouldShowVehiclePostPaymentWizardOnboardingUseCase as its fixed generic
 * type argument.
 */
package app.di

import gh.o_2
import onboarding.ShouldShowVehiclePostPaymentWizardOnboardingUseCase

class ProviderTokenA : o_2<ShouldShowVehiclePostPaymentWizardOnboardingUseCase>()
