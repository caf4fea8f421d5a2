/*
 * Named TypeReference subclass capturing GetPlannedCommissionProgramsUseCase as its generic
 * argument.
 */
package app.di

import app.usecase.commissionprograms.GetPlannedCommissionProgramsUseCase
import types.TypeReference

class GetPlannedCommissionProgramsUseCaseTypeToken  : TypeReference<GetPlannedCommissionProgramsUseCase>()
