/*
 * Fixes GetCurrentCityNameUseCase as the type argument of this o_2 subclass.
 */
package app.di

import app.usecase2.GetCurrentCityNameUseCase
import gh.o_2

class ProviderTokenAf : o_2<GetCurrentCityNameUseCase>()
