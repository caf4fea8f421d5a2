/*
 * Subclasses o_2, fixing its type argument to ObserveCommissionProgramsUseCase.
 */
package app.di

import app.usecase.commissionprograms.ObserveCommissionProgramsUseCase
import gh.o_2

class MainObserveCommissionProgramsUseCaseKey : o_2<ObserveCommissionProgramsUseCase>()
