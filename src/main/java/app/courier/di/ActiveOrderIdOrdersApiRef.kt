/*
 * CourierOrdersApi type token that keys the only lookup in GetCourierActiveOrderIdUseCaseBinding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class ActiveOrderIdOrdersApiRef : TypeReference<DriverApi.CourierOrdersApi>()
