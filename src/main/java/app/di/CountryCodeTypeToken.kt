package app.di

import app.usecase.country.GetSupportedPhoneCountriesUseCase
import org.kodein.type.TypeReference

/**
 * JalriTiaFactory's cast to GetSupportedPhoneCountriesUseCase depends on this
 * argument.
 */
class CountryCodeTypeToken : TypeReference<GetSupportedPhoneCountriesUseCase>()
