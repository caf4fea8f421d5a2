/*
 * Concrete subclass fixing TypeReference's generic argument to DriverApi.OrderRegionApi at
 * runtime.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding38 : TypeReference<DriverApi.OrderRegionApi>() {
}
