/*
 * Creates a GetPhoneCountryByDeviceDataOrDefaultUseCase from two scope lookups each time it is
 * invoked. GetSupportedPhoneCountriesUseCase is resolved first and a PhoneNumberFormatter second,
 * following the written argument order.
 */
package app.di

import app.usecase.country.GetPhoneCountryByDeviceDataOrDefaultUseCase
import app.usecase.country.GetSupportedPhoneCountriesUseCase
import eh.j
import gh.d_2
import gh.r_2
import phone2.PhoneNumberFormatter

class GetPhoneCountryByDeviceDataOrDefaultUseCaseProvider : (j) -> GetPhoneCountryByDeviceDataOrDefaultUseCase {
    override fun invoke(scope: j): GetPhoneCountryByDeviceDataOrDefaultUseCase {
        // The PhoneNumberFormatter goes to the parameter named countryCodeLoader. Both lookups
        // pass null as the second argument of scope.c().d, so their results depend only on the d_2
        // value.
        return GetPhoneCountryByDeviceDataOrDefaultUseCase(
            getSupportedPhoneCountriesUseCase = scope.c().d(
                d_2(
                    r_2.d(
                        GetSupportedPhoneCountriesUseCaseTypeToken().a()
                    ),
                    GetSupportedPhoneCountriesUseCase::class.java
                ),
                null
            ),
            countryCodeLoader = scope.c().d(
                d_2(
                    r_2.d(
                        PhoneNumberFormatterTypeToken().a()
                    ),
                    PhoneNumberFormatter::class.java
                ),
                null
            )
        )
    }
}
