/*
 * Reports which of a fixed pair of country codes occur in the fetched country-city list; if the
 * fetch throws, the result is empty.
 */
package app.usecase2

import app.driver2.DriverApi

class GetSupportedCountriesCodeUseCase(
    private val countryCitiesSection: DriverApi.CountryCitiesApi2,
) {

    private val supportedCountries = listOf("ua", "uz")

    suspend fun execute(): List<String> {
        val countryCitiesList = runCatching { countryCitiesSection.getCountryCities() }
            .getOrElse { emptyList() }
        // Matching ignores case and keeps supportedCountries order, e.g. cities coded UZ and pl
        // yield ["uz"].
        return supportedCountries.filter { countryCode -> countryCitiesList.any { it.code.equals(countryCode, true) } }
    }
}
