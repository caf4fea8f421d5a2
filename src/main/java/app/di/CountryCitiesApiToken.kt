/*
 * Empty o_2 subclass parameterised by CountryCitiesApi from the remote api package.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.CountryCitiesApi
import app.driver2.DriverApi.CountryCitiesApi2
import gh.o_2

class CountryCitiesApiToken : o_2<CountryCitiesApi>()
