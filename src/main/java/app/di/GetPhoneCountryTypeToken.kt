/*
 * Captures GetPhoneCountryByDeviceDataOrDefaultUseCase as the TypeReference type argument.
 */
package app.di

import app.usecase.country.GetPhoneCountryByDeviceDataOrDefaultUseCase
import typetoken.TypeReference

class GetPhoneCountryTypeToken : TypeReference<GetPhoneCountryByDeviceDataOrDefaultUseCase>()
