/*
 * Subclassing keeps DriverApi.VehicleApi2 as TypeReference's type argument at runtime.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding27 : TypeReference<DriverApi.VehicleApi2>() {
}
