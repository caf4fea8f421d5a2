/*
 * Finds the first country whose city entries contain the region id, defaulting to the profile's
 * region id, and returns that country's code.
 */
package app.courier.usecase

import app.driver2.DriverApi

class GetCourierCountryCodeUseCase(
    private val profileInfoSection: DriverApi.ProfileInfoApi2,
    private val countryCitiesSection: DriverApi.CountryCitiesApi2
) {
    /**
     * @param regionId - if null current region id will be used
     */
    suspend fun execute(regionId: Int? = null): String {
        val allCitiesOfAllCountries = countryCitiesSection.getCountryCities()
        val countryAndCity = allCitiesOfAllCountries.firstOrNull { countryAndCity ->
            val currentRegionId = regionId ?: profileInfoSection.regionId
            countryAndCity.entries.any { it.id == currentRegionId }
        }
        // With no country matching, the result is an empty string.
        val name = countryAndCity?.code.orEmpty()
        return name
    }
}
