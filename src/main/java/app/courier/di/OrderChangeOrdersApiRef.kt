/*
 * CourierOrdersApi token that keys the only lookup in the order change binding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class OrderChangeOrdersApiRef : TypeReference<DriverApi.CourierOrdersApi>()
