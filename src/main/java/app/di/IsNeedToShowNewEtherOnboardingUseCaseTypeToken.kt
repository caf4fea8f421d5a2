/*
 * Subclasses o_2 with IsNeedToShowNewEtherOnboardingUseCase, fixing the type in the superclass.
 */
package app.di

import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import gh.o_2

class IsNeedToShowNewEtherOnboardingUseCaseTypeToken : o_2<IsNeedToShowNewEtherOnboardingUseCase>()
