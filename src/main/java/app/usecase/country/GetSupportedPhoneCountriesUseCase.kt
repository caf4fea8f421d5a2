package app.usecase.country

import app.usecase2.GetSupportedCountriesCodeUseCase
import phone2.PhoneCountry
import phone2.PhoneNumberFormatter

class GetSupportedPhoneCountriesUseCase(
    private val getSupportedCountriesCodeUseCase: GetSupportedCountriesCodeUseCase,
    private val countryCodeLoader: PhoneNumberFormatter
) {

    suspend fun execute(): List<PhoneCountry> {
        val supportedCountries = getSupportedCountriesCodeUseCase.execute()
        // Matching is case-sensitive, keeps the order of countries, and yields an empty list
        // when no codes are supported.
        return countryCodeLoader.countries
            .filter { phoneCountry -> supportedCountries.contains(element = phoneCountry.iso) }
    }
}
