package app.courier.di

import app.driver2.DriverApi
import org.kodein.type.TypeReference

/**
 * Captures DriverApi.CourierOrdersApi; BindingJ0 casts its token to it.
 */
class TypeTokenJ0 : TypeReference<DriverApi.CourierOrdersApi>()
