/*
 * Declares an empty o_2 subclass bound to the DriverApi.CountryCitiesApi2 type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class CountryCitiesApiTypeReference : o_2<DriverApi.CountryCitiesApi2>()
