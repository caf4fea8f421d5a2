/*
 * Records DriverApi.CourierOrdersApi for the activeOrderSection lookup in BindingM0, read via
 * superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenM0B : TypeReference<DriverApi.CourierOrdersApi>()
