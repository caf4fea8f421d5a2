/*
 * Subclassing TypeReference records GetSupportedPhoneCountriesUseCase in this class's generic
 * superclass signature.
 */
package app.di

import app.usecase.country.GetSupportedPhoneCountriesUseCase
import gh.TypeReference

class BindingToken462 : TypeReference<GetSupportedPhoneCountriesUseCase>()
