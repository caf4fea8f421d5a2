package app.di

import onboarding.GetDriverOnboardingHighlightNeededUseCase
import org.kodein.type.TypeReference

/**
 * Named subclass lets Kodein key a binding on this exact type.
 */
class BindingToken022 : TypeReference<GetDriverOnboardingHighlightNeededUseCase>()
