package app.usecase2

import app.driver2.DriverApi.CountryCitiesApi
import app.driver2.DriverApi.ProfileApi

class GetCurrencySymbolByRegionIdUseCase(
    private val profileInfoSection: ProfileApi,
    private val countryCitiesSection: CountryCitiesApi
) {

    suspend fun execute(
        regionId: Int? = profileInfoSection.getLocaleId()
    ): String {
        val currencies = countryCitiesSection.currencies
        // A null region id falls back to the full profile's regionId.
        val driverRegionId = regionId ?: profileInfoSection.getProfileInfo().regionId

        val currency = currencies.firstOrNull {
            it.regionId == driverRegionId
        }

        // Empty when no currency matches or it has no symbol.
        return currency?.label?.symbol.orEmpty()
    }

}
