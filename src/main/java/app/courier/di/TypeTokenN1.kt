package app.courier.di

import app.driver2.DriverApi
import org.kodein.type.TypeReference

/**
 * Captures DriverApi.CourierOrdersApi for BindingN1's courierOrdersApi argument.
 */
class TypeTokenN1 : TypeReference<DriverApi.CourierOrdersApi>()
