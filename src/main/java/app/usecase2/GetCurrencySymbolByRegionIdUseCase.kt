/*
 * Finds the currency symbol for a region by matching a region id against the currency list from
 * countryCitiesApi.
 */
package app.usecase2

import app.driver2.DriverApi.CountryCitiesApi
import app.driver2.DriverApi.ProfileApi

class GetCurrencySymbolByRegionIdUseCase(
    private val profileApi: ProfileApi,
    private val countryCitiesApi: CountryCitiesApi
) {

    suspend fun execute(
        regionId: Int? = profileApi.getLocaleId()
    ): String {
        val currencies = countryCitiesApi.currencies
        // A null regionId, whether passed in or returned by getLocaleId(), falls back to the
        // profile's regionId.
        val driverRegionId = regionId ?: profileApi.getProfileInfo().regionId

        val currency = currencies.firstOrNull {
            it.regionId == driverRegionId
        }

        // Returns an empty string when no currency matches or it has no label or symbol.
        return currency?.label?.symbol.orEmpty()
    }

}
