package app.di

import app.usecase.country.GetSupportedPhoneCountriesUseCase
import org.kodein.type.TypeReference

/**
 * Captures GetSupportedPhoneCountriesUseCase so Kodein can match it by type.
 */
class BindingToken462 : TypeReference<GetSupportedPhoneCountriesUseCase>()
