/*
 * Keeps DriverApi.OrderFiltersApi as the generic superclass argument, which erasure cannot drop.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken18 : TypeReference<DriverApi.OrderFiltersApi>()
