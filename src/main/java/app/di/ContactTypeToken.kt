package app.di

import onboarding.CancelOnboardingUseCase
import org.kodein.type.TypeReference

/**
 * Type key for CancelOnboardingUseCase, captured via the superclass.
 */
class ContactTypeToken : TypeReference<CancelOnboardingUseCase>()
