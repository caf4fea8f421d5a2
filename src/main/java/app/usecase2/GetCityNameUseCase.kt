/*
 * Finds the first city name, across all groups, matching the given region id or, if that is null,
 * the profile's locale id.
 */
package app.usecase2

import app.driver2.DriverApi.CountryCitiesApi2
import app.driver2.DriverApi.ProfileApi

class GetCityNameUseCase(
    private val profileInfoSection: ProfileApi,
    private val countryCitiesSection: CountryCitiesApi2
) {
    suspend fun execute(
        regionId: Int? = null
    ): String {
        val id = regionId ?: profileInfoSection.getLocaleId()
        // Any failure in getCountryCities yields an empty string, as does finding no match.
        return countryCitiesSection.runCatching {
            getCountryCities()
        }.getOrNull()
            .orEmpty().asSequence()
            .flatMap { item -> item.entries.asSequence() }
            .firstOrNull { entry -> entry.id == id }
            ?.name ?: ""
    }
}
