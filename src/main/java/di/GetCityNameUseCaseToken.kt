/*
 * Token fixing GetCityNameUseCase as the argument of its generic superclass.
 */
package di

import types.TypeReference
import app.usecase2.GetCityNameUseCase

class GetCityNameUseCaseToken : TypeReference<GetCityNameUseCase>()
