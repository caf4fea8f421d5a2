/*
 * A concrete subclass lets reflection read ObserveCommissionProgramsUseCase from its parameterized
 * superclass.
 */
package app.di

import app.usecase.commissionprograms.ObserveCommissionProgramsUseCase
import gh.o_2

class ObserveCommissionProgramsTypeToken : o_2<ObserveCommissionProgramsUseCase>()
