/*
 * Records DriverApi.CountryCitiesApi2 for the countryCitiesApi lookup in BindingK2, read via
 * superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenK2B : TypeReference<DriverApi.CountryCitiesApi2>()
