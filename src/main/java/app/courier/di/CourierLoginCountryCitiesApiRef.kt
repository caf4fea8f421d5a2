/*
 * CountryCitiesApi2 token for the country cities lookup in the login binding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class CourierLoginCountryCitiesApiRef : TypeReference<DriverApi.CountryCitiesApi2>()
