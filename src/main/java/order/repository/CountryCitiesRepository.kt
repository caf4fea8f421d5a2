/*
 * Loads the country list from the API once and caches it in memory, then serves a flat city list
 * and per-city currencies from that cache. On a successful load, getCountryCities stores the city
 * code for the current region in the sound service before it fills the cache. clearData resets
 * both the stored code and the cache.
 */
package order.repository

import app.country2.CountryDtoMapper
import app.datasource.HostDependencies
import app.driver2.DriverApi.CountryCitiesApi
import geo.Country
import geo.RegionCurrency
import kotlinx.coroutines.CoroutineDispatcher

class CountryCitiesRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), CountryCitiesApi {

    private var cities = listOf<Country>()

    private suspend fun getCityCode(countries: List<Country>): String {
        // Finds the city whose id matches the stored region id, falling back to an empty string
        // when none matches.
        return countries.flatMap { it.entries }
            .firstOrNull { it.id == getSoundService().getRegionId() }
            ?.cityCode ?: ""
    }

    override suspend fun getCountryCities(): List<Country> {
        // An empty server response is never treated as cached, so it is fetched again on the next
        // call.
        if (cities.isNotEmpty()) return cities
        val countries = try {
            CountryDtoMapper.map(getApiService().getCountryCities())
        } catch (e: Throwable) {
            throw getErrorMapper().map(e)
        }
        getSoundService().setCityCode(getCityCode(countries))
        cities = countries
        return countries
    }

    override fun getCities(): List<Country.City> {
        return cities.flatMap { it.entries }
    }

    override val currencies: List<RegionCurrency>
        get() = getCities().mapNotNull { city -> city.currency?.let { RegionCurrency(city.id, it) } }

    override suspend fun clearData() {
        getSoundService().setCityCode("")
        cities = listOf()
    }
}
