/*
 * Concrete subclass pinning TypeReference's type argument to DriverApi.ParcelOrderApi at runtime.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding52 : TypeReference<DriverApi.ParcelOrderApi>() {
}
