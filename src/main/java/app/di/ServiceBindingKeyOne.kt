/*
 * Fixes GetCityNameUseCase as the o_2 type argument in a named subclass.
 */
package app.di

import app.usecase2.GetCityNameUseCase
import gh.o_2

class ServiceBindingKeyOne : o_2<GetCityNameUseCase>()
