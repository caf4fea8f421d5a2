/*
 * Named o_2 subclass that records GetPlannedCommissionProgramsUseCase in its generic superclass.
 */
package app.di

import app.usecase.commissionprograms.GetPlannedCommissionProgramsUseCase
import gh.o_2

class TypeTokenGpE : o_2<GetPlannedCommissionProgramsUseCase>()
