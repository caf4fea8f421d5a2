package di

import app.usecase.commissionprograms.GetActiveValtaVanUseCase
import gh.o_2

/**
 * The superclass type argument GetActiveValtaVanUseCase stays readable from class
 * metadata despite erasure.
 */
class GetActiveValtaVanUseCaseTypeToken : o_2<GetActiveValtaVanUseCase>()
