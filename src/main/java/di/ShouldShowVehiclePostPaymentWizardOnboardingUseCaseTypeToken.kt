/*
 * Subclasses o_2 with ShouldShowVehiclePostPaymentWizardOnboardingUseCase fixed as its type
 * argument.
 */
package di

import gh.o_2
import onboarding.ShouldShowVehiclePostPaymentWizardOnboardingUseCase

class ShouldShowVehiclePostPaymentWizardOnboardingUseCaseTypeToken : o_2<ShouldShowVehiclePostPaymentWizardOnboardingUseCase>()
