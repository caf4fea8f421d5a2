/*
 * Subclasses o_2 with the fully qualified CompleteOnboardingUseCase as its argument.
 */
package app.di

import gh.o_2

class LocationType3 : o_2<onboarding.CompleteOnboardingUseCase>()
