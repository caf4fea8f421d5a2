/*
 * DispatcherStateApi token that CourierLoginUseCaseBinding resolves fifteenth, next to last.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class CourierLoginDispatcherStateApiRef : TypeReference<DriverApi.DispatcherStateApi>()
