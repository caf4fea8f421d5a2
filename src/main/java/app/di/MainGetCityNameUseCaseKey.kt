/*
 * Subclasses o_2 with GetCityNameUseCase, the same argument GetCityNameToken uses.
 */
package app.di

import app.usecase2.GetCityNameUseCase
import gh.o_2

class MainGetCityNameUseCaseKey : o_2<GetCityNameUseCase>()
