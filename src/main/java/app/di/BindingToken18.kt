/*
 * Final subclass of o_2 typed on ShouldShowPostPaymentWizardOnboardingUseCase from onboarding.
 */
package app.di

import onboarding.ShouldShowPostPaymentWizardOnboardingUseCase
import gh.o_2

public class BindingToken18 : o_2<ShouldShowPostPaymentWizardOnboardingUseCase>()
