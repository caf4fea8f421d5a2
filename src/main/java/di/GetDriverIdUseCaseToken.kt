package di

import types.TypeReference
import usecase.GetDriverIdUseCase

/**
 * Captures the same type as GetDriverIdUseCaseInstanceToken: GetDriverIdUseCase.
 */
class GetDriverIdUseCaseToken : TypeReference<GetDriverIdUseCase>()
