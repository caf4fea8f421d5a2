/*
 * Records DriverApi.CourierOrdersApi for the activeOrderSection lookup in BindingN1, read via
 * superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenN1 : TypeReference<DriverApi.CourierOrdersApi>()
