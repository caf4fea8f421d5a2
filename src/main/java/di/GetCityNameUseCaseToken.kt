package di

import types.TypeReference
import usecase.GetCityNameUseCase

/**
 * Names the type GetCityNameUseCaseFactory constructs, kept as the generic supertype.
 */
class GetCityNameUseCaseToken : TypeReference<GetCityNameUseCase>()
