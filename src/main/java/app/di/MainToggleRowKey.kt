/*
 * Subclasses o_2, fixing its type argument to IsNeedToShowNewEtherOnboardingUseCase.
 */
package app.di

import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import gh.o_2

class MainToggleRowKey : o_2<IsNeedToShowNewEtherOnboardingUseCase>()
