package appicon

import app.country.Country
import app.country.CountryProvider

/**
 * Switches the launcher icon to the one of the given country code: "UA" (any case) selects the
 * Ukraine alias, every other code the default icon.
 */
class ChangeAppIconUseCase(private val countryProvider: CountryProvider) {
    fun execute(countryCode: String) {
        countryProvider.setCountry(if (countryCode.equals("UA", ignoreCase = true)) Country.Ukraine else Country.Default)
    }
}
