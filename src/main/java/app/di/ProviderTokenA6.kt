/*
 * Fixes GetCityNameUseCase as the type argument of this o_2 subclass.
 */
package app.di

import app.usecase2.GetCityNameUseCase
import gh.o_2

class ProviderTokenA6 : o_2<GetCityNameUseCase>()
