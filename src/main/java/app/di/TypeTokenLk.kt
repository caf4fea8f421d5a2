/*
 * Keeps GetPlannedCommissionProgramsUseCase as o_2's retained type argument.
 */
package app.di

import app.usecase.commissionprograms.GetPlannedCommissionProgramsUseCase
import gh.o_2

class TypeTokenLk : o_2<GetPlannedCommissionProgramsUseCase>()
