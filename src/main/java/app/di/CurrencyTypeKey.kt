/*
 * Subclasses o_2 with IsNeedToShowNewEtherOnboardingUseCase as its type argument, adding nothing.
 */
package app.di

import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import gh.o_2

internal class CurrencyTypeKey : o_2<IsNeedToShowNewEtherOnboardingUseCase>()
