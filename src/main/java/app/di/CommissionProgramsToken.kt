/*
 * Empty subclass of o_2 with type argument GetPlannedCommissionProgramsUseCase.
 */
package app.di

import app.usecase.commissionprograms.GetPlannedCommissionProgramsUseCase
import gh.o_2

class CommissionProgramsToken : o_2<GetPlannedCommissionProgramsUseCase>()
