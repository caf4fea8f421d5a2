/*
 * Subclasses o_2 over GetPhoneCountryByDeviceDataOrDefaultUseCase with no members.
 */
package app.di

import app.usecase.country.GetPhoneCountryByDeviceDataOrDefaultUseCase
import gh.o_2

class PhoneCountryTypeKey : o_2<GetPhoneCountryByDeviceDataOrDefaultUseCase>()
