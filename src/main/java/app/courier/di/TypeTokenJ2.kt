/*
 * Records DriverApi.CityImageApi for the galraNorSection lookup in BindingJ2, read through
 * superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenJ2 : TypeReference<DriverApi.CityImageApi>()
