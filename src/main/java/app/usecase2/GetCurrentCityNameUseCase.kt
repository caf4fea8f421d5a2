package app.usecase2

import app.driver2.DriverApi.CountryCitiesApi2
import app.driver2.DriverApi.ProfileApi

class GetCurrentCityNameUseCase(
    private val profileInfoSection: ProfileApi,
    private val countryCitiesSection: CountryCitiesApi2
) {
    fun execute(): String {
        // Returns the matching city's name, or an empty string when no entry
        // matches.
        return countryCitiesSection
            .getCities()
            .firstOrNull { entry ->
                entry.id == profileInfoSection.getLocaleId()
            }
            ?.name
            .orEmpty()
    }
}
