/*
 * An empty subclass of o_2, with GetCourierHighDemandAreasUseCase as its type argument.
 */
package app.courier.di

import app.courier.usecase.GetCourierHighDemandAreasUseCase
import gh.o_2

class MainHighDemandAreasTypeToken : o_2<GetCourierHighDemandAreasUseCase>()
