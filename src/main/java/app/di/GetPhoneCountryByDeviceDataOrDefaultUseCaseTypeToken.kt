/*
 * Subclasses o_2 with GetPhoneCountryByDeviceDataOrDefaultUseCase, keeping the argument past
 * erasure.
 */
package app.di

import app.usecase.country.GetPhoneCountryByDeviceDataOrDefaultUseCase
import gh.o_2

class GetPhoneCountryByDeviceDataOrDefaultUseCaseTypeToken : o_2<GetPhoneCountryByDeviceDataOrDefaultUseCase>()
