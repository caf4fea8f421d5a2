/*
 * Empty o_2 subclass that carries IsNeedToShowNewEtherOnboardingUseCase as its superclass
 * argument.
 */
package app.di

import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import gh.o_2

class TypeTokenU1 : o_2<IsNeedToShowNewEtherOnboardingUseCase>()
