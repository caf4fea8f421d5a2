package currency

import app.driver2.DriverApi.CountryCitiesApi
import app.driver2.DriverApi.ProfileApi

/** The currency code of the driver's region, as GetCurrencySymbolUseCase finds its symbol. */
class GetCurrencyCodeUseCase(
    private val profileInfoSection: ProfileApi,
    private val countryCitiesSection: CountryCitiesApi
) {
    /** Empty when no currency matches the driver's region. */
    fun execute(): String = countryCitiesSection.currencies
        .firstOrNull { it.regionId == profileInfoSection.getLocaleId() }
        ?.label?.code.orEmpty()
}
