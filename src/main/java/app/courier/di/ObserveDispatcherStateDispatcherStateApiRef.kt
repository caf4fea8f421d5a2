/*
 * DispatcherStateApi token for the first argument of ObserveDispatcherStateBinding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class ObserveDispatcherStateDispatcherStateApiRef : TypeReference<DriverApi.DispatcherStateApi>()
