package app.di

import app.usecase.country.GetSupportedPhoneCountriesUseCase
import gh.TypeReference

/**
 * JalriTiaFactory's cast to GetSupportedPhoneCountriesUseCase depends on this
 * argument.
 */
class CountryCodeTypeToken : TypeReference<GetSupportedPhoneCountriesUseCase>()
