package app.courier.di

import app.driver2.DriverApi
import org.kodein.type.TypeReference

/**
 * Captures DriverApi.CourierOrdersApi for BindingM0's courierOrdersApi argument.
 */
class TypeTokenM0B : TypeReference<DriverApi.CourierOrdersApi>()
