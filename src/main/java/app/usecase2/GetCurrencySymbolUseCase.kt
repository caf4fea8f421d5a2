/*
 * Returns the currency symbol of the first currency whose regionId equals the profile's locale id.
 */
package app.usecase2

import app.driver2.DriverApi.CountryCitiesApi
import app.driver2.DriverApi.ProfileApi

class GetCurrencySymbolUseCase(
    private val profileInfoSection: ProfileApi,
    private val countryCitiesSection: CountryCitiesApi
) {

    fun getCurrencySymbol(): String {
        val currencies = countryCitiesSection.currencies

        val currency = currencies.firstOrNull {
            // getLocaleId() is called again for every currency checked, and there is no fallback
            // when it is null.
            it.regionId == profileInfoSection.getLocaleId()
        }

        // Returns an empty string when nothing matches or the symbol is missing.
        return currency?.label?.symbol.orEmpty()
    }

}
