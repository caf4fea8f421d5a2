package order.repository

import app.country2.CountryDtoMapper
import app.datasource.HostDependencies
import contract.Repositories.CountryCitiesApi
import kotlinx.coroutines.CoroutineDispatcher
import model.CurrencyList

class CountryCitiesRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), CountryCitiesApi {

    private var cities = listOf<CurrencyList>()

    private suspend fun getCityCode(countries: List<CurrencyList>): String {
        return countries.flatMap { it.entries }
            .firstOrNull { it.id == getSoundService().getAppLaunchCount() }
            ?.cityCode ?: ""
    }

    override suspend fun getCountryCities(): List<CurrencyList> {
        // Only a non-empty result counts as cached, so an empty list is fetched again on every
        // call.
        if (cities.isNotEmpty()) return cities
        val countries = try {
            CountryDtoMapper.map(getApiService().getCountryCities())
        } catch (e: Throwable) {
            // Failures are rethrown after mapping, leaving the cache and stored city code
            // unchanged.
            throw getErrorMapper().map(e)
        }
        // City code is stored before the cache is filled; with no matching entry it becomes an
        // empty string.
        getSoundService().setCityCode(getCityCode(countries))
        cities = countries
        return countries
    }

    /**
     * Empty until getCountryCities has succeeded, and again after clearData.
     */
    override fun getAllCities(): List<CurrencyList.CurrencyEntry> {
        return cities.flatMap { it.entries }
    }

    override suspend fun clearData() {
        getSoundService().setCityCode("")
        cities = listOf()
    }
}
