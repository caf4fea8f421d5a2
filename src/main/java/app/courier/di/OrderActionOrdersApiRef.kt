/*
 * CourierOrdersApi token for the first argument of the order action use case.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class OrderActionOrdersApiRef : TypeReference<DriverApi.CourierOrdersApi>()
