/*
 * Subclasses o_2, fixing its type argument to ObserveActiveRestrictionsUseCase.
 */
package app.di

import app.usecase2.ObserveActiveRestrictionsUseCase
import gh.o_2

class MainObserveActiveRestrictionsUseCaseKey : o_2<ObserveActiveRestrictionsUseCase>()
