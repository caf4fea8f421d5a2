/*
 * Concrete subclass pinning TypeReference's type argument to DriverApi.OrderFiltersApi, kept past
 * erasure.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding48 : TypeReference<DriverApi.OrderFiltersApi>() {
}
