/*
 * Distinct from GetCurrencyNameCountriesApiToken, though both extend
 * o_2<DriverApi.CountryCitiesApi2>.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class GetCityNameCountriesApiToken : o_2<DriverApi.CountryCitiesApi2>()
