/*
 * An empty subclass of o_2, with GetCourierCityNameUseCase as its type argument.
 */
package app.courier.di

import app.courier.usecase.GetCourierCityNameUseCase
import gh.o_2

class MainCityNameTypeToken : o_2<GetCourierCityNameUseCase>()
