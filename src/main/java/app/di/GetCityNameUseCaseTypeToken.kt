/*
 * Declares an o_2 subclass parameterised with GetCityNameUseCase.
 */
package app.di

import app.usecase2.GetCityNameUseCase
import gh.o_2

class GetCityNameUseCaseTypeToken : o_2<GetCityNameUseCase>()
