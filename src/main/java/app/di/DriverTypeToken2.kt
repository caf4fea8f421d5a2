/*
 * Captures ShouldShowPostPaymentWizardOnboardingUseCase as a superclass type argument, so it
 * survives erasure.
 */
package app.di

import app.di.types.TypeReference
import onboarding.ShouldShowPostPaymentWizardOnboardingUseCase

class DriverTypeToken2 : TypeReference<ShouldShowPostPaymentWizardOnboardingUseCase>()
