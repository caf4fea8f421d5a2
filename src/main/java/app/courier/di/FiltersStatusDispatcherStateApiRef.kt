/*
 * DispatcherStateApi token that keys the only lookup in FiltersStatusBinding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class FiltersStatusDispatcherStateApiRef : TypeReference<DriverApi.DispatcherStateApi>()
