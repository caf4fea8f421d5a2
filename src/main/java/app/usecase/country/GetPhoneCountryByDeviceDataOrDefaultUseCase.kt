/*
 * Chooses the phone country to preselect. It takes the formatter's default country if its iso
 * matches a supported country, ignoring case; otherwise it takes the formatter's "ua" entry.
 */
package app.usecase.country

import phone2.PhoneCountry
import phone2.PhoneNumberFormatter

class GetPhoneCountryByDeviceDataOrDefaultUseCase(
    private val getSupportedPhoneCountriesUseCase: GetSupportedPhoneCountriesUseCase,
    private val countryCodeLoader: PhoneNumberFormatter
) {

    suspend fun execute(): PhoneCountry {
        val countries = getSupportedPhoneCountriesUseCase.execute()

        val automaticCountry = countryCodeLoader.defaultCountry
        // The formatter's own default object is returned, not the matching entry from the
        // supported list.
        if (automaticCountry != null && countries.any { it.iso.equals(other = automaticCountry.iso, ignoreCase = true) }) {
            return automaticCountry
        }

        // Fall back to the "ua" entry when the device country is unknown or unsupported
        return countryCodeLoader.countries
            .first { phoneCountry -> phoneCountry.iso.equals(other = "ua", ignoreCase = true) }
    }
}
