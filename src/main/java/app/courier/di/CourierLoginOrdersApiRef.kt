/*
 * CourierOrdersApi token for the orders API lookup in the login binding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class CourierLoginOrdersApiRef : TypeReference<DriverApi.CourierOrdersApi>()
