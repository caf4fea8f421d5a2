package di

import types.TypeReference
import usecase.GetDriverIdUseCase

/**
 * Captures the same type as GetDriverIdUseCaseToken: GetDriverIdUseCase.
 */
class GetDriverIdUseCaseInstanceToken : TypeReference<GetDriverIdUseCase>()
