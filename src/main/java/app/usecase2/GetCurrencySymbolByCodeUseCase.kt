package app.usecase2

import app.driver2.DriverApi.CountryCitiesApi

class GetCurrencySymbolByCodeUseCase(
    private val countryCitiesSection: CountryCitiesApi
) {
    /**
     * Symbol of the first currency with this code; a null or unknown code gives an empty string.
     */
    fun execute(code: String?): String =
        countryCitiesSection.currencies
            .firstOrNull { it.label?.code == code }
            ?.label?.symbol
            .orEmpty()
}
