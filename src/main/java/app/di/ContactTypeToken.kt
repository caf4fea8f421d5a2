/*
 * Type key capturing CancelOnboardingUseCase for binding lookup by type.
 */
package app.di

import onboarding.CancelOnboardingUseCase
import gh.TypeReference

class ContactTypeToken : TypeReference<CancelOnboardingUseCase>()
