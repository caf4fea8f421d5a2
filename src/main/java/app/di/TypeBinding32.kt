/*
 * Concrete subclass pinning TypeReference's type argument to DriverApi.LocationApi at runtime.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding32 : TypeReference<DriverApi.LocationApi>() {
}
