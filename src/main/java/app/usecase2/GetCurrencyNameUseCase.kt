/*
 * Returns the name of the first currency whose label code equals the given code, or an empty
 * string.
 */
package app.usecase2

import app.driver2.DriverApi.CountryCitiesApi2

class GetCurrencyNameUseCase(
    private val countriesApi: CountryCitiesApi2
) {
    fun execute(currencyCode: String): String {
        return countriesApi
            .currencies
            .firstOrNull { entry -> entry.label.code == currencyCode }
            ?.label?.name
            .orEmpty()
    }
}
