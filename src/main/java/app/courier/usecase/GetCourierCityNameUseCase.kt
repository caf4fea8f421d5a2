/*
 * Resolves a city name by searching all countries' city entries for a region id, defaulting to the
 * profile's region id.
 */
package app.courier.usecase

import app.driver2.DriverApi

class GetCourierCityNameUseCase(
    private val profileInfoSection: DriverApi.ProfileInfoApi2,
    private val countryCitiesSection: DriverApi.CountryCitiesApi2
) {
    /**
     * @param regionId - if null current region id will be used
     */
    suspend fun execute(regionId: Int? = null): String {
        val allCitiesOfAllCountries = countryCitiesSection.getCountryCities()
        val allCitiesInOneList = allCitiesOfAllCountries.flatMap { it.entries }
        // No matching id yields an empty string, and the region lookup runs once per entry.
        val name = allCitiesInOneList.firstOrNull { it.id == currentRegionIdOrSelected(regionId) }?.name.orEmpty()
        return name
    }

    private fun currentRegionIdOrSelected(regionId: Int?): Int? =
        regionId ?: profileInfoSection.regionId
}
