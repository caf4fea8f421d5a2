/*
 * Captures the nested DriverApi.CountryCitiesApi2 type as its TypeReference argument.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenO80 : TypeReference<DriverApi.CountryCitiesApi2>()
