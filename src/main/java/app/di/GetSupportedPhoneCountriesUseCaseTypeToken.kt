/*
 * Subclasses o_2 with GetSupportedPhoneCountriesUseCase, fixing that type in the superclass.
 */
package app.di

import app.usecase.country.GetSupportedPhoneCountriesUseCase
import gh.o_2

class GetSupportedPhoneCountriesUseCaseTypeToken : o_2<GetSupportedPhoneCountriesUseCase>()
