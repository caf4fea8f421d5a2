/*
 * Named o_2 subclass that fixes GetSupportedPhoneCountriesUseCase as its generic argument.
 */
package app.di

import app.usecase.country.GetSupportedPhoneCountriesUseCase
import gh.o_2

class TypeTokenL10B : o_2<GetSupportedPhoneCountriesUseCase>()
