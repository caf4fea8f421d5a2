/*
 * Subclasses o_2 so that ObserveCommissionProgramsUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.usecase.commissionprograms.ObserveCommissionProgramsUseCase
import gh.o_2

class GpFTypeToken : o_2<ObserveCommissionProgramsUseCase>()
