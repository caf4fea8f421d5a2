/*
 * An empty subclass of o_2, with GetCourierCountryCodeUseCase as its type argument.
 */
package app.courier.di

import app.courier.usecase.GetCourierCountryCodeUseCase
import gh.o_2

class MainCountryCodeTypeToken : o_2<GetCourierCountryCodeUseCase>()
