/*
 * Subclassing keeps DriverApi.CountryCitiesApi2 as TypeReference's type argument at runtime.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding47 : TypeReference<DriverApi.CountryCitiesApi2>() {
}
