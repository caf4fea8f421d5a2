/*
 * Empty o_2 subclass whose type argument is DriverApi.CountryCitiesApi2.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class CurrencyCountryCitiesToken : o_2<DriverApi.CountryCitiesApi2>()
