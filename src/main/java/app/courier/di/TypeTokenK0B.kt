/*
 * Records DriverApi.CourierOrdersApi for the activeOrderSection lookup in BindingK0, read through
 * superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenK0B : TypeReference<DriverApi.CourierOrdersApi>()
